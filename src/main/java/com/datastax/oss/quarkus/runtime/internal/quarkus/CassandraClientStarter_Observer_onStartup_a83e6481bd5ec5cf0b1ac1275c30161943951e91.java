/*
 * Runs CassandraClientStarter.onStartup when a StartupEvent is delivered. notify gets a starter
 * from the declaring bean under a new creational context, passes it the event and then destroys
 * that starter. Each notification therefore works on its own short-lived starter.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class CassandraClientStarter_Observer_onStartup_a83e6481bd5ec5cf0b1ac1275c30161943951e91 implements InjectableObserverMethod {

  private final Supplier declaringProviderSupplier;

  public CassandraClientStarter_Observer_onStartup_a83e6481bd5ec5cf0b1ac1275c30161943951e91(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public Type getObservedType() {
    return StartupEvent.class;
  }

  public Class getBeanClass() {
    return CassandraClientStarter.class;
  }

  public void notify(EventContext eventContext) {
    InjectableBean bean = (InjectableBean) declaringProviderSupplier.get();
    // A fresh creational context per notification, used both to obtain the starter and to destroy
    // it.
    CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
    Object starter = bean.get(creationalContext);
    try {
      ((CassandraClientStarter) starter).onStartup((StartupEvent) eventContext.getEvent());
    } catch (Exception e) {
      // Checked exceptions from onStartup escape unwrapped through sneakyThrow.
      throw sneakyThrow(e);
    }
    bean.destroy(starter, creationalContext);
  }

  /**
   * Matches the identifier returned by CassandraClientStarter_Bean, which ties this observer to
   * that bean.
   */
  public String getDeclaringBeanIdentifier() {
    return "4cac75b4e94dde033487f07a65526dbbbeb097c7";
  }

  public String toString() {
    return "Observer [method=com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientStarter#onStartup(io.quarkus.runtime.StartupEvent)]";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
