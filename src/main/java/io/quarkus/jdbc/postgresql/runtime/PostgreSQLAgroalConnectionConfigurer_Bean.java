/*
 * Describes the ApplicationScoped PostgreSQLAgroalConnectionConfigurer bean to the container: its
 * types, qualifiers and identifier. create builds a plain instance for the scope's context. get
 * hands out a single client proxy, built on first request, that finds the real instance through
 * the container on each call.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class PostgreSQLAgroalConnectionConfigurer_Bean implements InjectableBean, Supplier {

  /**
   * The bean can be injected as any of these three types.
   */
  private final Set types = Sets.of(PostgreSQLAgroalConnectionConfigurer.class, Object.class, AgroalConnectionConfigurer.class);

  private final Set qualifiers = Sets.of(new JdbcDriver.JdbcDriverLiteral("postgresql"), Any.Literal.INSTANCE);

  /**
   * volatile, so a proxy set by one thread is seen by others without locking.
   */
  private volatile PostgreSQLAgroalConnectionConfigurer_ClientProxy proxy;

  public String getIdentifier() {
    return "b3869ffbfd42df681fbed4285aa8a0a699c696be";
  }

  public Object get() {
    return this;
  }

  public PostgreSQLAgroalConnectionConfigurer create(CreationalContext creationalContext) {
    return new PostgreSQLAgroalConnectionConfigurer();
  }

  public PostgreSQLAgroalConnectionConfigurer get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new PostgreSQLAgroalConnectionConfigurer_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return PostgreSQLAgroalConnectionConfigurer.class;
  }

  /**
   * Equality uses only the identifier string.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1627040224;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
