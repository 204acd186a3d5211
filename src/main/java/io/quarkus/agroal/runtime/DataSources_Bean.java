/*
 * Makes one DataSources object for the whole application and stops it when it is destroyed. The
 * constructor turns nine injected providers, plus an @Any Instance of AgroalPoolInterceptor, into
 * a supplier array. The array is ordered to match the ten DataSources constructor parameters.
 * create resolves each entry in that order and passes the results by position. get asks the active
 * Singleton context for the shared instance; that context calls create when it needs one. destroy
 * stops the instance and then releases what was created with it.
 */
package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.arc.Arc;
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
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import org.jboss.tm.XAResourceRecoveryRegistry;

public class DataSources_Bean implements InjectableBean, Supplier {

  /**
   * Bean types this bean can be resolved by: DataSources and Object.
   */
  private final Set types = Sets.of(DataSources.class, Object.class);

  /**
   * Entry i supplies constructor parameter i. create depends on this order, so entries must not be
   * reordered without also changing the casts there.
   */
  private final Supplier[] injectProviderSuppliers;

  public DataSources_Bean(Supplier injectProvider1, Supplier injectProvider2, Supplier injectProvider3, Supplier injectProvider4,
      Supplier injectProvider5, Supplier injectProvider6, Supplier injectProvider7, Supplier injectProvider8, Supplier injectProvider9) {
    // Finds the constructor reflectively so the providers below can be told which constructor and
    // which parameter they serve.
    Constructor<?> constructor = Reflections.findConstructor(DataSources.class, DataSourcesBuildTimeConfig.class, DataSourcesRuntimeConfig.class,
        DataSourcesJdbcBuildTimeConfig.class, DataSourcesJdbcRuntimeConfig.class, TransactionManagerConfiguration.class, TransactionManager.class,
        XAResourceRecoveryRegistry.class, TransactionSynchronizationRegistry.class, DataSourceSupport.class, Instance.class);
    // Positions 0 to 4 and 8 are wrapped by current so they know their injection point. Positions
    // 5 to 7 (TransactionManager, recovery registry, synchronization registry) are used as passed.
    // Position 9 is an Instance with @Any, so it can list every AgroalPoolInterceptor whatever its
    // qualifiers.
    injectProviderSuppliers = new Supplier[] {
        current(injectProvider1, DataSourcesBuildTimeConfig.class, constructor, 0),
        current(injectProvider2, DataSourcesRuntimeConfig.class, constructor, 1),
        current(injectProvider3, DataSourcesJdbcBuildTimeConfig.class, constructor, 2),
        current(injectProvider4, DataSourcesJdbcRuntimeConfig.class, constructor, 3),
        current(injectProvider5, TransactionManagerConfiguration.class, constructor, 4),
        injectProvider6,
        injectProvider7,
        injectProvider8,
        current(injectProvider9, DataSourceSupport.class, constructor, 8),
        new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, AgroalPoolInterceptor.class),
            Set.of(Any.Literal.INSTANCE), this, Set.of(Any.Literal.INSTANCE), constructor, 9))
    };
  }

  /**
   * Wraps a provider so it supplies its value as the injection point at position of constructor,
   * with default qualifiers. FixedValueSupplier returns the same wrapper on every get.
   */
  private Supplier current(Supplier provider, Class<?> type, Constructor<?> constructor, int position) {
    return new FixedValueSupplier(new CurrentInjectionPointProvider(this, provider, type, Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(),
        constructor, position));
  }

  /**
   * equals compares beans by this string alone.
   */
  public String getIdentifier() {
    return "d65868a33e36b4fe7804d415ab1807c8b22893c5";
  }

  public Object get() {
    return this;
  }

  public DataSources create(CreationalContext creationalContext) {
    // One slot per supplier, ten in all.
    Object[] args = new Object[injectProviderSuppliers.length];
    for (int i = 0; i < args.length; i++) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSuppliers[i].get();
      // Each dependency gets a child of the caller's context, so any dependent object it creates
      // belongs to this DataSources and is released with it.
      args[i] = provider.get(CreationalContextImpl.child(provider, creationalContext));
    }
    // Each cast relies on the array order set in the constructor. An entry at the wrong index
    // would fail here with ClassCastException.
    return new DataSources((DataSourcesBuildTimeConfig) args[0], (DataSourcesRuntimeConfig) args[1], (DataSourcesJdbcBuildTimeConfig) args[2],
        (DataSourcesJdbcRuntimeConfig) args[3], (TransactionManagerConfiguration) args[4], (TransactionManager) args[5],
        (XAResourceRecoveryRegistry) args[6], (TransactionSynchronizationRegistry) args[7], (DataSourceSupport) args[8], (Instance) args[9]);
  }

  public DataSources get(CreationalContext creationalContext) {
    // The context keeps the one shared instance. A new CreationalContextImpl for this bean is
    // passed; the creationalContext argument is not used.
    return (DataSources) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  /**
   * Stops the DataSources before releasing the context, so dependents obtained in create, such as
   * the interceptor Instance, are still live while stop runs.
   */
  public void destroy(Object instance, CreationalContext creationalContext) {
    ((DataSources) instance).stop();
    creationalContext.release();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return DataSources.class;
  }

  /**
   * Any InjectableBean with the same identifier is equal. The constant hashCode is consistent with
   * that.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -580032594;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
