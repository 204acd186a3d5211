/*
 * Makes the UserTransaction returned by NarayanaJtaProducers.userTransaction() an
 * application-scoped bean that callers reach through a single client proxy. create borrows a
 * NarayanaJtaProducers from the declaring bean under its own creational context, calls
 * userTransaction(), refuses a null result, and then destroys the borrowed object before returning
 * the product. get never calls create; it returns the proxy, which resolves the product by this
 * bean's identifier.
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
import javax.transaction.NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_ClientProxy;
import javax.transaction.UserTransaction;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(UserTransaction.class, Object.class);

  private final Supplier declaringProviderSupplier;
  private volatile NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_ClientProxy proxy;

  public NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_Bean(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public String getIdentifier() {
    return "1b656f14b7ab973d386de44770ea06bf3c387810";
  }

  public Object get() {
    return this;
  }

  public UserTransaction create(CreationalContext creationalContext) {
    // The borrowed declaring instance lives in this bean's own context, so the destroy call below
    // releases it without touching the caller's context.
    CreationalContextImpl producerContext = new CreationalContextImpl(this);
    InjectableBean declaringBean = getDeclaringBean();
    Object producer = declaringBean.get(producerContext);
    UserTransaction instance = ((NarayanaJtaProducers) producer).userTransaction();
    // Throws IllegalProductException on null, because a proxy for a normal-scoped bean must
    // resolve to a real object.
    if (instance == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.userTransaction()");
    }
    declaringBean.destroy(producer, producerContext);
    return instance;
  }

  public UserTransaction get(CreationalContext creationalContext) {
    // The proxy is built lazily on the first get, and later calls reuse it.
    if (proxy == null) {
      proxy = new NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_ClientProxy(getIdentifier());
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

  /**
   * Read through the supplier on each create, so the declaring bean is resolved only when a
   * product is made.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -2116445055;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
