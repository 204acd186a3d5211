/*
 * Describes to the container a RocksDBBackendBuilder class bean that is selected by the
 * StoreType(ROCKSDB) qualifier and offered as BackendBuilder, RocksDBBackendBuilder and Object.
 * The constructor prepares a provider for the config field's QuarkusRocksConfig injection point.
 * create builds the object with its no-arg constructor and then sets config from that provider.
 * get calls create each time, so every call yields a new instance, and it records the instance
 * with the caller's context when dependents were created along the way.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.QuarkusRocksConfig;
import org.galrarel.quarkus.config.VersionStoreConfig;

public class RocksDBBackendBuilder_Bean implements InjectableBean, Supplier {

  private final Set types;

  private final Set qualifiers;

  private final Supplier configProviderSupplier;

  public RocksDBBackendBuilder_Bean(Supplier configSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The field carries only @Inject, so the default injection-point qualifiers apply.
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set anns =
          new HashSet(3);
      // The injection point reports @Inject as its annotation.
      anns.add(InjectLiteral.INSTANCE);

      // The config field is found by name and recorded as the injection target; the position -1
      // passed below marks a field rather than a method parameter.
      Field desc =
          Reflections.findField(
              org.galrarel.quarkus.providers.RocksDBBackendBuilder.class, "config");
      InjectableReferenceProvider configProvider =
          new CurrentInjectionPointProvider(
              this,
              configSupplier,
              Class.forName(
                  "org.galrarel.quarkus.config.QuarkusRocksConfig", false, classLoader),
              qualifiers,
              anns,
              desc,
              -1);

      // FixedValueSupplier hands create the same provider each time.
      this.configProviderSupplier = new FixedValueSupplier(configProvider);

      this.types =
          Sets.of(
              Class.forName(
                  "org.galrarel.quarkus.providers.BackendBuilder",
                  false,
                  classLoader),
              Class.forName(
                  "org.galrarel.quarkus.providers.RocksDBBackendBuilder",
                  false,
                  classLoader),
              Object.class);

      // The set has no Default qualifier, so an injection point needs StoreType(ROCKSDB) or Any to
      // receive this bean.
      this.qualifiers =
          Sets.of(
              new StoreType_ArcAnnotationLiteral(
                  VersionStoreConfig.VersionStoreType.ROCKSDB),
              Any.Literal.INSTANCE);

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "ff976369762dddd7c928d7b430ab3edff92e9272";
  }

  public RocksDBBackendBuilder create(CreationalContext creationalContext) {
    try {
      RocksDBBackendBuilder bean;

      // The object is constructed before config is set, so config is still unset while its
      // constructor runs.
      bean = new RocksDBBackendBuilder();
      try {
        Object configProvider = configProviderSupplier.get();
        CreationalContextImpl configCreationalContext =
            CreationalContextImpl.child(
                (InjectableReferenceProvider) configProvider, creationalContext);
        bean.config =
            (QuarkusRocksConfig)
                ((InjectableReferenceProvider) configProvider)
                    .get(configCreationalContext);
      } catch (RuntimeException e) {
        // A RuntimeException during injection is wrapped with a message naming the field and its
        // type. Other throwables skip this catch and reach the outer one unwrapped.
        throw rethrow(
            new RuntimeException(
                "Error injecting org.galrarel.quarkus.config.QuarkusRocksConfig org.galrarel.quarkus.providers.RocksDBBackendBuilder.config",
                e));
      }
      return bean;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public RocksDBBackendBuilder get(CreationalContext creationalContext) {
    RocksDBBackendBuilder instance = create(creationalContext);
    // The cast requires a CreationalContextImpl. When resolving config added dependents to the
    // passed context, the instance is registered with the parent so that they can be released
    // together; otherwise nothing is recorded.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }

    return instance;
  }

  public Object get() {
    return this;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return org.galrarel.quarkus.providers.RocksDBBackendBuilder.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o != null) {
        if (o instanceof InjectableBean) {
          InjectableBean other = (InjectableBean) o;
          return "ff976369762dddd7c928d7b430ab3edff92e9272".equals(other.getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    // The hash is constant, matching equals, which depends only on the identifier.
    return 1767272815;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
