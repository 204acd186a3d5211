/*
 * Describes TransactionalConnectionProvider to the container as a singleton bean with two field
 * injections. The data source is looked up through its supplier as given. The config supplier is
 * wrapped so that the injected value sees the config field as its injection point. create fills
 * dataSource and then config, and get returns the instance held by the singleton context. Equality
 * and hash depend only on the fixed identifier.
 */
package org.galrarel.quarkus.providers;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;

public class TransactionalConnectionProvider_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Used directly, without the injection-point wrapper that configProviderSupplier has.
   */
  private final Supplier dataSourceSupplier;
  private final Supplier configProviderSupplier;

  public TransactionalConnectionProvider_Bean(Supplier dataSourceSupplier, Supplier configSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.dataSourceSupplier = dataSourceSupplier;
      Set annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      // FixedValueSupplier holds the one CurrentInjectionPointProvider built here from the config
      // field, its type, the default qualifiers and the @Inject literal.
      this.configProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, configSupplier,
          Class.forName("org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig", false, classLoader),
          Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, Reflections.findField(TransactionalConnectionProvider.class, "config"), -1));
      this.types = Sets.of(Class.forName("org.galrarel.quarkus.providers.TransactionalConnectionProvider", false, classLoader), Object.class);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "7e2510e69ce5b4b358651eeee7ffca794920c3d7";
  }

  public Object get() {
    return this;
  }

  public TransactionalConnectionProvider create(CreationalContext context) {
    TransactionalConnectionProvider provider = new TransactionalConnectionProvider();
    try {
      InjectableReferenceProvider dataSourceProvider = (InjectableReferenceProvider) this.dataSourceSupplier.get();
      // Each field is resolved through a child of the given context. A failure is wrapped with the
      // field's name, so the error shows which injection broke.
      provider.dataSource = (AgroalDataSource) dataSourceProvider.get(CreationalContextImpl.child(dataSourceProvider, context));
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting io.agroal.api.AgroalDataSource org.galrarel.quarkus.providers.TransactionalConnectionProvider.dataSource", e);
    }
    // Runs only after dataSource was injected; a failure here also leaves the new instance unused.
    try {
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider) this.configProviderSupplier.get();
      provider.config = (QuarkusVersionStoreAdvancedConfig) configProvider.get(CreationalContextImpl.child(configProvider, context));
      return provider;
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig org.galrarel.quarkus.providers.TransactionalConnectionProvider.config", e);
    }
  }

  public TransactionalConnectionProvider get(CreationalContext context) {
    // The given context is ignored; the singleton context calls create at most once and returns
    // the stored instance afterwards.
    return (TransactionalConnectionProvider) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return TransactionalConnectionProvider.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean with the same identifier is equal, whatever its class.
      return other instanceof InjectableBean && "7e2510e69ce5b4b358651eeee7ffca794920c3d7".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    // Constant, so it agrees with equals, which looks at the identifier only.
    return 530287726;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions, such as ClassNotFoundException from
    // Class.forName, escape the constructor unwrapped.
    throw (T) thrown;
  }
}
