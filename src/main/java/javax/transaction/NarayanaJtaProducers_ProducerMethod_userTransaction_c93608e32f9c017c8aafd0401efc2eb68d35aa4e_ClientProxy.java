/*
 * Lets the application-scoped UserTransaction be injected as that interface. Each method resolves
 * the contextual instance through the context captured in the constructor and forwards the call.
 * The bean and its context are fixed once from the identifier.
 */
package javax.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_ClientProxy implements ClientProxy, UserTransaction {

  private final InjectableBean bean;
  private final InjectableContext context;

  public NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private UserTransaction arc$delegate() {
    // Looks the instance up anew on every call, so begin, commit and rollback all reach whatever
    // instance the context currently holds.
    return (UserTransaction) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public void begin() throws NotSupportedException, SystemException {
    // The checked exceptions declared on these methods come from the delegate and propagate
    // unchanged.
    arc$delegate().begin();
  }

  public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException, SystemException {
    arc$delegate().commit();
  }

  public void rollback() throws SystemException {
    arc$delegate().rollback();
  }

  public void setRollbackOnly() throws SystemException {
    arc$delegate().setRollbackOnly();
  }

  public int getStatus() throws SystemException {
    return arc$delegate().getStatus();
  }

  public void setTransactionTimeout(int seconds) throws SystemException {
    // The timeout in seconds is passed through as given; any range rules are the delegate's.
    arc$delegate().setTransactionTimeout(seconds);
  }

  public String toString() {
    // Shows the delegate's text rather than the proxy's.
    return arc$delegate().toString();
  }
}
