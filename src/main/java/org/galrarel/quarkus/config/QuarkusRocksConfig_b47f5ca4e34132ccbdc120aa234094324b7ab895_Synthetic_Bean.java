/*
 * Synthetic CDI bean that exposes the QuarkusRocksConfig mapping for injection. The constructor
 * fixes the bean type and fills a parameter map with the mapping prefix and interface class for a
 * ConfigMappingCreator. create hands that map to a new creator on each call. get returns the
 * result and registers it with the parent context only when that context has dependent instances.
 * Equality is decided by the fixed identifier string alone.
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

public class QuarkusRocksConfig_b47f5ca4e34132ccbdc120aa234094324b7ab895_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * The one bean type, QuarkusRocksConfig.
     */
    private final Set types;
    private final Map params;

    public QuarkusRocksConfig_b47f5ca4e34132ccbdc120aa234094324b7ab895_Synthetic_Bean() {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // Loaded with initialize set to false, so static initialisers do not run.
            Object[] typeClasses = new Object[]{
                    Class.forName("org.galrarel.quarkus.config.QuarkusRocksConfig", false, classLoader)
            };
            this.types = Sets.of(typeClasses);
            HashMap paramsMap = new HashMap();
            paramsMap.put("prefix", "nessie.version.store.persist.rocks");
            Class configType = Class.forName("org.galrarel.quarkus.config.QuarkusRocksConfig", false, Thread.currentThread().getContextClassLoader());
            paramsMap.put("type", configType);
            this.params = paramsMap;
        } catch (Throwable throwable) {
            // Checked failures such as ClassNotFoundException pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "b47f5ca4e34132ccbdc120aa234094324b7ab895";
    }

    public Object get() {
        return this;
    }

    public QuarkusRocksConfig create(CreationalContext context) {
        // Builds a fresh creator per call, so nothing is reused between creations.
        BeanCreator creator = new ConfigMappingCreator();
        return (QuarkusRocksConfig)creator.create(context, this.params);
    }

    public QuarkusRocksConfig get(CreationalContext context) {
        QuarkusRocksConfig config = this.create(context);
        // With no dependent instances in the context, the mapping is returned without being
        // recorded.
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
        return QuarkusRocksConfig.class;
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
            // Only identifiers are compared, so any InjectableBean with this string is equal.
            return !(other instanceof InjectableBean) ? false : "b47f5ca4e34132ccbdc120aa234094324b7ab895".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return 1093826771;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast to T throws a checked throwable without declaring it.
        throw (T)throwable;
    }
}
