/*
 * Registers PersistProvider with the Arc container as an application-scoped bean and builds its
 * instances. The constructor prepares one reference provider for each PersistProvider constructor
 * parameter, tags each with its parameter position from 0 to 5, and wraps it in a
 * FixedValueSupplier. create asks each supplier in turn for a value under a child creational
 * context, then passes the six results to the PersistProvider constructor. Injection through get
 * returns one lazily built client proxy rather than the instance itself. getIdentifier, equals and
 * the proxy lookup all share one identifier string.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_ArcAnnotationLiteral;
import javax.enterprise.inject.Instance;

import org.galrarel.quarkus.config.QuarkusStoreConfig;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;

/**
 * Arc bean for the application-scoped {@link PersistProvider}.
 */
public class PersistProvider_Bean implements InjectableBean<PersistProvider>, Supplier {
  /**
   * Bean types reported to the container: Object and PersistProvider. The constructor resolves
   * them through the context class loader.
   */
  private final Set<Type> types;

  /**
   * Client proxy built by proxy() on first need. Because the field is volatile, a proxy stored by
   * one thread is visible to the others.
   */
  private volatile PersistProvider_ClientProxy proxy;

  /**
   * Lets this bean be used as a Supplier of itself, returning the bean object rather than a
   * PersistProvider instance.
   */
  @Override
  public Object get() {
    return this;
  }

  /**
   * Provider for constructor position 5, which resolves ServerConfig through the bean supplier
   * passed to the constructor.
   */
  private final Supplier<InjectableReferenceProvider<?>> serverConfigSupplier;

  private final Supplier<InjectableReferenceProvider<?>> backendBuilderInstanceSupplier;

  private final Supplier<InjectableReferenceProvider<?>> backendInstanceSupplier;

  /**
   * The same literal appears in equals and in proxy(), which looks the bean up by it. All three
   * occurrences must stay identical.
   */
  @Override
  public String getIdentifier() {
    return "140c5309869ccb949ad121d059d31b62a36ffdea";
  }

  /**
   * Provider for constructor position 3, which resolves VersionStoreConfig through the bean
   * supplier passed to the constructor.
   */
  private final Supplier<InjectableReferenceProvider<?>> versionStoreConfigSupplier;

  /**
   * Provider for constructor position 4, which resolves QuarkusStoreConfig through the bean
   * supplier passed to the constructor.
   */
  private final Supplier<InjectableReferenceProvider<?>> quarkusStoreConfigSupplier;

  private final Supplier<InjectableReferenceProvider<?>> tracerInstanceSupplier;

  /**
   * Resolves the arguments in parameter order: tracer, backend builder, backend, then the three
   * configs. Each argument gets its own child of the given creational context, so dependent
   * objects made for it are tied to this bean's context. The three Instance arguments are lookup
   * handles, so no Tracer, BackendBuilder or Backend is created at this point.
   */
  @Override
  public PersistProvider create(CreationalContext<PersistProvider> creationalContext) {
    // Each supplier returns the provider fixed in the constructor, so every call to create reuses
    // the same six providers.
    InjectableReferenceProvider tracerInstanceProvider =
        (InjectableReferenceProvider) this.tracerInstanceSupplier.get();
    CreationalContextImpl tracerInstanceContext =
        CreationalContextImpl.child(tracerInstanceProvider, creationalContext);
    Instance tracerInstance = (Instance) tracerInstanceProvider.get(tracerInstanceContext);
    InjectableReferenceProvider backendBuilderInstanceProvider =
        (InjectableReferenceProvider) this.backendBuilderInstanceSupplier.get();
    CreationalContextImpl backendBuilderInstanceContext =
        CreationalContextImpl.child(backendBuilderInstanceProvider, creationalContext);
    Instance backendBuilderInstance =
        (Instance) backendBuilderInstanceProvider.get(backendBuilderInstanceContext);
    InjectableReferenceProvider backendInstanceProvider =
        (InjectableReferenceProvider) this.backendInstanceSupplier.get();
    CreationalContextImpl backendInstanceContext =
        CreationalContextImpl.child(backendInstanceProvider, creationalContext);
    Instance backendInstance = (Instance) backendInstanceProvider.get(backendInstanceContext);
    InjectableReferenceProvider versionStoreConfigProvider =
        (InjectableReferenceProvider) this.versionStoreConfigSupplier.get();
    CreationalContextImpl versionStoreConfigContext =
        CreationalContextImpl.child(versionStoreConfigProvider, creationalContext);
    VersionStoreConfig versionStoreConfig = (VersionStoreConfig) versionStoreConfigProvider.get(versionStoreConfigContext);
    InjectableReferenceProvider quarkusStoreConfigProvider =
        (InjectableReferenceProvider) this.quarkusStoreConfigSupplier.get();
    CreationalContextImpl quarkusStoreConfigContext =
        CreationalContextImpl.child(quarkusStoreConfigProvider, creationalContext);
    QuarkusStoreConfig quarkusStoreConfig = (QuarkusStoreConfig) quarkusStoreConfigProvider.get(quarkusStoreConfigContext);
    InjectableReferenceProvider serverConfigProvider =
        (InjectableReferenceProvider) this.serverConfigSupplier.get();
    CreationalContextImpl serverConfigContext = CreationalContextImpl.child(serverConfigProvider, creationalContext);
    ServerConfig serverConfig = (ServerConfig) serverConfigProvider.get(serverConfigContext);
    // The argument order must match both the positions 0 to 5 given to the providers and the
    // parameter list of the PersistProvider constructor.
    return new PersistProvider(
        tracerInstance, backendBuilderInstance, backendInstance, versionStoreConfig, quarkusStoreConfig, serverConfig);
  }

  /**
   * The volatile field is read once into a local, so the null check and the returned value refer
   * to the same proxy object.
   */
  private PersistProvider_ClientProxy proxy() {
    PersistProvider_ClientProxy current = this.proxy;
    if (current == null) {
      // The proxy looks the bean up by identifier, so this bean must already be registered in the
      // container when the first proxy is built.
      current = new PersistProvider_ClientProxy("140c5309869ccb949ad121d059d31b62a36ffdea");
      this.proxy = current;
    }
    return current;
  }

  /**
   * Returns the client proxy, not a PersistProvider. The creational context argument is not used
   * here.
   */
  @Override
  public PersistProvider get(CreationalContext<PersistProvider> creationalContext) {
    return proxy();
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  /**
   * Application scope makes the client proxy resolve one shared PersistProvider through the
   * application context.
   */
  @Override
  public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return PersistProvider.class;
  }

  /**
   * Always false, so the container never treats this bean as suppressed.
   */
  @Override
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class. Null and
   * objects that are not beans are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      return "140c5309869ccb949ad121d059d31b62a36ffdea".equals(((InjectableBean) o).getIdentifier());
    }
    return false;
  }

  /**
   * A fixed value, so every instance of this class hashes alike, as equals between such instances
   * requires.
   */
  @Override
  public int hashCode() {
    return 1890682011;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  public PersistProvider_Bean(Supplier versionStoreConfigBeanSupplier, Supplier quarkusStoreConfigBeanSupplier, Supplier serverConfigBeanSupplier) {
    try {
      // Used for the config classes and the bean types below. The Instance element types load
      // through the thread's context class loader directly.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      Set<Annotation> tracerQualifiers = new HashSet<Annotation>();
      // Qualifier set used for resolution. The separate annotations set built below describes the
      // annotations present on the injection point.
      tracerQualifiers.add(Any.Literal.INSTANCE);

      // The second argument, false, loads the class without running its static initializers.
      Type tracerType = Class.forName("io.opentelemetry.api.trace.Tracer", false, Thread.currentThread().getContextClassLoader());
      Type[] tracerTypeArguments = new Type[] {tracerType,};
      Class tracerRawType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl tracerInstanceType = new ParameterizedTypeImpl(tracerRawType, tracerTypeArguments);

      Set<Annotation> tracerAnnotations = new HashSet<Annotation>();
      tracerAnnotations.add(Any_ArcAnnotationLiteral.INSTANCE);

      // The full parameter list locates the PersistProvider constructor. The trailing 0 passed to
      // InstanceProvider marks Tracer as that constructor's first parameter.
      Class[] tracerParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member tracerConstructor = Reflections.findConstructor(PersistProvider.class, tracerParameterTypes);
      InstanceProvider tracerInstanceProvider = new InstanceProvider(tracerInstanceType, tracerQualifiers, this, tracerAnnotations, tracerConstructor, 0);
      this.tracerInstanceSupplier = new FixedValueSupplier(tracerInstanceProvider);
      Set<Annotation> backendBuilderQualifiers = new HashSet<Annotation>();
      backendBuilderQualifiers.add(Any.Literal.INSTANCE);

      Type backendBuilderType = Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, Thread.currentThread().getContextClassLoader());
      Type[] backendBuilderTypeArguments = new Type[] {backendBuilderType,};
      Class backendBuilderRawType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl backendBuilderInstanceType = new ParameterizedTypeImpl(backendBuilderRawType, backendBuilderTypeArguments);

      Set<Annotation> backendBuilderAnnotations = new HashSet<Annotation>();
      backendBuilderAnnotations.add(Any_ArcAnnotationLiteral.INSTANCE);

      Class[] backendBuilderParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member backendBuilderConstructor = Reflections.findConstructor(PersistProvider.class, backendBuilderParameterTypes);
      // Same pattern as for the tracer, with BackendBuilder as the element type and position 1.
      InstanceProvider backendBuilderInstanceProvider = new InstanceProvider(backendBuilderInstanceType, backendBuilderQualifiers, this, backendBuilderAnnotations, backendBuilderConstructor, 1);
      this.backendBuilderInstanceSupplier = new FixedValueSupplier(backendBuilderInstanceProvider);
      Set<Annotation> backendQualifiers = new HashSet<Annotation>();
      backendQualifiers.add(Any.Literal.INSTANCE);

      Type backendType = Class.forName("org.galrarel.versioned.storage.common.persist.Backend", false, Thread.currentThread().getContextClassLoader());
      Type[] backendTypeArguments = new Type[] {backendType,};
      Class backendRawType = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl backendInstanceType = new ParameterizedTypeImpl(backendRawType, backendTypeArguments);

      Set<Annotation> backendAnnotations = new HashSet<Annotation>();
      backendAnnotations.add(Any_ArcAnnotationLiteral.INSTANCE);

      Class[] backendParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member backendConstructor = Reflections.findConstructor(PersistProvider.class, backendParameterTypes);
      // Same pattern again, with Backend as the element type and position 2.
      InstanceProvider backendInstanceProvider = new InstanceProvider(backendInstanceType, backendQualifiers, this, backendAnnotations, backendConstructor, 2);
      this.backendInstanceSupplier = new FixedValueSupplier(backendInstanceProvider);
      // Config parameters use the default qualifier set and an empty annotation set. They resolve
      // through the supplier given to this constructor, not through container lookup.
      Set<Annotation> versionStoreConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> versionStoreConfigAnnotations = new HashSet<Annotation>();
      Class[] versionStoreConfigParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member versionStoreConfigConstructor = Reflections.findConstructor(PersistProvider.class, versionStoreConfigParameterTypes);
      Class versionStoreConfigClass = Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader);
      CurrentInjectionPointProvider versionStoreConfigProvider = new CurrentInjectionPointProvider(this, versionStoreConfigBeanSupplier, versionStoreConfigClass, versionStoreConfigQualifiers, versionStoreConfigAnnotations, versionStoreConfigConstructor, 3);
      this.versionStoreConfigSupplier = new FixedValueSupplier(versionStoreConfigProvider);

      Set<Annotation> quarkusStoreConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> quarkusStoreConfigAnnotations = new HashSet<Annotation>();
      Class[] quarkusStoreConfigParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member quarkusStoreConfigConstructor = Reflections.findConstructor(PersistProvider.class, quarkusStoreConfigParameterTypes);
      Class quarkusStoreConfigClass = Class.forName("org.galrarel.quarkus.config.QuarkusStoreConfig", false, classLoader);
      CurrentInjectionPointProvider quarkusStoreConfigProvider = new CurrentInjectionPointProvider(this, quarkusStoreConfigBeanSupplier, quarkusStoreConfigClass, quarkusStoreConfigQualifiers, quarkusStoreConfigAnnotations, quarkusStoreConfigConstructor, 4);
      this.quarkusStoreConfigSupplier = new FixedValueSupplier(quarkusStoreConfigProvider);

      Set<Annotation> serverConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> serverConfigAnnotations = new HashSet<Annotation>();
      Class[] serverConfigParameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member serverConfigConstructor = Reflections.findConstructor(PersistProvider.class, serverConfigParameterTypes);
      Class serverConfigClass = Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader);
      CurrentInjectionPointProvider serverConfigProvider = new CurrentInjectionPointProvider(this, serverConfigBeanSupplier, serverConfigClass, serverConfigQualifiers, serverConfigAnnotations, serverConfigConstructor, 5);
      this.serverConfigSupplier = new FixedValueSupplier(serverConfigProvider);
      // Sets.of builds the set returned by getTypes. A class that cannot be found aborts
      // construction through the catch below.
      this.types = Sets.of(new Class[] {Object.class,Class.forName("org.galrarel.quarkus.providers.PersistProvider", false, classLoader),});
    } catch (Throwable ex) {
      // rethrow$ always throws, and writing throw here lets the compiler see that the final fields
      // are never left unassigned.
      throw rethrow$(ex);
    }
  }

  /** Rethrows any throwable, including checked ones, without wrapping it. */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception leave a method whose callers declare none.
    // The RuntimeException return type exists only so callers can write throw rethrow$(ex).
    throw (T) thrown;
  }
}
