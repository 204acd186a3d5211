/*
 * A subclass of MongoHealthCheck that forwards configure, call and toString to the current
 * instance in the bean's ApplicationScoped context. That instance is looked up anew on each call,
 * while bean and context are resolved once in the constructor.
 */
package io.quarkus.mongodb.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.mongodb.runtime.MongodbConfig;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class MongoHealthCheck_ClientProxy extends MongoHealthCheck implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public MongoHealthCheck_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private MongoHealthCheck arc$delegate() {
    return (MongoHealthCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public void configure(MongodbConfig config) {
    // A null bean means the constructor has not assigned it yet, as when the superclass
    // constructor calls this method; the inherited code then runs on the proxy itself.
    if (bean != null) {
      arc$delegate().configure(config);
    } else {
      super.configure(config);
    }
  }

  public HealthCheckResponse call() {
    return bean != null ? arc$delegate().call() : super.call();
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
