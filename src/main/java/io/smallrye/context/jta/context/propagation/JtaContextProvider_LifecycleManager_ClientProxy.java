/*
 * Stands in for the application-scoped JtaContextProvider.LifecycleManager at injection points.
 * The constructor resolves the bean by identifier and caches the active context for its scope.
 * Each overridden method forwards to the current contextual instance, and uses the superclass only
 * while bean is still null.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

// Client proxy of the application-scoped JtaContextProvider.LifecycleManager.
public class JtaContextProvider_LifecycleManager_ClientProxy extends JtaContextProvider.LifecycleManager implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public JtaContextProvider_LifecycleManager_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // bean.getScope() throws if the identifier names no registered bean.
    this.context = container.getActiveContext(bean.getScope());
  }

  private JtaContextProvider.LifecycleManager arc$delegate() {
    // The instance is looked up on every call, never cached in the proxy.
    return (JtaContextProvider.LifecycleManager) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public JtaContextProvider getProvider() {
    return bean != null ? arc$delegate().getProvider() : super.getProvider();
  }

  public JtaContextProvider.LifecycleManager setProvider(JtaContextProvider provider) {
    // Sets the provider on the shared contextual instance, so every injection point of this bean
    // observes the change.
    return bean != null ? arc$delegate().setProvider(provider) : super.setProvider(provider);
  }

  /**
   * Package-private, so it can be overridden here only because this proxy shares the
   * LifecycleManager package.
   */
  void shutdown() {
    if (bean != null) {
      arc$delegate().shutdown();
    } else {
      super.shutdown();
    }
  }

  /**
   * During superclass construction bean is null, so the superclass text is used.
   */
  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
