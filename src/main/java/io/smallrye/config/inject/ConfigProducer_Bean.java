/*
 * Registers ConfigProducer as an application-scoped bean. create builds a bare instance, but get
 * never returns it: it hands out one lazily built ConfigProducer_ClientProxy, which finds the real
 * instance in the application context on each call.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped SmallRye ConfigProducer.
public class ConfigProducer_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(ConfigProducer.class, Object.class);
  /**
   * Built on the first get call; volatile so a proxy written by one thread is fully visible to
   * others.
   */
  private volatile ConfigProducer_ClientProxy proxy;

  public String getIdentifier() {
    return "6e980d12296da10b0091be87bd6d39b111ac5923";
  }

  public Object get() {
    return this;
  }

  public ConfigProducer create(CreationalContext context) {
    // Plain construction: no fields are injected and no post-construct callback runs here.
    return new ConfigProducer();
  }

  public ConfigProducer get(CreationalContext context) {
    // Reading the field once into a local makes the null check and the return see the same value;
    // two threads racing on the first call may each build a proxy, but both wrap the same bean
    // identifier.
    ConfigProducer_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new ConfigProducer_ClientProxy("6e980d12296da10b0091be87bd6d39b111ac5923");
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
    return ConfigProducer.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -907900896;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
