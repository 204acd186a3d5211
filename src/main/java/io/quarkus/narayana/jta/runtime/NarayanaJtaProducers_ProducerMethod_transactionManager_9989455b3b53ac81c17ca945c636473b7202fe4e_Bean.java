/*
 * Makes the TransactionManager returned by NarayanaJtaProducers.transactionManager() available as
 * a singleton bean. get asks the container's active Singleton context for the instance, and that
 * context calls create when it has none yet. create borrows a NarayanaJtaProducers from the
 * declaring bean, calls the producer method and destroys the borrowed object right after.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.transaction.TransactionManager;

public class NarayanaJtaProducers_ProducerMethod_transactionManager_9989455b3b53ac81c17ca945c636473b7202fe4e_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(TransactionManager.class, Object.class);

  private final Supplier declaringProviderSupplier;

  public NarayanaJtaProducers_ProducerMethod_transactionManager_9989455b3b53ac81c17ca945c636473b7202fe4e_Bean(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public String getIdentifier() {
    return "750eed7a55011edd2564a490854e0988303b312d";
  }

  public Object get() {
    return this;
  }

  public TransactionManager create(CreationalContext creationalContext) {
    // This context is owned by this bean, so the borrowed declaring instance and anything it
    // pulled in are released by the destroy call below, not by the caller's context.
    CreationalContextImpl producerContext = new CreationalContextImpl(this);
    InjectableBean declaringBean = getDeclaringBean();
    Object producer = declaringBean.get(producerContext);
    // No null check is made here, so whatever the producer method returns is handed back as is.
    TransactionManager transactionManager = ((NarayanaJtaProducers) producer).transactionManager();
    declaringBean.destroy(producer, producerContext);
    return transactionManager;
  }

  public TransactionManager get(CreationalContext creationalContext) {
    return (TransactionManager) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return NarayanaJtaProducers.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  /**
   * The declaring bean is read through the supplier on each call instead of being held in a field.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 538795823;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
