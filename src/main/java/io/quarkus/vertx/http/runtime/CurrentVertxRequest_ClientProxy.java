/*
 * Forwards every CurrentVertxRequest method to the instance that belongs to the currently active
 * request, so one injected proxy serves all requests. Unlike the application-scoped proxies, it
 * keeps no context reference and leaves ClientProxies to find the delegate on each call.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

// Client proxy of the request-scoped CurrentVertxRequest.
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
  private final InjectableBean bean;

  public CurrentVertxRequest_ClientProxy(String beanId) {
    // Only the bean is stored; the request context is looked up on every delegate call, because it
    // differs from request to request.
    this.bean = Arc.container().bean(beanId);
  }

  private CurrentVertxRequest arc$delegate() {
    // The lookup is repeated on each call, so a value set through setCurrent lands in the instance
    // of whichever request is active at that moment.
    return (CurrentVertxRequest) ClientProxies.getDelegate(bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public RoutingContext getCurrent() {
    // bean is null only during superclass construction, before this constructor has run. In that
    // case the call runs the inherited logic on the proxy object itself.
    return bean != null ? arc$delegate().getCurrent() : super.getCurrent();
  }

  public CurrentVertxRequest setCurrent(RoutingContext current) {
    return bean != null ? arc$delegate().setCurrent(current) : super.setCurrent(current);
  }

  public CurrentVertxRequest setCurrent(RoutingContext current, Object other) {
    return bean != null ? arc$delegate().setCurrent(current, other) : super.setCurrent(current, other);
  }

  public Object getOtherHttpContextObject() {
    return bean != null ? arc$delegate().getOtherHttpContextObject() : super.getOtherHttpContextObject();
  }

  /**
   * The same null check applies to void methods: calls are forwarded once construction has
   * finished, and fall back to the inherited code before that.
   */
  public void setOtherHttpContextObject(Object other) {
    if (bean != null) {
      arc$delegate().setOtherHttpContextObject(other);
    } else {
      super.setOtherHttpContextObject(other);
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
