/*
 * Registers NarayanaJtaProducers as a bean that overrides no scope, so the interface default
 * applies. Its get builds a fresh instance through create on every call. The producer-method beans
 * in this package use it as their declaring bean: each one takes an instance, calls a single
 * producer method on it and, on success, destroys it.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class NarayanaJtaProducers_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(Object.class, NarayanaJtaProducers.class);

  public String getIdentifier() {
    return "68d651706f20e70a2ef6ab7f91b8b356a2116064";
  }

  public Object get() {
    return this;
  }

  public NarayanaJtaProducers create(CreationalContext creationalContext) {
    return new NarayanaJtaProducers();
  }

  public NarayanaJtaProducers get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return NarayanaJtaProducers.class;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -645106954;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
