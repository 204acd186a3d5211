/*
 * Describes RocksDbSource to the ArC container as a singleton bean. The constructor resolves the
 * injection point of its rocksConfig field. create builds an instance and fills that field. get
 * hands back the one instance held by the active singleton context. Bean equality rests only on
 * the identifier string, so two descriptors with the same identifier compare equal.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

import org.galrarel.quarkus.config.VersionStoreConfig;

public class RocksDbSource_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Holds the config bean's supplier wrapped in a CurrentInjectionPointProvider bound to the
   * rocksConfig field, so the injected config sees that field as its injection point.
   */
  private final Supplier rocksConfigProviderSupplier;

  public RocksDbSource_Bean(Supplier rocksConfigSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      // Class.forName with initialize set to false loads the types through the context class
      // loader without running their static initializers; a failure leaves unchanged through
      // rethrow.
      this.rocksConfigProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, rocksConfigSupplier,
          Class.forName("org.galrarel.quarkus.config.VersionStoreConfig$RocksVersionStoreConfig", false, classLoader),
          Qualifiers.IP_DEFAULT_QUALIFIERS, annotations, Reflections.findField(RocksDbSource.class, "rocksConfig"), -1));
      this.types = Sets.of(Class.forName("org.galrarel.quarkus.providers.RocksDbSource", false, classLoader), Object.class);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "ca5f080f929112f9691786915c0757f31bf3a018";
  }

  public Object get() {
    return this;
  }

  public RocksDbSource create(CreationalContext context) {
    RocksDbSource source = new RocksDbSource();
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.rocksConfigProviderSupplier.get();
      // The config is obtained through a child of the given creational context, tying what it
      // creates to this bean's creation.
      source.rocksConfig = (VersionStoreConfig.RocksVersionStoreConfig) provider.get(CreationalContextImpl.child(provider, context));
      return source;
    } catch (RuntimeException e) {
      // Any RuntimeException from resolving the config is wrapped with the name of the field it
      // was meant for, and the half-built instance is dropped.
      throw new RuntimeException("Error injecting org.galrarel.quarkus.config.VersionStoreConfig$RocksVersionStoreConfig org.galrarel.quarkus.providers.RocksDbSource.rocksConfig", e);
    }
  }

  public RocksDbSource get(CreationalContext context) {
    // Ignores the given context and asks the singleton context, passing a fresh context for this
    // bean; that context returns its stored instance or obtains one through create.
    return (RocksDbSource) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return RocksDbSource.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean && "ca5f080f929112f9691786915c0757f31bf3a018".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    // Constant, so it agrees with equals, which looks at the identifier only.
    return -1031540915;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so checked exceptions pass through the constructor without a
    // throws clause; the RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
