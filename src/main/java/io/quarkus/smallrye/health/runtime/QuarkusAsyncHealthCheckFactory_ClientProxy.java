/*
 * Stands in for QuarkusAsyncHealthCheckFactory at injection points: each business method looks up
 * the current instance in the application context and forwards the call to it. The bean and its
 * context are looked up once, by bean identifier, in the constructor and then reused for every
 * call.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

// Client proxy of the application-scoped QuarkusAsyncHealthCheckFactory.
public class QuarkusAsyncHealthCheckFactory_ClientProxy extends QuarkusAsyncHealthCheckFactory implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public QuarkusAsyncHealthCheckFactory_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // The context is resolved once for the bean's scope and kept, so later calls skip the scope
    // lookup.
    this.context = container.getActiveContext(bean.getScope());
  }

  private QuarkusAsyncHealthCheckFactory arc$delegate() {
    // The application context creates the instance through the bean's create on first access and
    // returns that same instance afterwards.
    return (QuarkusAsyncHealthCheckFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public Uni<HealthCheckResponse> callSync(HealthCheck healthCheck) {
    // bean is null only while the superclass constructor is running, before this constructor
    // assigns the field. In that case the proxy acts as a plain factory and runs the inherited
    // code on itself.
    return bean != null ? arc$delegate().callSync(healthCheck) : super.callSync(healthCheck);
  }

  public Uni<HealthCheckResponse> callAsync(AsyncHealthCheck asyncHealthCheck) {
    return bean != null ? arc$delegate().callAsync(asyncHealthCheck) : super.callAsync(asyncHealthCheck);
  }

  public void setUncheckedExceptionDataStyle(String style) {
    if (bean != null) {
      arc$delegate().setUncheckedExceptionDataStyle(style);
    } else {
      super.setUncheckedExceptionDataStyle(style);
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
