/*
 * Registers an application-scoped ManagedExecutor whose instance comes from a supplier placed in
 * ArcRecorder.supplierMap at run time. create looks up that supplier by a fixed key and fails with
 * CreationException if it is absent or produces null. get hands out one lazily built client proxy
 * that reaches the real executor through the application context. Marked as a default bean, so
 * another bean of the same type can take its place.
 */
package io.smallrye.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

import org.eclipse.microprofile.context.ManagedExecutor;

// Synthetic application-scoped default bean of the ManagedExecutor, supplied at run time (SyntheticBeansProcessor$initRuntime).
public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Key into ArcRecorder.supplierMap; it must equal the key under which the recorder stored the
   * executor supplier.
   */
  private static final String KEY = "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c";
  /**
   * Object is not among these types, so lookups by Object will not resolve to this bean.
   */
  private final Set types = Sets.of(ManagedExecutor.class, SmallRyeManagedExecutor.class);
  private volatile SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy;

  public String getIdentifier() {
    return "0505f622115eaa262b210fc3b01d9d188e2c3191";
  }

  public Object get() {
    return this;
  }

  public SmallRyeManagedExecutor create(CreationalContext context) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    // A missing supplier means create ran before the recorder stored it; failing here gives a
    // clear CreationException instead of a NullPointerException.
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.smallrye.context.SmallRyeManagedExecutor not initialized yet: " + KEY);
    }
    SmallRyeManagedExecutor executor = (SmallRyeManagedExecutor) supplier.get();
    // The application context stores the returned value, so a null result is refused outright
    // rather than stored.
    if (executor == null) {
      throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
    }
    return executor;
  }

  public SmallRyeManagedExecutor get(CreationalContext context) {
    SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(getIdentifier());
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
    return SmallRyeManagedExecutor.class;
  }

  /**
   * Default beans are used only when no other bean matches the same injection point.
   */
  public boolean isDefaultBean() {
    return true;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -443402390;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
