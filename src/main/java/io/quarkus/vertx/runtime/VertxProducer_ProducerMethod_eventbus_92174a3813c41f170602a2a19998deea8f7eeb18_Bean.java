/*
 * Makes the Vert.x core EventBus a singleton bean produced by VertxProducer.eventbus(vertx). get
 * defers to the Singleton context, which calls create once. create fetches the declaring
 * VertxProducer, which arrives as a client proxy, resolves a Vertx through the injected provider,
 * and calls the producer method on the unwrapped instance. Unlike the request-scoped producer
 * beans, the result is not checked for null here.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.metrics.Measured;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// Bean of the singleton Vert.x EventBus produced by VertxProducer.eventbus(vertx).
public class VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean implements InjectableBean, Supplier {
  /**
   * Measured is listed because EventBus extends it, so Measured injection points can also match
   * this bean.
   */
  private final Set types = Sets.of(EventBus.class, Object.class, Measured.class);
  private final Supplier declaringProviderSupplier;
  private final Supplier injectProviderSupplier1;

  public VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(Supplier declaringProviderSupplier, Supplier vertxSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.injectProviderSupplier1 = vertxSupplier;
  }

  public String getIdentifier() {
    return "6edab999acfb68134b0573a83e11204e293dc7da";
  }

  public Object get() {
    return this;
  }

  public EventBus create(CreationalContext context) {
    // VertxProducer_Bean.get returns its client proxy and ignores the creational context passed
    // here.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // Vertx is resolved on each create under a child of the caller's creational context, so any
    // dependents made for it share the lifetime of the EventBus.
    Vertx vertx = (Vertx) provider.get(CreationalContextImpl.child(provider, context));
    // Unwrapping the proxy runs eventbus directly on the application-scoped instance, without the
    // proxy's delegation step.
    return ((VertxProducer) ((ClientProxy) producer).arc_contextualInstance()).eventbus(vertx);
  }

  public EventBus get(CreationalContext context) {
    // The caller's context is ignored; the singleton gets a creational context owned by this bean,
    // so it outlives whoever requested it first.
    return (EventBus) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return VertxProducer.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 2124901589;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
