/*
 * Describes the ApplicationScoped MongoHealthCheck bean. It is injectable as HealthCheck, Object
 * or MongoHealthCheck and carries the @Readiness and @Any qualifiers. create makes the real
 * instance for the context. get returns one lazily built client proxy that fetches that instance
 * on each call.
 */
package io.quarkus.mongodb.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

public class MongoHealthCheck_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(HealthCheck.class, Object.class, MongoHealthCheck.class);

  private final Set qualifiers = Sets.of(Readiness_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);

  /**
   * volatile makes a proxy stored by one thread visible to other threads.
   */
  private volatile MongoHealthCheck_ClientProxy proxy;

  public String getIdentifier() {
    return "60c775d4342f68532d73372eca73362c48bb096e";
  }

  public Object get() {
    return this;
  }

  public MongoHealthCheck create(CreationalContext creationalContext) {
    return new MongoHealthCheck();
  }

  /**
   * Callers receive the proxy, never the object from create.
   */
  public MongoHealthCheck get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new MongoHealthCheck_ClientProxy(getIdentifier());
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
    return MongoHealthCheck.class;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 2027931648;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
