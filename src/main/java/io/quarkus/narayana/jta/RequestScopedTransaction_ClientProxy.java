/*
 * Stands in for RequestScopedTransaction wherever it is injected. The constructor looks up the
 * bean for the given identifier once, and each call to begin, destroy or toString is forwarded to
 * the instance that the container currently holds for that bean. If the lookup found no bean,
 * those calls run on the proxy's own inherited implementation instead.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

public class RequestScopedTransaction_ClientProxy extends RequestScopedTransaction implements ClientProxy {

  private final InjectableBean bean;

  public RequestScopedTransaction_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
  }

  private RequestScopedTransaction arc$delegate() {
    return (RequestScopedTransaction) ClientProxies.getDelegate(bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  void begin(BeginOptions options) {
    if (bean != null) {
      arc$delegate().begin(options);
    } else {
      super.begin(options);
    }
  }

  void destroy() {
    if (bean != null) {
      arc$delegate().destroy();
    } else {
      super.destroy();
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
