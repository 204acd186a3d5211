/*
 * Supplies the dependency injection container with MongoDatabaseAdapterBuilder objects that carry
 * two injected fields: config, a NonTransactionalDatabaseAdapterConfig bean under the default
 * qualifier, and databaseName, the value of the quarkus.mongodb.database config property. The
 * constructor builds one injection-point provider for each field, plus the bean types and
 * qualifiers. create makes a new builder, injects config first and databaseName second, and names
 * the failing field in any error. get delegates to create and registers the instance with the
 * caller's context when dependent objects were created.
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

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/**
 * Bean for {@link MongoDatabaseAdapterBuilder}, injecting its {@code config} and its
 * {@code databaseName} from {@code quarkus.mongodb.database}.
 */
public class MongoDatabaseAdapterBuilder_Bean
        implements InjectableBean,
        Supplier {
    private final Set types;
    private final Set qualifiers;
    private final Supplier databaseNameSupplier;
    /**
     * Yields the same injection-point provider for the config field on each call.
     */
    private final Supplier configSupplier;

    /**
     * configProviderSupplier resolves the config bean and configurationSupplier resolves the
     * database name; each is wrapped with its own field's injection-point metadata.
     */
    public MongoDatabaseAdapterBuilder_Bean(Supplier configProviderSupplier, Supplier configurationSupplier) {
        try {
            // Needed to load the types by name with initialize=false, so their static initializers
            // do not run here.
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The config field carries no qualifier, so it is matched against the default
            // qualifier set, and only @Inject is recorded as its annotation.
            Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            HashSet configAnnotations = new HashSet();
            configAnnotations.add(InjectLiteral.INSTANCE);
            Field field = Reflections.findField(MongoDatabaseAdapterBuilder.class,
                    "config");
            Class required = Class.forName("org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig",
                    false, classLoader);
            // During resolution, the current injection point reports the config field, the
            // required type and these annotations.
            CurrentInjectionPointProvider currentIP = new CurrentInjectionPointProvider(this, configProviderSupplier,
                    required, configQualifiers, configAnnotations,
                    field, -1);
            this.configSupplier = new FixedValueSupplier(currentIP);

            // Unlike config, databaseName is matched by its config-property qualifier. The
            // annotation set below repeats that qualifier next to @Inject.
            HashSet databaseNameQualifiers = new HashSet();
            databaseNameQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.mongodb.database",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet databaseNameAnnotations = new HashSet();
            databaseNameAnnotations.add(InjectLiteral.INSTANCE);
            databaseNameAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.mongodb.database",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Field databaseNameField = Reflections.findField(MongoDatabaseAdapterBuilder.class,
                    "databaseName");
            Class databaseNameRequired = String.class;
            CurrentInjectionPointProvider databaseNameIP = new CurrentInjectionPointProvider(this, configurationSupplier,
                    databaseNameRequired, databaseNameQualifiers,
                    databaseNameAnnotations, databaseNameField, -1);
            this.databaseNameSupplier = new FixedValueSupplier(databaseNameIP);

            // The bean can be looked up as Object, MongoDatabaseAdapterBuilder or
            // DatabaseAdapterBuilder; the order of listing has no effect on the set.
            this.types = Sets.of(Object.class,
                    Class.forName("org.galrarel.quarkus.providers.MongoDatabaseAdapterBuilder", false, classLoader),
                    Class.forName("org.galrarel.quarkus.providers.DatabaseAdapterBuilder", false, classLoader));
            // A lookup for StoreType MONGO, or with @Any, selects this bean.
            this.qualifiers = Sets.of(Any.Literal.INSTANCE,
                    new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.MONGO));
        } catch (Throwable e) {
            // Checked exceptions from Class.forName or field lookup are rethrown as they are.
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "b214107b4f01284f4b9d3e8e430b554dfb962ae2";
    }

    public Object get() {
        return this;
    }

    /**
     * config is injected before databaseName; if config fails, the exception leaves at once and
     * databaseName is never resolved.
     */
    public MongoDatabaseAdapterBuilder create(CreationalContext context) {
        try {
            MongoDatabaseAdapterBuilder instance = new MongoDatabaseAdapterBuilder();

            try {
                // required field config of type org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig
                {
                    Object provider = this.configSupplier.get();
                    // A child context per field keeps the dependents of each resolved value under
                    // the caller's context.
                    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);

                    instance.config = (NonTransactionalDatabaseAdapterConfig) ((InjectableReferenceProvider) provider).get(childContext);
                }
            } catch (RuntimeException e) {
                // Wrapping the failure adds the field's type and name; the outer catch then passes
                // the exception on unchanged.
                throw sneakyThrow(new RuntimeException("Error injecting org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig org.galrarel.quarkus.providers.MongoDatabaseAdapterBuilder.config", e));
            }

            try {
                // required field databaseName of type java.lang.String
                {
                    Object provider = this.databaseNameSupplier.get();
                    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);

                    instance.databaseName = (String) ((InjectableReferenceProvider) provider).get(childContext);
                }
            } catch (RuntimeException e) {
                // Same wrapping as for config, naming the databaseName field instead.
                throw sneakyThrow(new RuntimeException("Error injecting java.lang.String org.galrarel.quarkus.providers.MongoDatabaseAdapterBuilder.databaseName", e));
            }

            // Reached only when both fields were injected.
            return instance;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public MongoDatabaseAdapterBuilder get(CreationalContext context) {
        MongoDatabaseAdapterBuilder instance = this.create(context);
        // Registering with the parent is needed only when dependents exist, so they can later be
        // destroyed together with this instance.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return instance;
        } else {
            // Ties the new instance and its dependents to the parent context held by the caller.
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
        return MongoDatabaseAdapterBuilder.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to this bean, or to any InjectableBean reporting the same identifier; false for null
     * and for other types.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    return "b214107b4f01284f4b9d3e8e430b554dfb962ae2".equals(((InjectableBean) o).getIdentifier());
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
        // A fixed value, so all instances of this bean hash alike.
        return -1490867530;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Through erasure, the cast lets a checked Throwable pass without a throws clause; callers use
     * the RuntimeException return type in a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
