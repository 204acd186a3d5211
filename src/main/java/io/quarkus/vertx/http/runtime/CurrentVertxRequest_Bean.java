/*
 * Registers CurrentVertxRequest as a request-scoped bean. get never returns a real instance: it
 * lazily builds one client proxy and gives it to every caller. The request context calls create to
 * make a separate CurrentVertxRequest for each active request. The proxy finds this bean in the
 * container by the same identifier that getIdentifier returns.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the request-scoped CurrentVertxRequest.
public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(CurrentVertxRequest.class, Object.class);
  /**
   * Volatile, so the proxy is seen fully built across threads. A race may build two proxies, but
   * both are bound to the same bean identifier.
   */
  private volatile CurrentVertxRequest_ClientProxy proxy;

  public String getIdentifier() {
    return "9260aa608251c44230eeb9b234f605844a7622bf";
  }

  public Object get() {
    return this;
  }

  public CurrentVertxRequest create(CreationalContext context) {
    // The request context calls this once per request; get itself never calls it.
    return new CurrentVertxRequest();
  }

  public CurrentVertxRequest get(CreationalContext context) {
    CurrentVertxRequest_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // This literal must equal getIdentifier's value, or the proxy would resolve a different bean
      // or none at all.
      this.proxy = proxy = new CurrentVertxRequest_ClientProxy("9260aa608251c44230eeb9b234f605844a7622bf");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return CurrentVertxRequest.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1162635560;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
