/*
 * Registers VertxProducer as an application-scoped bean. Callers of get share one lazily built
 * client proxy. The application context calls create once to make the real VertxProducer. The
 * proxy, the producer-method beans and the undeploy observer all reach that single instance
 * through the context.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped VertxProducer.
public class VertxProducer_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(VertxProducer.class, Object.class);
  /**
   * Volatile, so the proxy is seen fully built across threads. A race may build two proxies, but
   * both resolve the same bean.
   */
  private volatile VertxProducer_ClientProxy proxy;

  public String getIdentifier() {
    return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
  }

  public Object get() {
    return this;
  }

  public VertxProducer create(CreationalContext context) {
    return new VertxProducer();
  }

  public VertxProducer get(CreationalContext context) {
    VertxProducer_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // This literal must equal getIdentifier's value, or the proxy would resolve a different bean
      // or none.
      this.proxy = proxy = new VertxProducer_ClientProxy("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return VertxProducer.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -973823790;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
