/*
 * Registers DatabaseAdapterProvider as an application-scoped bean and tells the container how to
 * build it. The constructor prepares three providers that match the DatabaseAdapterProvider
 * constructor's parameters. The first is an Instance of DatabaseAdapterBuilder qualified with Any;
 * the other two resolve VersionStoreConfig and ServerConfig with the default qualifiers. Callers
 * of get receive a lazily made client proxy rather than the provider itself. The container calls
 * create to build the real provider, which resolves the three arguments in parameter order and
 * passes them to the constructor.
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

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_ArcAnnotationLiteral;
import javax.enterprise.inject.Instance;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;

/**
 * ArC implementation for a bean with types [org.galrarel.quarkus.providers.DatabaseAdapterProvider,
 * java.lang.Object], qualifiers [@Default], scope @ApplicationScoped, with {@link
 * DatabaseAdapterProvider_ClientProxy}.
 */
public class DatabaseAdapterProvider_Bean implements InjectableBean, Supplier {

  /**
   * Volatile, so a proxy published by one thread is fully visible to others; it is created on the
   * first get and reused after that.
   */
  private volatile DatabaseAdapterProvider_ClientProxy proxy;
  private final Set types;
  private final Supplier instanceProviderSupplier;
  private final Supplier versionStoreConfigProviderSupplier;
  private final Supplier serverConfigProviderSupplier;

  private DatabaseAdapterProvider_ClientProxy proxy() {
    // The field is read once into a local, so the null check and the return use the same value.
    // There is no lock, so two threads may both see null and each build a proxy; the last write
    // wins, and both proxies look up the bean by the same identifier.
    DatabaseAdapterProvider_ClientProxy clientProxy = this.proxy;
    if (clientProxy == null) {
      clientProxy = new DatabaseAdapterProvider_ClientProxy("abdff85cc6a5a4e381953a85c93d45a72a2a6ed3");
      this.proxy = clientProxy;
    }

    return clientProxy;
  }

  public DatabaseAdapterProvider_Bean(Supplier versionStoreConfigProviderSupplier, Supplier serverConfigProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set qualifiers = new HashSet();
      qualifiers.add(Any.Literal.INSTANCE);
      // Builds the parameterized type Instance<DatabaseAdapterBuilder>. Together with the Any
      // qualifier, this matches builders whatever other qualifiers they carry.
      ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.galrarel.quarkus.providers.DatabaseAdapterBuilder", false, Thread.currentThread().getContextClassLoader())});
      Set annotations = new HashSet();
      annotations.add(Any_ArcAnnotationLiteral.INSTANCE);
      // Position 0 ties this provider to the first parameter of the
      // DatabaseAdapterProvider(Instance, VersionStoreConfig, ServerConfig) constructor; positions
      // 1 and 2 below follow the same signature.
      InstanceProvider instanceProvider = new InstanceProvider(instanceType, qualifiers, this, annotations, Reflections.findConstructor(DatabaseAdapterProvider.class, Instance.class, VersionStoreConfig.class, ServerConfig.class), 0);
      this.instanceProviderSupplier = new FixedValueSupplier<>(instanceProvider);
      // No annotations are recorded for the two config parameters, and both use the default
      // qualifier set.
      annotations = new HashSet();
      CurrentInjectionPointProvider<VersionStoreConfig> versionStoreConfigProvider = new CurrentInjectionPointProvider<VersionStoreConfig>(this, versionStoreConfigProviderSupplier, Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, Reflections.findConstructor(DatabaseAdapterProvider.class, Instance.class, VersionStoreConfig.class, ServerConfig.class), 1);
      this.versionStoreConfigProviderSupplier = new FixedValueSupplier<>(versionStoreConfigProvider);
      annotations = new HashSet();
      CurrentInjectionPointProvider<ServerConfig> serverConfigProvider = new CurrentInjectionPointProvider<ServerConfig>(this, serverConfigProviderSupplier, Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader), Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, Reflections.findConstructor(DatabaseAdapterProvider.class, Instance.class, VersionStoreConfig.class, ServerConfig.class), 2);
      this.serverConfigProviderSupplier = new FixedValueSupplier<>(serverConfigProvider);
      // Only DatabaseAdapterProvider and Object are exposed as bean types.
      this.types =
          Sets.of(
              Class.forName("org.galrarel.quarkus.providers.DatabaseAdapterProvider", false, classLoader),
              Object.class);
    } catch (Throwable e) {
      // Checked exceptions, such as ClassNotFoundException from the Class.forName calls, leave the
      // constructor unwrapped.
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "abdff85cc6a5a4e381953a85c93d45a72a2a6ed3";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public DatabaseAdapterProvider create(CreationalContext creationalContext) {
    // Each argument is resolved through its own child of the caller's context, in constructor
    // order: builders, then version store config, then server config. A failure in any step
    // propagates without wrapping, unlike the field injection in CassandraBackendBuilder_Bean.
    Object instanceProvider = this.instanceProviderSupplier.get();
    CreationalContextImpl instanceContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, creationalContext);
    Object builders = ((InjectableReferenceProvider) instanceProvider).get(instanceContext);
    Object versionStoreConfigProvider = this.versionStoreConfigProviderSupplier.get();
    CreationalContextImpl versionStoreConfigContext = CreationalContextImpl.child((InjectableReferenceProvider) versionStoreConfigProvider, creationalContext);
    Object versionStoreConfig = ((InjectableReferenceProvider) versionStoreConfigProvider).get(versionStoreConfigContext);
    Object serverConfigProvider = this.serverConfigProviderSupplier.get();
    CreationalContextImpl serverConfigContext = CreationalContextImpl.child((InjectableReferenceProvider) serverConfigProvider, creationalContext);
    Object serverConfig = ((InjectableReferenceProvider) serverConfigProvider).get(serverConfigContext);
    // The casts match the constructor signature passed to Reflections.findConstructor in this
    // bean's constructor.
    return new DatabaseAdapterProvider((Instance) builders, (VersionStoreConfig) versionStoreConfig, (ServerConfig) serverConfig);
  }

  @Override
  public DatabaseAdapterProvider get(CreationalContext creationalContext) {
    // Ignores the creational context and returns the shared proxy; the real provider is built
    // through create when the application context first needs it.
    return this.proxy();
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    // The client proxy calls this to find the active context it delegates through.
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return DatabaseAdapterProvider.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    if (other != this) {
      if (other != null) {
        if (other instanceof InjectableBean) {
          // Equality rests on the identifier, which is the same string the proxy uses to look this
          // bean up.
          return "abdff85cc6a5a4e381953a85c93d45a72a2a6ed3".equals(((InjectableBean) other).getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash is constant, so instances of this class stay consistent with equals.
    return 1441976389;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
