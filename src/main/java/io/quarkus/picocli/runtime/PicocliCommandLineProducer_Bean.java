/*
 * Registers PicocliCommandLineProducer with the container and builds it with its no-argument
 * constructor, since nothing is injected. Callers of get share one client proxy, created on first
 * use, which resolves the real producer by this bean's identifier. create is left for the
 * container to call when it needs that instance.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped PicocliCommandLineProducer.
public class PicocliCommandLineProducer_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(PicocliCommandLineProducer.class, Object.class);
  private volatile PicocliCommandLineProducer_ClientProxy proxy;

  public String getIdentifier() {
    return "1b00800ef39cf48c10290df117e8e81714195f56";
  }

  public Object get() {
    return this;
  }

  public PicocliCommandLineProducer create(CreationalContext context) {
    return new PicocliCommandLineProducer();
  }

  public PicocliCommandLineProducer get(CreationalContext context) {
    // The volatile field is read once into a local, so the check and the return agree.
    PicocliCommandLineProducer_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new PicocliCommandLineProducer_ClientProxy("1b00800ef39cf48c10290df117e8e81714195f56");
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
    return PicocliCommandLineProducer.class;
  }

  /**
   * Equality depends on the identifier alone, not on the class.
   */
  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1046253278;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
