/*
 * Registers QuarkusAsyncHealthCheckFactory with the ArC container as an application-scoped,
 * enabled alternative. Every caller of get receives the same lazily built client proxy. The
 * application context calls create to build the real instance and fill its vertx field from the
 * reference provider supplied to the constructor. That supplier is resolved at create time, not
 * when this bean is built.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.vertx.core.Vertx;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped alternative (priority 1) QuarkusAsyncHealthCheckFactory; field vertx injected.
public class QuarkusAsyncHealthCheckFactory_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(QuarkusAsyncHealthCheckFactory.class, AsyncHealthCheckFactory.class, Object.class);
  /**
   * Volatile, so a proxy published by one thread is seen fully built by others. If two threads
   * race here, each may build its own proxy, but both resolve the same bean by identifier.
   */
  private volatile QuarkusAsyncHealthCheckFactory_ClientProxy proxy;
  private final Supplier injectProviderSupplier1;

  public QuarkusAsyncHealthCheckFactory_Bean(Supplier vertxSupplier) {
    this.injectProviderSupplier1 = vertxSupplier;
  }

  public String getIdentifier() {
    return "3112ce9aca99565388835244469cf975bcc00e23";
  }

  public Object get() {
    return this;
  }

  public QuarkusAsyncHealthCheckFactory create(CreationalContext context) {
    QuarkusAsyncHealthCheckFactory factory = new QuarkusAsyncHealthCheckFactory();
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
      // The Vertx reference is created under a child of the factory's creational context, so any
      // dependents made for it are released together with this factory.
      factory.vertx = (Vertx) provider.get(CreationalContextImpl.child(provider, context));
    } catch (RuntimeException e) {
      // Wrapping the exception names the exact injection point, so a failed lookup shows which
      // field could not be filled.
      throw new RuntimeException("Error injecting io.vertx.core.Vertx io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory.vertx", e);
    }
    return factory;
  }

  public QuarkusAsyncHealthCheckFactory get(CreationalContext context) {
    // The volatile field is read once into a local, so the null check and the return see the same
    // value.
    QuarkusAsyncHealthCheckFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new QuarkusAsyncHealthCheckFactory_ClientProxy("3112ce9aca99565388835244469cf975bcc00e23");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public boolean isAlternative() {
    // As an alternative with priority 1, it is chosen over non-alternative beans of
    // AsyncHealthCheckFactory. Among several enabled alternatives, the one with the highest
    // priority wins.
    return true;
  }

  public int getPriority() {
    return 1;
  }

  public Class getBeanClass() {
    return QuarkusAsyncHealthCheckFactory.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 183874399;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
