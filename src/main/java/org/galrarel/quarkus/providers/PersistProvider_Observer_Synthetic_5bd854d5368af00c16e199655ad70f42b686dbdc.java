/*
 * Reacts to Quarkus startup. getObservedType reports StartupEvent, and on notification the
 * observer looks up a bean by a fixed identifier and calls get on its instance handle, so that
 * bean is created during startup rather than on first use. getDeclaringBeanIdentifier returns
 * null, so notify depends on no declaring bean instance.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

/**
 * Synthetic observer of the startup event that eagerly obtains the bean produced by
 * {@link PersistProvider#producePersist()}.
 */
public class PersistProvider_Observer_Synthetic_5bd854d5368af00c16e199655ad70f42b686dbdc implements InjectableObserverMethod {
  private final Type observedType;

  private Supplier declaringProviderSupplier;

  private final Map params = Collections.emptyMap();

  @Override
  public Type getObservedType() {
    return observedType;
  }

  @Override
  public Class getBeanClass() {
    return PersistProvider.class;
  }

  @Override
  public void notify(EventContext eventContext) {
    // The event payload is ignored and only its arrival matters. Any exception raised while
    // creating the bean propagates out of notify.
    Arc.container().instance(Arc.container().bean("c1ba4af42bdd9e1faaa206163e15fe5c1252c3f6")).get();
  }

  @Override
  public String getDeclaringBeanIdentifier() {
    return null;
  }

  @Override
  public String toString() {
    // Fixed label naming the producer method this observer is tied to.
    return "Synthetic observer [id=org.galrarel.quarkus.providers.PersistProvider#org.galrarel.versioned.storage.common.persist.Persist producePersist()]";
  }

  public PersistProvider_Observer_Synthetic_5bd854d5368af00c16e199655ad70f42b686dbdc() {
    try {
      // Loads StartupEvent without initializing it. A failure such as ClassNotFoundException is
      // rethrown unwrapped.
      this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  /** Rethrows any throwable, including checked ones, without wrapping it. */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
