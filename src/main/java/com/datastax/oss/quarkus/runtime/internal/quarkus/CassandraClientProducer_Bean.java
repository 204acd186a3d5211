/*
 * Registers the client producer as an application-scoped bean whose types are its own class and
 * Object, with a fixed identifier that decides equality. create makes a plain instance and runs no
 * setup step. get returns one lazily built client proxy, which forwards calls to the instance held
 * by the application context.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CassandraClientProducer_Bean implements InjectableBean<CassandraClientProducer>, Supplier<InjectableBean<?>> {

  private final Set<java.lang.reflect.Type> types;

  /**
   * Volatile so that a proxy built by one thread is visible to others. There is no lock, so
   * concurrent first calls may each build a proxy, and the last write is the one kept.
   */
  private volatile CassandraClientProducer_ClientProxy proxy;

  // Lazily creates the client proxy for this bean
  private CassandraClientProducer_ClientProxy proxy() {
    CassandraClientProducer_ClientProxy v = proxy;
    if (v == null) {
      v = new CassandraClientProducer_ClientProxy("72d7d2852c750b58c96ea5dde5a70c12ed6c6969");
      proxy = v;
    }
    return v;
  }

  public CassandraClientProducer_Bean() {
    try {
      // The context class loader resolves the class by name, and the false argument skips static
      // initialisation.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.types = Sets.of(
            Class.forName("com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer", false, cl),
            Object.class
      );
    } catch (java.lang.Throwable e) {
      // Rethrows failures such as ClassNotFoundException unchecked, so the constructor has no
      // throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "72d7d2852c750b58c96ea5dde5a70c12ed6c6969";
  }

  @Override
  public InjectableBean<?> get() {
    return this;
  }

  @Override
  public CassandraClientProducer create(CreationalContext<CassandraClientProducer> creationalContext) {
    // No initialisation call follows construction; the instance is returned exactly as the
    // constructor leaves it.
    return new CassandraClientProducer();
  }

  @Override
  public CassandraClientProducer get(CreationalContext<CassandraClientProducer> creationalContext) {
    // Every caller gets the same proxy, not a new producer.
    return proxy();
  }

  @Override
  public Set<java.lang.reflect.Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return CassandraClientProducer.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      // Equality compares only identifiers, so any InjectableBean that reports this identifier
      // matches.
      return "72d7d2852c750b58c96ea5dde5a70c12ed6c6969".equals(((InjectableBean<?>) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals, because every instance of this class has the same
    // identifier.
    return 275110210;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The erased generic cast lets a checked Throwable escape without being declared; the method
    // never returns normally.
    throw (T) t;
  }
}
