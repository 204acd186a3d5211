/*
 * Describes the application-scoped HealthRegistries bean to the container: its types, scope, class
 * and identifier. create builds a plain HealthRegistries, while get(CreationalContext) hands out a
 * client proxy built from the same identifier. Callers therefore reach the scope's instance
 * through the proxy, never directly.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped SmallRye HealthRegistries.
public class HealthRegistries_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(HealthRegistries.class, Object.class);
  /**
   * Holds the client proxy, built on the first get(CreationalContext). It is volatile, so a proxy
   * written by one thread is seen by the others.
   */
  private volatile HealthRegistries_ClientProxy proxy;

  public String getIdentifier() {
    return "aa30ef00a32eb06aa28218d44282787c08452fd0";
  }

  public Object get() {
    return this;
  }

  public HealthRegistries create(CreationalContext context) {
    return new HealthRegistries();
  }

  public HealthRegistries get(CreationalContext context) {
    // Reads the field once into a local, so the null check and the returned value use the same
    // reference.
    HealthRegistries_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new HealthRegistries_ClientProxy("aa30ef00a32eb06aa28218d44282787c08452fd0");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return HealthRegistries.class;
  }

  public boolean equals(Object other) {
    // Beans compare by identifier alone, so any InjectableBean reporting the same identifier is
    // equal to this one, whatever its class.
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -316920948;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
