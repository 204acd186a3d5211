/*
 * Exposes the run-time PicocliConfiguration root, held in Config's static field, as a bean;
 * nothing is built here, and create just returns the field's current value.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

// Synthetic bean of the run-time config root PicocliConfiguration.
public class PicocliConfiguration_eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Object is not among the types, so this bean does not match an Object injection point.
   */
  private final Set types = Sets.of(PicocliConfiguration.class);

  public String getIdentifier() {
    return "eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f";
  }

  public Object get() {
    return this;
  }

  public PicocliConfiguration create(CreationalContext context) {
    // The field stays null until Config.readConfig assigns it, so a lookup made earlier fails with
    // CreationException instead of injecting null.
    PicocliConfiguration config = Config.PicocliConfiguration;
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.picocli.runtime.PicocliConfiguration] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  public PicocliConfiguration get(CreationalContext context) {
    PicocliConfiguration config = create(context);
    // The config is added to the parent only when the context recorded dependents, so that it is
    // released along with the parent.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, config, context);
    }
    return config;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return PicocliConfiguration.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1725890625;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
