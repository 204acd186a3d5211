/*
 * Registers CurrentRequestProducer as a singleton bean with no client proxy. get returns the real
 * instance held by the Singleton context, which calls create once, on first use. Equality and
 * hashing rest on the fixed identifier.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// Bean of the singleton CurrentRequestProducer.
public class CurrentRequestProducer_Bean implements InjectableBean, Supplier {
  /**
   * The only types used for resolution are the producer class itself and Object.
   */
  private final Set types = Sets.of(CurrentRequestProducer.class, Object.class);

  public String getIdentifier() {
    return "644cfbcdf9c6f343806516ad6195202eaf01fa5a";
  }

  public Object get() {
    return this;
  }

  public CurrentRequestProducer create(CreationalContext context) {
    return new CurrentRequestProducer();
  }

  public CurrentRequestProducer get(CreationalContext context) {
    // The active Singleton context is looked up on every call and given a new creational context
    // owned by this bean. The caller's context is ignored, so the instance is not tied to the
    // requester's lifecycle.
    return (CurrentRequestProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return CurrentRequestProducer.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1679376624;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
