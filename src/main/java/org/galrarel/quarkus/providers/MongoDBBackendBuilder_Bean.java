/*
 * Supplies the dependency injection container with MongoDBBackendBuilder objects whose
 * databaseName field holds the value of the quarkus.mongodb.database config property. The
 * constructor builds the metadata once: an injection-point provider for that field, the bean types
 * and the qualifiers. Each create call makes a fresh builder and fills the field through a child
 * creational context. get wraps create and ties the new object to the caller's context when
 * dependents were made. Equality rests only on the identifier string.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.galrarel.quarkus.config.VersionStoreConfig;

/**
 * Bean for {@link MongoDBBackendBuilder}, injecting its {@code databaseName} from
 * {@code quarkus.mongodb.database}.
 */
public class MongoDBBackendBuilder_Bean
    implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  /**
   * Yields the same injection-point provider on every call, so create reuses one provider rather
   * than building one per instance.
   */
  private final Supplier databaseNameSupplier;

  /**
   * configurationSupplier yields the provider that resolves the String value; it is wrapped so
   * that the current injection point during the lookup describes the databaseName field.
   */
  public MongoDBBackendBuilder_Bean(Supplier configurationSupplier) {
    try {
      // Types are loaded with initialize=false, so static initializers do not run while the bean
      // is set up.
      final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      HashSet databaseNameQualifiers = new HashSet();
      databaseNameQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.mongodb.database", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      // The annotation set holds @Inject as well as the config qualifier, while only the qualifier
      // takes part in matching.
      HashSet databaseNameAnnotations = new HashSet();
      databaseNameAnnotations.add(InjectLiteral.INSTANCE);
      databaseNameAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.mongodb.database", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      Field field = Reflections.findField(MongoDBBackendBuilder.class, "databaseName");
      CurrentInjectionPointProvider currentIP = new CurrentInjectionPointProvider(this, configurationSupplier, String.class, databaseNameQualifiers, databaseNameAnnotations, field, -1);
      this.databaseNameSupplier = new FixedValueSupplier(currentIP);

      // The bean can be looked up as MongoDBBackendBuilder, BackendBuilder or Object.
      this.types = Sets.of(
          Class.forName("org.galrarel.quarkus.providers.MongoDBBackendBuilder", false, classLoader),
          Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, classLoader),
          Object.class);
      // A lookup that asks for StoreType MONGODB, or uses @Any, selects this bean.
      this.qualifiers = Sets.of(new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.MONGODB), Any.Literal.INSTANCE);
    } catch (Throwable e) {
      // Checked failures such as ClassNotFoundException are rethrown unchanged, without being
      // declared.
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "a771e1fb5ab79e82dac94ea3e94f0fb8d677c8a1";
  }

  /**
   * The bean acts as its own Supplier and hands itself out.
   */
  public Object get() {
    return this;
  }

  public MongoDBBackendBuilder create(CreationalContext context) {
    try {
      MongoDBBackendBuilder instance = new MongoDBBackendBuilder();

      try {
        {
          Object provider = this.databaseNameSupplier.get();
          // The child context records any dependent objects made while the value is resolved,
          // under the caller's context.
          CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);

          instance.databaseName = (String) ((InjectableReferenceProvider) provider).get(childContext);
          return instance;
        }
      } catch (RuntimeException e) {
        // The message names the field so injection errors point at it; the outer catch then
        // rethrows this exception as it is.
        throw sneakyThrow(new RuntimeException("Error injecting java.lang.String org.galrarel.quarkus.providers.MongoDBBackendBuilder.databaseName", e));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public MongoDBBackendBuilder get(CreationalContext context) {
    MongoDBBackendBuilder instance = this.create(context);
    // If nothing dependent was made, the instance is returned without being registered with the
    // parent context.
    if (!((CreationalContextImpl) context).hasDependentInstances()) {
      return instance;
    } else {
      CreationalContextImpl.addDependencyToParent(this, instance, context);
      return instance;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Set getQualifiers() {
    return this.qualifiers;
  }

  public Class getBeanClass() {
    return MongoDBBackendBuilder.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class.
   */
  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          return "a771e1fb5ab79e82dac94ea3e94f0fb8d677c8a1".equals(((InjectableBean) o).getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    // Constant, so every instance of this bean has the same hash.
    return -2077116930;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The cast to T does nothing at run time, so any Throwable leaves unchecked; the return type
   * lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
