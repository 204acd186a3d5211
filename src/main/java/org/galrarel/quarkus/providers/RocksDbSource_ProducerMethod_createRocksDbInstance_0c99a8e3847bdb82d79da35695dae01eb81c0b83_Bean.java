/*
 * Describes the createRocksDbInstance producer method as a singleton bean. create obtains the
 * RocksDbSource bean and calls its producer. get returns the instance cached in the singleton
 * context. destroy hands a produced instance back to closeRocksDbInstance. The declaring bean is
 * reached through declaringProviderSupplier each time one of these methods runs.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.galrarel.versioned.persist.rocks.RocksDbInstance;

public class RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Supplier declaringProviderSupplier;

  public RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // Bean types decide which injection points can match: DatabaseConnectionProvider
      // parameterized by RocksDbConfig, AutoCloseable, Object and RocksDbInstance itself.
      this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider", false, classLoader),
          Class.forName("org.galrarel.versioned.persist.rocks.RocksDbConfig", false, classLoader)), AutoCloseable.class, Object.class,
          Class.forName("org.galrarel.versioned.persist.rocks.RocksDbInstance", false, classLoader));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "e475849c91b5f3f27bb3b77fd391e6b2f5affa1c";
  }

  public Object get() {
    return this;
  }

  public void destroy(Object instance, CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    // A fresh context with no bean is used to look up the declaring RocksDbSource. It is released
    // right after the instance is closed, and then the given context is released.
    CreationalContextImpl providerContext = new CreationalContextImpl(null);
    ((RocksDbSource) provider.get(providerContext)).closeRocksDbInstance((RocksDbInstance) instance);
    providerContext.release();
    context.release();
  }

  public RocksDbInstance create(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    // The context passed in is not used; the declaring bean's get is called with a new context for
    // this bean, and its producer method is then called.
    return ((RocksDbSource) provider.get(new CreationalContextImpl(this))).createRocksDbInstance();
  }

  public RocksDbInstance get(CreationalContext context) {
    // The singleton context keeps one instance per bean and calls create only when it has none
    // yet.
    return (RocksDbInstance) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    // Casts the supplier's value to InjectableBean, so the declaring provider is expected to be a
    // bean descriptor.
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return RocksDbSource.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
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
      return other instanceof InjectableBean && "e475849c91b5f3f27bb3b77fd391e6b2f5affa1c".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    return 1573962117;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any Throwable, checked or not, leaves the constructor as it
    // is.
    throw (T) thrown;
  }
}
