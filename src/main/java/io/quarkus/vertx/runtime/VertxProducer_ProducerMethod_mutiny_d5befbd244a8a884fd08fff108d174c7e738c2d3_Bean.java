/*
 * Registers the Mutiny Vertx that VertxProducer.mutiny builds from the core Vertx as a container
 * bean. create obtains the declaring VertxProducer through its provider supplier and the core
 * Vertx through the second supplier, then calls mutiny on the unwrapped producer. get routes every
 * lookup through the active Singleton context, which calls create when no instance is held yet.
 * Identity rests on the fixed identifier string: equals compares identifiers and hashCode returns
 * a constant.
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
import io.vertx.mutiny.core.metrics.Measured;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// Bean of the singleton Mutiny Vertx produced by VertxProducer.mutiny(vertx).
public class VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean implements InjectableBean, Supplier {
  /**
   * Bean types this bean can be resolved by; an injection point of any other type never matches,
   * even a supertype of Vertx left out of the set.
   */
  private final Set types = Sets.of(Vertx.class, Measured.class, Object.class);
  /**
   * Yields the provider of the declaring VertxProducer bean; both create and getDeclaringBean cast
   * its result, so it must be both an InjectableReferenceProvider and an InjectableBean.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Yields the provider of the core io.vertx.core.Vertx passed as mutiny's argument.
   */
  private final Supplier injectProviderSupplier1;

  public VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(Supplier declaringProviderSupplier, Supplier vertxSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.injectProviderSupplier1 = vertxSupplier;
  }

  public String getIdentifier() {
    return "34fb3aad379eaf11b2702022450ef49495a58440";
  }

  /**
   * As a Supplier the bean hands out itself, so it can be passed wherever a provider supplier is
   * expected.
   */
  public Object get() {
    return this;
  }

  public Vertx create(CreationalContext context) {
    // The producer reference gets its own CreationalContextImpl owned by this bean, not the
    // caller's context.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // A child context of the caller's context is used, so dependents created while resolving the
    // core Vertx are released with the caller.
    io.vertx.core.Vertx vertx = (io.vertx.core.Vertx) provider.get(CreationalContextImpl.child(provider, context));
    // The producer reference must be a ClientProxy, or this cast throws ClassCastException;
    // arc_contextualInstance unwraps it so mutiny runs on the real instance.
    return ((VertxProducer) ((ClientProxy) producer).arc_contextualInstance()).mutiny(vertx);
  }

  public Vertx get(CreationalContext context) {
    // Because the singleton context serves repeat calls, the passed context is ignored here and
    // create's own context is a fresh one owned by this bean.
    return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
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

  /**
   * Two beans are equal when their identifiers match, whatever their class.
   */
  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    // A fixed hash keeps hashCode consistent with the identifier-based equals for this class.
    return 1499446481;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
