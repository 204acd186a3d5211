/*
 * Describes SmallRyeContextPropagationProvider to the ArC container as a bean that does not
 * override its scope, so get(CreationalContext) builds a fresh instance through create on every
 * call. When the caller's creational context already holds dependent instances, the new provider
 * is registered with that context's parent so it is destroyed along with it. Equality rests only
 * on the identifier string.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

// Bean of the dependent SmallRyeContextPropagationProvider.
public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(SmallRyeContextPropagationProvider.class, Object.class);

  public String getIdentifier() {
    return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";
  }

  public Object get() {
    return this;
  }

  public SmallRyeContextPropagationProvider create(CreationalContext context) {
    return new SmallRyeContextPropagationProvider();
  }

  public SmallRyeContextPropagationProvider get(CreationalContext context) {
    SmallRyeContextPropagationProvider provider = create(context);
    // The context must be a CreationalContextImpl, or this cast throws ClassCastException. The
    // provider is recorded with the parent only when this context already has dependents.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, provider, context);
    }
    return provider;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return SmallRyeContextPropagationProvider.class;
  }

  public boolean equals(Object other) {
    // Equality compares identifiers only, so beans of different classes are equal if their
    // identifiers match. The fixed hashCode below stays consistent with this, because every
    // instance of this class has the same identifier.
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1376124438;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
