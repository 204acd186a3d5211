/*
 * Stands in for the application-scoped DataSourceHealthCheck. Each call fetches the current
 * contextual instance from the bean's scope context and forwards to it.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class DataSourceHealthCheck_ClientProxy extends DataSourceHealthCheck implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DataSourceHealthCheck_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The context is looked up once, so the bean's scope must have an active context when the
    // proxy is built.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  /**
   * Goes through the context on every call, so the proxy never holds an instance of its own.
   */
  private DataSourceHealthCheck arc$delegate() {
    return (DataSourceHealthCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  protected void init() {
    // bean is still null while the superclass constructor runs, because final fields are assigned
    // only after super returns. A call made at that point runs the superclass code instead of a
    // delegate.
    if (bean != null) {
      arc$delegate().init();
    } else {
      super.init();
    }
  }

  public HealthCheckResponse call() {
    return bean != null ? arc$delegate().call() : super.call();
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
