/*
 * Makes the current RoutingContext injectable as a request-scoped bean whose value comes from
 * CurrentVertxRequest.getCurrent(). get hands out a single, lazily built client proxy. When that
 * proxy is used, the request context calls create. create takes the CurrentVertxRequest proxy from
 * the declaring bean, unwraps it to the active request's actual instance, and reads that
 * instance's current routing context. A missing routing context is rejected rather than stored.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.ext.web.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

// Bean of the request-scoped RoutingContext produced by CurrentVertxRequest.getCurrent().
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean, Supplier {
  /**
   * Only RoutingContext and Object are listed, so this bean resolves only for injection points of
   * exactly those types.
   */
  private final Set types = Sets.of(Object.class, RoutingContext.class);
  private volatile CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy;
  private final Supplier declaringProviderSupplier;

  public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  public String getIdentifier() {
    return "829d4c411ba464dc4404d780931853771c3a2740";
  }

  public Object get() {
    return this;
  }

  public RoutingContext create(CreationalContext context) {
    // The declaring bean hands back a client proxy, which the cast on the next line requires. The
    // creational context passed here is ignored by CurrentVertxRequest_Bean.get.
    Object request = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    // arc_contextualInstance resolves the CurrentVertxRequest of the active request, so getCurrent
    // is called directly on that instance instead of through the proxy.
    RoutingContext current = ((CurrentVertxRequest) ((ClientProxy) request).arc_contextualInstance()).getCurrent();
    // If the request's CurrentVertxRequest currently holds no RoutingContext, getCurrent returns
    // null here. Nothing is stored in that case, and the proxy call that triggered creation fails
    // with IllegalProductException.
    if (current == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()");
    }
    return current;
  }

  public RoutingContext get(CreationalContext context) {
    CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy = this.proxy;
    // The volatile field is read once into a local. If two threads race here, each may build a
    // proxy, and both resolve the same bean through getIdentifier.
    if (proxy == null) {
      this.proxy = proxy = new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return CurrentVertxRequest.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 907082657;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
