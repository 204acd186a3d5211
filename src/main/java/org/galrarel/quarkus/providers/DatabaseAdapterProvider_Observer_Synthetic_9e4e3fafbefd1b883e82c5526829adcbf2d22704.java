/*
 * Synthetic startup observer for DatabaseAdapterProvider. It listens for the Quarkus StartupEvent
 * and, when notified, asks the container for the bean whose identifier is fixed in notify. Its
 * toString ties that bean to the produceDatabaseAdapter producer. It is not tied to a declaring
 * bean instance, so getDeclaringBeanIdentifier reports null.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class DatabaseAdapterProvider_Observer_Synthetic_9e4e3fafbefd1b883e82c5526829adcbf2d22704 implements InjectableObserverMethod {

  private final Type observedType;
  private Supplier declaringProviderSupplier;
  private final Map params;

  public DatabaseAdapterProvider_Observer_Synthetic_9e4e3fafbefd1b883e82c5526829adcbf2d22704() {
    try {
      this.params = Collections.emptyMap();
      // Loaded through the context class loader without running static initializers; a missing
      // class is rethrown unchanged from the constructor.
      this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void notify(EventContext context) {
    // The event payload in context is never read; the lookup runs only as a side effect of the
    // event arriving.
    ArcContainer container = Arc.container();
    // Resolves the produced bean on startup so that it gets created eagerly.
    container
        .instance(container.bean("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3"))
        .get();
  }

  @Override
  public Type getObservedType() {
    return observedType;
  }

  @Override
  public Class getBeanClass() {
    return DatabaseAdapterProvider.class;
  }

  @Override
  public String getDeclaringBeanIdentifier() {
    return null;
  }

  @Override
  public String toString() {
    return "Synthetic observer [id=org.galrarel.quarkus.providers.DatabaseAdapterProvider#"
        + "org.galrarel.versioned.persist.adapter.DatabaseAdapter produceDatabaseAdapter()]";
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
