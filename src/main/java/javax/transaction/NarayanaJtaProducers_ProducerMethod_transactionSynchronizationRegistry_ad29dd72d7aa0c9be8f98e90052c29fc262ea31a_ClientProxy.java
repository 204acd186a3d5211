/*
 * Lets the application-scoped TransactionSynchronizationRegistry be injected as that interface.
 * Each method resolves the contextual instance through the context captured in the constructor and
 * forwards the call unchanged. The bean and its context are fixed once from the identifier.
 */
package javax.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy implements ClientProxy, TransactionSynchronizationRegistry {

  private final InjectableBean bean;
  private final InjectableContext context;

  public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // Takes the context for the bean's own scope a single time and reuses it for every lookup.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private TransactionSynchronizationRegistry arc$delegate() {
    // Runs on every forwarded call; the registry instance is never stored in the proxy.
    return (TransactionSynchronizationRegistry) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public Object getTransactionKey() {
    return arc$delegate().getTransactionKey();
  }

  public void putResource(Object key, Object value) {
    // Keys, values and synchronizations go to the delegate untouched, so all bookkeeping lives in
    // the instance, not in the proxy.
    arc$delegate().putResource(key, value);
  }

  public Object getResource(Object key) {
    return arc$delegate().getResource(key);
  }

  public void registerInterposedSynchronization(Synchronization sync) {
    arc$delegate().registerInterposedSynchronization(sync);
  }

  public int getTransactionStatus() {
    // Returns the delegate's status code as is; this class does not interpret it.
    return arc$delegate().getTransactionStatus();
  }

  public void setRollbackOnly() {
    arc$delegate().setRollbackOnly();
  }

  public boolean getRollbackOnly() {
    return arc$delegate().getRollbackOnly();
  }

  public String toString() {
    // Shows the delegate's text rather than the proxy's.
    return arc$delegate().toString();
  }
}
