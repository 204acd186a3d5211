/*
 * Describes the produceConnectionProvider producer method as a singleton bean. create resolves the
 * declaring TransactionalConnectionProvider bean and calls its producer. get returns the instance
 * cached in the singleton context. The declaring bean is always reached through
 * declaringProviderSupplier.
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

import org.galrarel.versioned.persist.tx.TxConnectionProvider;

public class TransactionalConnectionProvider_ProducerMethod_produceConnectionProvider_1b778c9f179304defdee309cfe9619a9ab664932_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Supplier declaringProviderSupplier;

  public TransactionalConnectionProvider_ProducerMethod_produceConnectionProvider_1b778c9f179304defdee309cfe9619a9ab664932_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // These types decide which injection points can match: DatabaseConnectionProvider of
      // TxConnectionConfig, AutoCloseable, Object and TxConnectionProvider. A TxConnectionProvider
      // field with default qualifiers, such as the adapter builder's connector, can resolve to
      // this bean.
      this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider", false, classLoader),
          Class.forName("org.galrarel.versioned.persist.tx.TxConnectionConfig", false, classLoader)), AutoCloseable.class, Object.class,
          Class.forName("org.galrarel.versioned.persist.tx.TxConnectionProvider", false, classLoader));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "907d6c9d385fe2e4149c7a1f1bc269271ae0027b";
  }

  public Object get() {
    return this;
  }

  public TxConnectionProvider create(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    // The context passed in is not used; the declaring bean is fetched with a new context for this
    // bean, and then its producer runs.
    return ((TransactionalConnectionProvider) provider.get(new CreationalContextImpl(this))).produceConnectionProvider();
  }

  public TxConnectionProvider get(CreationalContext context) {
    // The singleton context calls create only when it holds no instance yet, so the producer runs
    // once per context.
    return (TxConnectionProvider) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    // The declaring provider is cast to InjectableBean, so this supplier is expected to yield a
    // bean descriptor.
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return TransactionalConnectionProvider.class;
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
      return other instanceof InjectableBean && "907d6c9d385fe2e4149c7a1f1bc269271ae0027b".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    // Constant, consistent with equals, which compares identifiers only.
    return -1436072659;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable propagates as it is.
    throw (T) thrown;
  }
}
