/*
 * Creates InmemoryBackendBuilder instances as dependent beans that have no injected fields. The
 * bean is reachable as BackendBuilder or InmemoryBackendBuilder under the StoreType IN_MEMORY
 * qualifier or Any. Each get builds a new instance and registers it with the caller's context when
 * that context holds dependents.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

/** Dependent bean for {@link InmemoryBackendBuilder}. */
public class InmemoryBackendBuilder_Bean implements InjectableBean, Supplier {

  /**
   * BackendBuilder, the concrete class and Object, which are loaded without initialization.
   */
  private final Set types;
  private final Set qualifiers;

  public InmemoryBackendBuilder_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      types =
          Sets.of(
              Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, cl),
              Class.forName(
                  "org.galrarel.quarkus.providers.InmemoryBackendBuilder", false, cl),
              java.lang.Object.class);
      // The StoreType literal uses IN_MEMORY, which differs from the INMEMORY constant on
      // InmemoryDatabaseAdapterBuilder.
      qualifiers =
          Sets.of(
              Any.Literal.INSTANCE,
              new StoreType_ArcAnnotationLiteral(
                  org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.IN_MEMORY));

    } catch (Throwable t) {
      // Class loading failures propagate unchecked.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "acf48bbccc2899943f360cd3a5122cb9de16320f";
  }

  public Object get() {
    return this;
  }

  public InmemoryBackendBuilder create(CreationalContext creationalContext) {

    // There are no fields to inject, so the creational context goes unused.
    InmemoryBackendBuilder bean = new InmemoryBackendBuilder();

    return bean;
  }

  public InmemoryBackendBuilder get(CreationalContext creationalContext) {
    InmemoryBackendBuilder instance = create(creationalContext);
    CreationalContextImpl ctx = ((CreationalContextImpl) creationalContext);
    // The instance is linked to the parent only when the context holds dependents, as in the other
    // dependent beans.
    if (ctx.hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return InmemoryBackendBuilder.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public int hashCode() {
    // Fixed hash, consistent with identifier-based equals.
    return 1166515980;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) o;
      // Equality depends only on this identifier.
      return "acf48bbccc2899943f360cd3a5122cb9de16320f".equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The unchecked cast lets checked throwables escape without being declared.
    throw (T) (t);
  }
}
