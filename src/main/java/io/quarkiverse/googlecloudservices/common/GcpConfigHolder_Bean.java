/*
 * Describes to the Arc container a singleton bean whose instance is a GcpConfigHolder built with
 * its no-argument constructor. The container reads the types and scope to resolve injection points
 * and calls get(CreationalContext) to obtain the shared instance. The Singleton context calls
 * create only when it holds no instance yet.
 */
package io.quarkiverse.googlecloudservices.common;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class GcpConfigHolder_Bean
    implements InjectableBean, Supplier{
  private final Set types;
  public GcpConfigHolder_Bean() {
    try {
      // The class is loaded through the thread context class loader with initialization turned
      // off, so registering the bean does not run GcpConfigHolder's static setup; a loading
      // failure is rethrown unchanged.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      types = Sets.of(Class.forName("io.quarkiverse.googlecloudservices.common.GcpConfigHolder", false, cl), Object.class );
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  public String getIdentifier() {
    return "a632e6de2e8613ea91f8732063339ce8b38d82ae";
  }
  /**
   * Returns this descriptor rather than a GcpConfigHolder instance; a holder of it as a Supplier
   * gets the provider, not the bean.
   */
  public Object get() {
    return this;
  }
  public GcpConfigHolder create(CreationalContext creationalcontext) {
    return new GcpConfigHolder();
  }
  public GcpConfigHolder get(CreationalContext creationalcontext) {
    // The caller's creational context is ignored; a fresh one bound to this bean is passed, and
    // the Singleton context either returns the cached instance or calls create.
    return (GcpConfigHolder)Arc.container().getActiveContext(Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl(this));
  }
  public Set getTypes() {
    return types;
  }
  public Class getScope() {
    return Singleton.class;
  }
  public Class getBeanClass() {
    return GcpConfigHolder.class;
  }
  public boolean isSuppressed() {
    return false;
  }
  public  boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    // Equality rests only on the identifier string, so any bean reporting the same identifier is
    // equal; the constant hashCode keeps that consistent.
    if (other instanceof InjectableBean) {
      return "a632e6de2e8613ea91f8732063339ce8b38d82ae".equals(((InjectableBean)other).getIdentifier());
    }
    return false;
  }
  public  int hashCode() {
    return 2057565102;
  }
  public String toString() {
    return Beans.toString(this);
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception escape; the RuntimeException return type
    // only allows callers to write throw rethrow(e), and the method never returns.
    throw (T) thrown;
  }
}
