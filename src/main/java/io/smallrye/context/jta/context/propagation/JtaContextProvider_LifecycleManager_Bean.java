/*
 * Registers JtaContextProvider.LifecycleManager as an application-scoped bean. create builds a
 * plain instance and destroy shuts it down before releasing its creational context. get hands out
 * one lazily built client proxy that finds the real instance in the application context.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

// Bean of the application-scoped JtaContextProvider.LifecycleManager (shut down when destroyed).
public class JtaContextProvider_LifecycleManager_Bean implements InjectableBean, Supplier {
  /**
   * Bean types for resolution: the nested LifecycleManager type plus Object.
   */
  private final Set types = Sets.of(Object.class, JtaContextProvider.LifecycleManager.class);
  private volatile JtaContextProvider_LifecycleManager_ClientProxy proxy;

  public String getIdentifier() {
    return "cc1c765ec6aa262d0beaff712baccc74b44c139a";
  }

  public Object get() {
    return this;
  }

  public JtaContextProvider.LifecycleManager create(CreationalContext context) {
    // No injection or post-construct step runs on the new instance.
    return new JtaContextProvider.LifecycleManager();
  }

  /**
   * The instance is shut down first and only then is its context released, so dependents it holds
   * are still alive during shutdown.
   */
  public void destroy(Object instance, CreationalContext context) {
    ((JtaContextProvider.LifecycleManager) instance).shutdown();
    // Releasing the context destroys dependent instances created under it.
    context.release();
  }

  public JtaContextProvider.LifecycleManager get(CreationalContext context) {
    // Read once into a local; concurrent first calls may each build a proxy, and both wrap the
    // same bean identifier.
    JtaContextProvider_LifecycleManager_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new JtaContextProvider_LifecycleManager_ClientProxy("cc1c765ec6aa262d0beaff712baccc74b44c139a");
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
    return JtaContextProvider.LifecycleManager.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 1926526412;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
