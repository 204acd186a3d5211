/*
 * Describes LocaleResolversWrapper to the Arc container as a named singleton and builds it with
 * its resolvers field filled in. The constructor prepares an InstanceProvider for
 * Instance<LocaleResolver> once and wraps it in a fixed supplier. create instantiates the wrapper,
 * asks that provider for an Instance and assigns it straight to the field. get sends callers
 * through the active Singleton context, which calls create only when it holds no instance. The
 * bean also lists LocaleResolver among its types, so it can satisfy injection points asking for
 * that interface.
 */
package io.quarkus.hibernate.validator.runtime.locale;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Named_ArcAnnotationLiteral;
import javax.inject.Singleton;

import org.hibernate.validator.spi.messageinterpolation.LocaleResolver;

public class LocaleResolversWrapper_Bean implements InjectableBean<LocaleResolversWrapper>, Supplier<Object> {
    private final Set<Type> types;

    private final Set<Annotation> qualifiers;

    /**
     * Built once in the constructor and reused by every create call, so each wrapper's Instance
     * comes from the same provider.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier;

    @SuppressWarnings("unchecked")
    public LocaleResolversWrapper_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set<Annotation> injectionPointQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // The provider is given the whole injection point: the parameterized type
            // Instance<LocaleResolver>, the default qualifiers, this bean as owner, the @Inject
            // annotation and the resolvers field found by reflection. The field lookup therefore
            // happens once, at construction, and any failure there leaves through rethrow.
            injectProviderSupplier = new FixedValueSupplier<InjectableReferenceProvider<Object>>(
                    (InjectableReferenceProvider) new InstanceProvider<>(
                            new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false,
                                    Thread.currentThread().getContextClassLoader()),
                                    new Type[] { Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver",
                                            false, Thread.currentThread().getContextClassLoader()) }),
                            injectionPointQualifiers, this, new HashSet<>(Arrays.asList(InjectLiteral.INSTANCE)),
                            Reflections.findField(LocaleResolversWrapper.class,
                                    "resolvers"),
                            -1));
            // Listing LocaleResolver beside the wrapper's own class and Object lets resolution by
            // that interface select this bean as well.
            types = Sets.of(Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, cl),
                    Object.class,
                    Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver", false, cl));
            qualifiers = Sets.of(new Named_ArcAnnotationLiteral("locale-resolver-wrapper"), Default.Literal.INSTANCE,
                    Any.Literal.INSTANCE);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2a140ffcf73f5c4f660fb57fb1539bafc21d51c1";
    }

    @Override
    public Object get() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public LocaleResolversWrapper create(CreationalContext<LocaleResolversWrapper> creationalContext) {
        // The wrapper is created first and its field filled afterwards, so resolvers is unset
        // until the assignment below completes.
        LocaleResolversWrapper instance = new LocaleResolversWrapper();
        try {
            InjectableReferenceProvider<Object> injectProvider = injectProviderSupplier.get();
            // The field is written directly rather than through a setter. The child creational
            // context is derived from the one passed to create, linking what the Instance needs to
            // this wrapper's creation.
            instance.resolvers = (Instance<LocaleResolver>) injectProvider
                    .get(CreationalContextImpl.child(injectProvider, creationalContext));

        } catch (RuntimeException e) {
            // Only RuntimeException is caught. It is rewrapped with a message naming the field and
            // its declared type and keeps the cause, so a failed injection points at this field.
            throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<org.hibernate.validator.spi.messageinterpolation.LocaleResolver> io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper.resolvers",
                    e);
        }
        return instance;
    }

    @Override
    public LocaleResolversWrapper get(CreationalContext<LocaleResolversWrapper> creationalContext) {
        // As in the other beans, the caller's context is unused and a fresh one bound to this bean
        // goes to the Singleton context.
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<LocaleResolversWrapper>(this));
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
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return LocaleResolversWrapper.class;
    }

    @Override
    public String getName() {
        return "locale-resolver-wrapper";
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
            // Any InjectableBean with the same identifier is equal, which fits the constant
            // hashCode.
            return "2a140ffcf73f5c4f660fb57fb1539bafc21d51c1".equals(((InjectableBean<?>) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1253673816;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Throws the original Throwable unchanged; callers write throw rethrow(e) so the compiler
        // treats the catch block as ending there.
        throw (T) t;
    }
}
