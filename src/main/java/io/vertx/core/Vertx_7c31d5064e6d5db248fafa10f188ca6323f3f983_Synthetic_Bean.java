/*
 * Describes a singleton Vertx bean whose instance is not constructed here. create takes it from a
 * supplier found under KEY in ArcRecorder.supplierMap. get passes this bean and a fresh
 * CreationalContextImpl to the active Singleton context, which decides when create is needed. If
 * nothing is registered under KEY yet, create throws CreationException, so the supplier must be
 * put in the map before the bean is first used.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

// Synthetic singleton bean of the Vertx instance, supplied at run time (SyntheticBeansProcessor$initRuntime).
public class Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * This is the map key that the supplier registration and create must agree on. Change both
   * together.
   */
  private static final String KEY = "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c";
  private final Set types = Sets.of(Vertx.class);

  public String getIdentifier() {
    return "7c31d5064e6d5db248fafa10f188ca6323f3f983";
  }

  public Object get() {
    return this;
  }

  public Vertx create(CreationalContext context) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    if (supplier == null) {
      // Failing here, rather than returning null, reports the unset key in the message.
      throw new CreationException("Synthetic bean instance for io.vertx.core.Vertx not initialized yet: " + KEY);
    }
    return (Vertx) supplier.get();
  }

  public Vertx get(CreationalContext context) {
    // A new creational context is built on every call. It is passed to the singleton context,
    // which returns the instance it holds for this bean.
    return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return Vertx.class;
  }

  public Kind getKind() {
    // The kind is SYNTHETIC, and getBeanClass reports Vertx itself because no separate
    // implementing class appears here.
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1440378214;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
