/*
 * Stands in for the health check wherever it is injected. Each call finds the current
 * application-scoped instance of the bean named by the identifier and forwards the call to it. A
 * call made before bean is assigned runs the inherited code on the proxy itself.
 */
package com.datastax.oss.quarkus.runtime.internal.health;

import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class CassandraAsyncHealthCheck_ClientProxy extends CassandraAsyncHealthCheck implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public CassandraAsyncHealthCheck_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanId);
    this.bean = bean;
    // bean is dereferenced here, so an unknown identifier makes construction fail; once
    // construction finishes, bean is never null.
    this.context = container.getActiveContext(bean.getScope());
  }

  private CassandraAsyncHealthCheck arc$delegate() {
    // Resolved on every call instead of being cached, so the proxy always reaches the context's
    // current instance.
    return (CassandraAsyncHealthCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }

  @Override
  public Uni<HealthCheckResponse> call() {
    // bean is null only while the superclass constructor is running, before this class's fields
    // are set; in that case the inherited method runs on the proxy object.
    return bean != null ? arc$delegate().call() : super.call();
  }

  @Override
  public void init() {
    if (bean != null) {
      arc$delegate().init();
    } else {
      super.init();
    }
  }

  @Override
  public CompletionStage<QuarkusCqlSession> sessionBean() {
    return bean != null ? arc$delegate().sessionBean() : super.sessionBean();
  }
}
