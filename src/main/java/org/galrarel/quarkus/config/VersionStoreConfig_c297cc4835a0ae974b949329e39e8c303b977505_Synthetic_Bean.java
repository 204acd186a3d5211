/*
 * Registers the store-type mapping as an injectable bean, which DatabaseAdapterProvider and
 * PersistProvider receive to read the configured VersionStoreType. The constructor fixes the
 * bean's one type and the prefix and type parameters. create builds a mapping instance through a
 * ConfigMappingCreator, and get(CreationalContext) adds dependent tracking on top of it.
 */
package org.galrarel.quarkus.config;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class VersionStoreConfig_c297cc4835a0ae974b949329e39e8c303b977505_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Map params;

    public VersionStoreConfig_c297cc4835a0ae974b949329e39e8c303b977505_Synthetic_Bean() {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // The mapping interface is the only bean type; false skips static initialisation when
            // loading it.
            Object[] typeClasses = new Object[]{
                    Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader)
            };
            this.types = Sets.of(typeClasses);
            HashMap paramsMap = new HashMap();
            // ConfigMappingCreator reads these two entries in create; the prefix equals the
            // interface's @ConfigMapping prefix.
            paramsMap.put("prefix", "nessie.version.store");
            Class configType = Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, Thread.currentThread().getContextClassLoader());
            paramsMap.put("type", configType);
            this.params = paramsMap;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "c297cc4835a0ae974b949329e39e8c303b977505";
    }

    public Object get() {
        return this;
    }

    public VersionStoreConfig create(CreationalContext context) {
        // A new creator is made on each call, reading the params fixed at construction.
        BeanCreator creator = new ConfigMappingCreator();
        return (VersionStoreConfig)creator.create(context, this.params);
    }

    public VersionStoreConfig get(CreationalContext context) {
        VersionStoreConfig config = this.create(context);
        // Without recorded dependents the mapping is returned directly; otherwise it is first
        // linked to the parent context.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return config;
        } else {
            CreationalContextImpl.addDependencyToParent(this, config, context);
            return config;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return VersionStoreConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality rests only on the identifier string.
            return !(other instanceof InjectableBean) ? false : "c297cc4835a0ae974b949329e39e8c303b977505".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        // The value is fixed for all instances of this class.
        return -754306398;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast of an erased T lets checked throwables propagate as they are.
        throw (T)throwable;
    }
}
