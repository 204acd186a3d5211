/*
 * Describes ValidatorProvider to the Arc container as an unqualified singleton bean and builds its
 * instances. The constructor resolves the bean types once. get with a creational context asks the
 * active Singleton context for the instance, and that context calls create only when it holds
 * none, so callers share one ValidatorProvider. Equality and hashing rest on a fixed identifier
 * string rather than object identity.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class ValidatorProvider_Bean implements InjectableBean<ValidatorProvider>, Supplier<Object> {
    private final Set<Type> types;

    public ValidatorProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loading by name through the context class loader, with initialization turned off,
            // does not run the class's static initializers; any failure leaves through rethrow
            // unchanged.
            types = Sets.of(Class.forName("io.quarkus.hibernate.validator.runtime.ValidatorProvider", false, cl), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2add03542ce385de9ae43b9b37d1137370f8aaf2";
    }

    @Override
    public Object get() {
        // The Supplier side hands out this bean descriptor itself, not a ValidatorProvider
        // instance.
        return this;
    }

    @Override
    public ValidatorProvider create(CreationalContext<ValidatorProvider> creationalContext) {
        ValidatorProvider instance = new ValidatorProvider();
        return instance;
    }

    @Override
    public ValidatorProvider get(CreationalContext<ValidatorProvider> creationalContext) {
        // The caller's creationalContext is not used; a fresh one bound to this bean is passed so
        // the Singleton context can call create on first use.
        return Arc.container()
                .getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl<ValidatorProvider>(this));
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return ValidatorProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o instanceof InjectableBean<?>) {
            // Any InjectableBean reporting the same identifier counts as equal, even a different
            // object, and the constant hashCode keeps that consistent.
            return "2add03542ce385de9ae43b9b37d1137370f8aaf2".equals(((InjectableBean<?>) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1877181117;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
