/*
 * Makes the TransactionSynchronizationRegistry returned by
 * NarayanaJtaProducers.transactionSynchronizationRegistry() an application-scoped bean. Callers of
 * get receive one lazily built client proxy, which looks up the real registry by this bean's
 * identifier. The container calls create to produce that registry by borrowing a
 * NarayanaJtaProducers instance from the declaring bean, invoking its producer method and
 * destroying the borrowed instance.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;
import javax.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy;
import javax.transaction.TransactionSynchronizationRegistry;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(Object.class, TransactionSynchronizationRegistry.class);

  private final Supplier declaringProviderSupplier;
  private volatile NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy proxy;

  public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public String getIdentifier() {
    return "f3ad143a61b9994404628a4fb3bfb368b61e6dc2";
  }

  public Object get() {
    return this;
  }

  public TransactionSynchronizationRegistry create(CreationalContext creationalContext) {
    // This context is owned by this bean and holds the borrowed declaring instance. It is released
    // through declaringBean.destroy, not through the caller's creationalContext.
    CreationalContextImpl producerContext = new CreationalContextImpl(this);
    InjectableBean declaringBean = getDeclaringBean();
    Object producer = declaringBean.get(producerContext);
    TransactionSynchronizationRegistry instance = ((NarayanaJtaProducers) producer).transactionSynchronizationRegistry();
    // A normal-scoped bean is reached through a proxy, which needs a real object behind it, so a
    // null product is rejected with IllegalProductException.
    if (instance == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.transactionSynchronizationRegistry()");
    }
    declaringBean.destroy(producer, producerContext);
    return instance;
  }

  public TransactionSynchronizationRegistry get(CreationalContext creationalContext) {
    // The proxy is built on first use and then reused. The registry itself is made only when the
    // container resolves it for a call through the proxy.
    if (proxy == null) {
      proxy = new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return NarayanaJtaProducers.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -2066908517;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
