/*
 * Exposes the QuarkusServerConfig configuration mapping as a synthetic bean that answers for two
 * types, ServerConfig and QuarkusServerConfig. The constructor resolves both types through the
 * thread's context class loader and stores the mapping prefix and target class in a params map.
 * Each get(context) call hands that map to a ConfigMappingCreator, which builds the config
 * instance. Bean identity rests on one fixed identifier string, which equals compares and a
 * constant hashCode matches.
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

public class QuarkusServerConfig_96ba6d4aa7a9caa29641090406c92596236b258b_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Map params;

    public QuarkusServerConfig_96ba6d4aa7a9caa29641090406c92596236b258b_Synthetic_Bean() {
        ClassLoader classLoader;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads each class without running its static
            // initializers; a class that cannot be found ends up in the catch below.
            Object[] typeClasses = new Object[]{Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader), Class.forName("org.galrarel.quarkus.config.QuarkusServerConfig", false, classLoader)};
            this.types = Sets.of(typeClasses);
            // These two entries, the prefix nessie.server and the target class, are all the
            // creator is given to build the mapping.
            HashMap paramsMap = new HashMap();
            paramsMap.put("prefix", "nessie.server");
            Class configType = Class.forName("org.galrarel.quarkus.config.QuarkusServerConfig", false, Thread.currentThread().getContextClassLoader());
            paramsMap.put("type", configType);
            this.params = paramsMap;
        } catch (Throwable throwable) {
            // Lets a checked exception such as ClassNotFoundException leave a constructor that
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "96ba6d4aa7a9caa29641090406c92596236b258b";
    }

    /**
     * Returns the bean object itself, not a config instance.
     */
    public Object get() {
        return this;
    }

    public QuarkusServerConfig create(CreationalContext context) {
        BeanCreator creator = new ConfigMappingCreator();
        return (QuarkusServerConfig)creator.create(context, this.params);
    }

    /**
     * Builds a new config on every call, and records it with the parent context only when the
     * creational context holds dependent instances.
     */
    public QuarkusServerConfig get(CreationalContext context) {
        QuarkusServerConfig config = this.create(context);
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
        return QuarkusServerConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, not only an instance of
     * this class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return !(other instanceof InjectableBean) ? false : "96ba6d4aa7a9caa29641090406c92596236b258b".equals(((InjectableBean)other).getIdentifier());
        }
    }

    /**
     * A constant stays consistent with equals, which depends only on the fixed identifier.
     */
    public int hashCode() {
        return 325467409;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
