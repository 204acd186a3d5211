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
  private final Set<Type> types;

  private volatile PersistProvider_ClientProxy proxy;

  @Override
  public Object get() {
    return this;
  }

  private final Supplier<InjectableReferenceProvider<?>> serverConfigSupplier;

  private final Supplier<InjectableReferenceProvider<?>> backendBuilderInstanceSupplier;

  private final Supplier<InjectableReferenceProvider<?>> backendInstanceSupplier;

  @Override
  public String getIdentifier() {
    return "140c5309869ccb949ad121d059d31b62a36ffdea";
  }

  private final Supplier<InjectableReferenceProvider<?>> versionStoreConfigSupplier;

  private final Supplier<InjectableReferenceProvider<?>> quarkusStoreConfigSupplier;

  private final Supplier<InjectableReferenceProvider<?>> tracerInstanceSupplier;

  @Override
  public PersistProvider create(CreationalContext<PersistProvider> creationalContext) {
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
    PersistProvider persistProvider =
        new PersistProvider(
            tracerInstance, backendBuilderInstance, backendInstance, versionStoreConfig, quarkusStoreConfig, serverConfig);
    return persistProvider;
  }

  private PersistProvider_ClientProxy proxy() {
    PersistProvider_ClientProxy current = this.proxy;
    if (current == null) {
      current = new PersistProvider_ClientProxy("140c5309869ccb949ad121d059d31b62a36ffdea");
      this.proxy = current;
    }
    return current;
  }

  @Override
  public PersistProvider get(CreationalContext<PersistProvider> creationalContext) {
    return proxy();
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return PersistProvider.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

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
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      Set<Annotation> qualifiers0 = new HashSet<Annotation>();
      Annotation qualifier1 = Any.Literal.INSTANCE;
      qualifiers0.add(qualifier1);

      Type type3 = (Type) Class.forName("io.opentelemetry.api.trace.Tracer", false, Thread.currentThread().getContextClassLoader());
      Type[] types2 = new Type[] {type3,};
      Class class5 = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl parameterizedType5 = new ParameterizedTypeImpl(class5, types2);

      Set<Annotation> injectionPointAnnotations5 = new HashSet<Annotation>();
      Annotation literal6 = Any_ArcAnnotationLiteral.INSTANCE;
      injectionPointAnnotations5.add(literal6);

      Class[] parameterTypes = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField6 = Reflections.findConstructor(PersistProvider.class, parameterTypes);
      InstanceProvider beanInstanceProvider1 = new InstanceProvider(parameterizedType5, qualifiers0, this, injectionPointAnnotations5, injectConstructorOrField6, 0);
      this.tracerInstanceSupplier = new FixedValueSupplier(beanInstanceProvider1);
      Set<Annotation> qualifiers1 = new HashSet<Annotation>();
      Annotation qualifier11 = Any.Literal.INSTANCE;
      qualifiers1.add(qualifier11);

      Type type31 = (Type) Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, Thread.currentThread().getContextClassLoader());
      Type[] types21 = new Type[] {type31,};
      Class class51 = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl parameterizedType51 = new ParameterizedTypeImpl(class51, types21);

      Set<Annotation> injectionPointAnnotations51 = new HashSet<Annotation>();
      Annotation literal61 = Any_ArcAnnotationLiteral.INSTANCE;
      injectionPointAnnotations51.add(literal61);

      Class[] parameterTypes1 = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField61 = Reflections.findConstructor(PersistProvider.class, parameterTypes1);
      InstanceProvider beanInstanceProvider11 = new InstanceProvider(parameterizedType51, qualifiers1, this, injectionPointAnnotations51, injectConstructorOrField61, 1);
      this.backendBuilderInstanceSupplier = new FixedValueSupplier(beanInstanceProvider11);
      Set<Annotation> qualifiers2 = new HashSet<Annotation>();
      Annotation qualifier12 = Any.Literal.INSTANCE;
      qualifiers2.add(qualifier12);

      Type type32 = (Type) Class.forName("org.galrarel.versioned.storage.common.persist.Backend", false, Thread.currentThread().getContextClassLoader());
      Type[] types22 = new Type[] {type32,};
      Class class52 = Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl parameterizedType52 = new ParameterizedTypeImpl(class52, types22);

      Set<Annotation> injectionPointAnnotations52 = new HashSet<Annotation>();
      Annotation literal62 = Any_ArcAnnotationLiteral.INSTANCE;
      injectionPointAnnotations52.add(literal62);

      Class[] parameterTypes2 = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField62 = Reflections.findConstructor(PersistProvider.class, parameterTypes2);
      InstanceProvider beanInstanceProvider12 = new InstanceProvider(parameterizedType52, qualifiers2, this, injectionPointAnnotations52, injectConstructorOrField62, 2);
      this.backendInstanceSupplier = new FixedValueSupplier(beanInstanceProvider12);
      Set<Annotation> qualifiers3 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> injectionPointAnnotations3 = new HashSet<Annotation>();
      Class[] parameterTypes3 = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField8 = Reflections.findConstructor(PersistProvider.class, parameterTypes3);
      Class class8 = Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader);
      CurrentInjectionPointProvider ipProvider10 = new CurrentInjectionPointProvider(this, versionStoreConfigBeanSupplier, class8, qualifiers3, injectionPointAnnotations3, injectConstructorOrField8, 3);
      this.versionStoreConfigSupplier = new FixedValueSupplier(ipProvider10);

      Set<Annotation> qualifiers4 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> injectionPointAnnotations4 = new HashSet<Annotation>();
      Class[] parameterTypes4 = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField10 = Reflections.findConstructor(PersistProvider.class, parameterTypes4);
      Class class10 = Class.forName("org.galrarel.quarkus.config.QuarkusStoreConfig", false, classLoader);
      CurrentInjectionPointProvider ipProvider11 = new CurrentInjectionPointProvider(this, quarkusStoreConfigBeanSupplier, class10, qualifiers4, injectionPointAnnotations4, injectConstructorOrField10, 4);
      this.quarkusStoreConfigSupplier = new FixedValueSupplier(ipProvider11);

      Set<Annotation> qualifiers5 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> injectionPointAnnotations6 = new HashSet<Annotation>();
      Class[] parameterTypes5 = new Class[] {Instance.class, Instance.class, Instance.class, VersionStoreConfig.class, QuarkusStoreConfig.class, ServerConfig.class,};
      Member injectConstructorOrField12 = Reflections.findConstructor(PersistProvider.class, parameterTypes5);
      Class class12 = Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader);
      CurrentInjectionPointProvider ipProvider12 = new CurrentInjectionPointProvider(this, serverConfigBeanSupplier, class12, qualifiers5, injectionPointAnnotations6, injectConstructorOrField12, 5);
      this.serverConfigSupplier = new FixedValueSupplier(ipProvider12);
      Class[] classes1 = new Class[] {Object.class,Class.forName("org.galrarel.quarkus.providers.PersistProvider", false, classLoader),};
      this.types = Sets.of(classes1);
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  /** Rethrows any throwable, including checked ones, without wrapping it. */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
