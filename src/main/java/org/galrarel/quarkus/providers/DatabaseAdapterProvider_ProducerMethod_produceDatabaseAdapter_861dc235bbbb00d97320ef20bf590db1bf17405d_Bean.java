/*
 * Registers the DatabaseAdapter returned by DatabaseAdapterProvider.produceDatabaseAdapter as a
 * singleton producer-method bean with the ArC container. The bean exposes the adapter type and
 * Object. The container's Singleton context calls get, and the first call reaches create. Create
 * looks up the declaring provider through the supplied supplier, unwraps its client proxy and
 * calls the producer method. The supplier passed to the constructor is shared by create and
 * getDeclaringBean.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/**
 * Singleton bean for the {@link DatabaseAdapter} produced by
 * DatabaseAdapterProvider#produceDatabaseAdapter.
 */
public class DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean
    implements InjectableBean, Supplier {

  /**
   * Bean types, the DatabaseAdapter class and Object; injection points are matched against this
   * set.
   */
  private final Set types;
  /**
   * Yields the provider's bean, which is used both as a reference provider in create and as the
   * InjectableBean in getDeclaringBean.
   */
  private final Supplier declaringProviderSupplier;

  public DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean(
      Supplier declaringProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // Passing false to Class.forName loads the class through the context class loader without
      // running its static initializers.
      types =
          Sets.of(
              Class.forName(
                  "org.galrarel.versioned.persist.adapter.DatabaseAdapter", false, cl),
              java.lang.Object.class);

    } catch (Throwable t) {
      // A ClassNotFoundException escapes unchecked through rethrow, so the constructor needs no
      // throws clause.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    // This identifier is the only thing equals compares, so it must stay unique among beans.
    return "a7c4d3dfc2c9b6d70870898852e1359cd94c46e3";
  }

  public Object get() {
    // The bean is its own Supplier, so callers holding a Supplier of this bean receive this
    // object.
    return this;
  }

  public DatabaseAdapter create(CreationalContext creationalContext) {

    // The passed creationalContext is not used; a fresh context owned by this bean is created
    // instead.
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    // The provider reference is a client proxy, so arc_contextualInstance unwraps it to the real
    // DatabaseAdapterProvider before the producer method is called.
    return ((DatabaseAdapterProvider)
                ((ClientProxy)
                        ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(ctx))
                    .arc_contextualInstance())
            .produceDatabaseAdapter();
  }

  public DatabaseAdapter get(CreationalContext creationalContext) {
    ArcContainer container = Arc.container();
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    // The Singleton context returns its stored instance, or calls create once and keeps the
    // result, so every lookup shares one adapter.
    return (org.galrarel.versioned.persist.adapter.DatabaseAdapter)
        container
            .getActiveContext(Singleton.class)
            .get(this, ctx);
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return DatabaseAdapterProvider.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  /**
   * A constant hash is consistent with equals, because equal beans share one fixed identifier.
   */
  public int hashCode() {
    return 110037903;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) o;
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return "a7c4d3dfc2c9b6d70870898852e1359cd94c46e3".equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Generic erasure makes this cast unchecked, so the original throwable is thrown unchanged.
    throw (T) (t);
  }
}
