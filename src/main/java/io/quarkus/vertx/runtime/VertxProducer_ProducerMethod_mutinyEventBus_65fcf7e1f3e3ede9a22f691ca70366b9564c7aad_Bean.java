/*
 * Makes the Mutiny EventBus a singleton bean produced by VertxProducer.mutinyEventBus(vertx). The
 * Vertx it takes is the Mutiny Vertx type, not the core one. get defers to the Singleton context,
 * which calls create once. create unwraps the VertxProducer client proxy and calls the producer
 * method with a Vertx obtained from the injected provider. The result is returned without a null
 * check.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.core.eventbus.EventBus;
import io.vertx.mutiny.core.metrics.Measured;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// Bean of the singleton Mutiny EventBus produced by VertxProducer.mutinyEventBus(vertx).
public class VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean implements InjectableBean, Supplier {
  /**
   * Every type here is a Mutiny type, so injection points of the core EventBus or core Measured do
   * not resolve to this bean.
   */
  private final Set types = Sets.of(EventBus.class, Measured.class, Object.class);
  private final Supplier declaringProviderSupplier;
  /**
   * This supplies the provider of the Mutiny Vertx passed as the producer method's argument.
   */
  private final Supplier injectProviderSupplier1;

  public VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(Supplier declaringProviderSupplier, Supplier vertxSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.injectProviderSupplier1 = vertxSupplier;
  }

  public String getIdentifier() {
    return "10f2575aaf9feaed9befd21496022a99c743946b";
  }

  public Object get() {
    return this;
  }

  public EventBus create(CreationalContext context) {
    // The declaring bean gives back its client proxy, and its get does not use the creational
    // context created here.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // The Mutiny Vertx is resolved under a child of the caller's creational context, so its
    // dependents are released together with this EventBus.
    Vertx vertx = (Vertx) provider.get(CreationalContextImpl.child(provider, context));
    // Unwrapping calls mutinyEventBus on the real VertxProducer held by the application context.
    return ((VertxProducer) ((ClientProxy) producer).arc_contextualInstance()).mutinyEventBus(vertx);
  }

  public EventBus get(CreationalContext context) {
    // A new creational context owned by this bean is used rather than the caller's, so the
    // singleton's lifecycle is independent of the requester.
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
    return -1229541879;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
