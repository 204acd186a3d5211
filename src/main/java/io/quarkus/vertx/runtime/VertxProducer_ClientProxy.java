/*
 * Stands in for VertxProducer: each producer and observer method looks up the single
 * application-scoped instance and forwards the call to it. The bean and its context are fetched
 * once, in the constructor, so the ApplicationScoped context must be available when the proxy is
 * first built.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;

import javax.enterprise.inject.spi.BeanManager;

// Client proxy of the application-scoped VertxProducer.
public class VertxProducer_ClientProxy extends VertxProducer implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public VertxProducer_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // For this bean, getScope() is ApplicationScoped, so the stored context is the application
    // context for the whole life of the proxy.
    this.context = container.getActiveContext(bean.getScope());
  }

  private VertxProducer arc$delegate() {
    // The application context creates the instance on first access through
    // VertxProducer_Bean.create and returns that same instance on every later call.
    return (VertxProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public EventBus eventbus(Vertx vertx) {
    // bean is null only while the superclass constructor is still running. In that case the call
    // runs on the proxy itself as a plain VertxProducer.
    return bean != null ? arc$delegate().eventbus(vertx) : super.eventbus(vertx);
  }

  public io.vertx.mutiny.core.Vertx mutiny(Vertx vertx) {
    return bean != null ? arc$delegate().mutiny(vertx) : super.mutiny(vertx);
  }

  public io.vertx.mutiny.core.eventbus.EventBus mutinyEventBus(io.vertx.mutiny.core.Vertx vertx) {
    return bean != null ? arc$delegate().mutinyEventBus(vertx) : super.mutinyEventBus(vertx);
  }

  /**
   * Package-private, like the method it overrides, so only code in io.quarkus.vertx.runtime can
   * reach this override.
   */
  void undeployVerticles(Object event, BeanManager beanManager) {
    if (bean != null) {
      arc$delegate().undeployVerticles(event, beanManager);
    } else {
      super.undeployVerticles(event, beanManager);
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
