/*
 * Describes the health check to the injection container as an application-scoped bean: its bean
 * types, the Readiness and Any qualifiers, a fixed identifier, and how instances come about.
 * create builds the real object and initialises it. get hands out one shared client proxy, which
 * looks up the real object in the application context on each call. Equality depends only on the
 * identifier.
 */
package com.datastax.oss.quarkus.runtime.internal.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

public class CassandraAsyncHealthCheck_Bean implements InjectableBean<CassandraAsyncHealthCheck>, Supplier<InjectableBean<?>> {

  private final Set<java.lang.reflect.Type> types;

  private final Set<java.lang.annotation.Annotation> qualifiers;

  /**
   * Volatile so that a proxy built by one thread is visible to others. No lock is taken, so
   * concurrent first calls may each build a proxy, and the last write is the one kept.
   */
  private volatile CassandraAsyncHealthCheck_ClientProxy proxy;

  // Lazily creates the client proxy for this bean
  private CassandraAsyncHealthCheck_ClientProxy proxy() {
    CassandraAsyncHealthCheck_ClientProxy v = proxy;
    if (v == null) {
      v = new CassandraAsyncHealthCheck_ClientProxy("2374bbf4d088439dd893b3c768d23985045ad1b3");
      proxy = v;
    }
    return v;
  }

  public CassandraAsyncHealthCheck_Bean() {
    try {
      // Classes are loaded by name through the thread's context class loader, and the false
      // argument keeps their static initialisers from running at this point.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.types = Sets.of(
            Class.forName("com.datastax.oss.quarkus.runtime.internal.health.CassandraAsyncHealthCheck", false, cl),
            Object.class,
            Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl)
      );
      this.qualifiers = Sets.of(
            Readiness_ArcAnnotationLiteral.INSTANCE,
            Any.Literal.INSTANCE
      );
    } catch (java.lang.Throwable e) {
      // Checked failures such as ClassNotFoundException are rethrown unchecked through
      // sneakyThrow, so the constructor does not have to declare them.
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "2374bbf4d088439dd893b3c768d23985045ad1b3";
  }

  @Override
  public InjectableBean<?> get() {
    return this;
  }

  @Override
  public CassandraAsyncHealthCheck create(CreationalContext<CassandraAsyncHealthCheck> creationalContext) {
    CassandraAsyncHealthCheck instance = new CassandraAsyncHealthCheck();
    // init runs on the new instance before it is returned, so every caller of create receives an
    // object that is already initialised.
    instance.init();
    return instance;
  }

  @Override
  public CassandraAsyncHealthCheck get(CreationalContext<CassandraAsyncHealthCheck> creationalContext) {
    // Returns the shared proxy rather than a new instance; each call on the proxy is forwarded to
    // the instance held by the application context.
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
  public Set<java.lang.annotation.Annotation> getQualifiers() {
    return qualifiers;
  }

  @Override
  public Class<?> getBeanClass() {
    return CassandraAsyncHealthCheck.class;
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
    // Any InjectableBean that reports the same identifier counts as equal, whatever its class.
    if (o instanceof InjectableBean) {
      return "2374bbf4d088439dd893b3c768d23985045ad1b3".equals(((InjectableBean<?>) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // A fixed value, so all instances of this class hash alike, as they must since equals treats
    // them all as equal.
    return 102964950;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The cast to the inferred type parameter lets any Throwable pass the compiler as unchecked. The
   * cast is erased, so the original exception is thrown unchanged and the return is never reached.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
