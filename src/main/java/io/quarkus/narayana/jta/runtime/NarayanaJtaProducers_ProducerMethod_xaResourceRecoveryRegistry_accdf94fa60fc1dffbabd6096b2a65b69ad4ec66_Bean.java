/*
 * Makes the XAResourceRecoveryRegistry returned by
 * NarayanaJtaProducers.xaResourceRecoveryRegistry(TransactionManagerConfiguration) a singleton
 * bean. get goes through the container's active Singleton context, which calls create when it
 * holds no instance yet. create borrows a NarayanaJtaProducers from the declaring bean, resolves
 * the configuration argument, calls the producer method with it and destroys the borrowed object.
 */
package io.quarkus.narayana.jta.runtime;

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

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.jboss.tm.XAResourceRecoveryRegistry;

public class NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_accdf94fa60fc1dffbabd6096b2a65b69ad4ec66_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(XAResourceRecoveryRegistry.class, Object.class);

  private final Supplier declaringProviderSupplier;
  private final Supplier injectProviderSupplier1;

  public NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_accdf94fa60fc1dffbabd6096b2a65b69ad4ec66_Bean(Supplier declaringProvider, Supplier injectProvider1) {
    declaringProviderSupplier = declaringProvider;
    // The configuration provider is wrapped so that it sees parameter position 0 of the producer
    // method as the current injection point, with default qualifiers.
    injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProvider1, TransactionManagerConfiguration.class,
        Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findMethod(NarayanaJtaProducers.class, "xaResourceRecoveryRegistry", TransactionManagerConfiguration.class), 0));
  }

  public String getIdentifier() {
    return "a8ccd2175e4202cb71a6d46f21d1c74bf8deb77e";
  }

  public Object get() {
    return this;
  }

  public XAResourceRecoveryRegistry create(CreationalContext creationalContext) {
    // This bean's own context holds the borrowed declaring instance and is released by the destroy
    // call after the producer method returns.
    CreationalContextImpl producerContext = new CreationalContextImpl(this);
    InjectableBean declaringBean = getDeclaringBean();
    Object producer = declaringBean.get(producerContext);
    InjectableReferenceProvider configProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // The configuration is resolved under a child of the caller's context, not producerContext, so
    // destroying the borrowed declaring instance does not release it.
    Object config = configProvider.get(CreationalContextImpl.child(configProvider, creationalContext));
    XAResourceRecoveryRegistry registry = ((NarayanaJtaProducers) producer).xaResourceRecoveryRegistry((TransactionManagerConfiguration) config);
    declaringBean.destroy(producer, producerContext);
    return registry;
  }

  public XAResourceRecoveryRegistry get(CreationalContext creationalContext) {
    // Because the scope is Singleton, the context keeps the first registry it creates and returns
    // that same one on later calls.
    return (XAResourceRecoveryRegistry) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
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

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1164574483;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
