/*
 * Synthetic CDI bean through which the QuarkusJdbcConfig mapping can be injected. Its constructor
 * stores the one bean type and a parameter map holding the mapping prefix and interface class.
 * create gives that map to a new ConfigMappingCreator on every call. get returns the result and,
 * when the context has dependent instances, first registers it with the parent context. Equality
 * depends only on the fixed identifier string.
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

public class QuarkusJdbcConfig_c87e717675ab73d1dd2ca4397b1b6f01a5795e20_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Holds only QuarkusJdbcConfig as bean type.
     */
    private final Set types;
    private final Map params;

    public QuarkusJdbcConfig_c87e717675ab73d1dd2ca4397b1b6f01a5795e20_Synthetic_Bean() {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // initialize set to false loads the class without running its static initialisers.
            Object[] typeClasses = new Object[]{
                    Class.forName("org.galrarel.quarkus.config.QuarkusJdbcConfig", false, classLoader)
            };
            this.types = Sets.of(typeClasses);
            HashMap paramsMap = new HashMap();
            paramsMap.put("prefix", "nessie.version.store.persist.jdbc");
            Class configType = Class.forName("org.galrarel.quarkus.config.QuarkusJdbcConfig", false, Thread.currentThread().getContextClassLoader());
            paramsMap.put("type", configType);
            this.params = paramsMap;
        } catch (Throwable throwable) {
            // Any failure, including a checked ClassNotFoundException, propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "c87e717675ab73d1dd2ca4397b1b6f01a5795e20";
    }

    public Object get() {
        return this;
    }

    public QuarkusJdbcConfig create(CreationalContext context) {
        // Builds a new creator on every call; no instance is kept between calls.
        BeanCreator creator = new ConfigMappingCreator();
        return (QuarkusJdbcConfig)creator.create(context, this.params);
    }

    public QuarkusJdbcConfig get(CreationalContext context) {
        QuarkusJdbcConfig config = this.create(context);
        // Only a context holding dependent instances needs the mapping recorded with its parent.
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
        return QuarkusJdbcConfig.class;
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
            // The comparison uses only the identifier, so any InjectableBean with this string is
            // equal.
            return !(other instanceof InjectableBean) ? false : "c87e717675ab73d1dd2ca4397b1b6f01a5795e20".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return -1887531547;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast to T lets a checked throwable be thrown without a throws clause.
        throw (T)throwable;
    }
}
