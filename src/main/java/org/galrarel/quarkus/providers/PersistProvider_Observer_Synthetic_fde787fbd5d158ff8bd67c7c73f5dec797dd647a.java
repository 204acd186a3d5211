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
 * {@link PersistProvider#produceBackend()}.
 */
public class PersistProvider_Observer_Synthetic_fde787fbd5d158ff8bd67c7c73f5dec797dd647a implements InjectableObserverMethod {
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
    // The identifier equals the one returned by the produceBackend bean's getIdentifier, so
    // startup creates the singleton Backend. The event payload is ignored.
    Arc.container().instance(Arc.container().bean("2509da729a1172b648886df9415aeef30443d189")).get();
  }

  @Override
  public String getDeclaringBeanIdentifier() {
    return null;
  }

  @Override
  public String toString() {
    // Fixed label naming the producer method this observer is tied to.
    return "Synthetic observer [id=org.galrarel.quarkus.providers.PersistProvider#org.galrarel.versioned.storage.common.persist.Backend produceBackend()]";
  }

  public PersistProvider_Observer_Synthetic_fde787fbd5d158ff8bd67c7c73f5dec797dd647a() {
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
