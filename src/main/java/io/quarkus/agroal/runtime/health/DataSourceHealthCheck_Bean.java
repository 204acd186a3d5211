/*
 * Registers DataSourceHealthCheck as an application-scoped readiness check. create builds the real
 * check and initializes it. get hands out one client proxy, which finds the contextual instance
 * whenever it is used.
 */
package io.quarkus.agroal.runtime.health;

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

public class DataSourceHealthCheck_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DataSourceHealthCheck.class, HealthCheck.class, Object.class);

  private final Set qualifiers = Sets.of(Readiness_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);

  private volatile DataSourceHealthCheck_ClientProxy proxy;

  public String getIdentifier() {
    return "d92a35a56568f3e746a5f1a582f0c4c619561bb7";
  }

  public Object get() {
    return this;
  }

  public DataSourceHealthCheck create(CreationalContext creationalContext) {
    DataSourceHealthCheck instance = new DataSourceHealthCheck();
    // init runs before the instance is returned, so the context never stores a check that has not
    // been set up.
    instance.init();
    return instance;
  }

  public DataSourceHealthCheck get(CreationalContext creationalContext) {
    // The proxy is made on the first get and then reused. Making it does not run create; the real
    // check is built when the proxy first needs a delegate.
    if (proxy == null) {
      proxy = new DataSourceHealthCheck_ClientProxy(getIdentifier());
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
    return DataSourceHealthCheck.class;
  }

  /**
   * Equality rests only on the identifier.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 2128021158;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
