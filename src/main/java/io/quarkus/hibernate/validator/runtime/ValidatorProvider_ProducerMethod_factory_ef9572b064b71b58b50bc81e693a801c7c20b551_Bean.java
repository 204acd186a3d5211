/*
 * Exposes the HibernateValidatorFactory returned by ValidatorProvider.factory() as a named
 * singleton producer bean. The constructor keeps a supplier for the declaring ValidatorProvider
 * bean. create calls that supplier's provider to reach a ValidatorProvider and then calls
 * factory() on it. get routes through the active Singleton context, so create runs only when that
 * context has no instance yet. The bean answers to its name and to the Default and Any qualifiers.
 * It also answers to each listed type, so injection points typed as AutoCloseable,
 * ValidatorFactory or HibernateValidatorFactory resolve here.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Named_ArcAnnotationLiteral;
import javax.inject.Singleton;

import org.hibernate.validator.HibernateValidatorFactory;

public class ValidatorProvider_ProducerMethod_factory_ef9572b064b71b58b50bc81e693a801c7c20b551_Bean implements InjectableBean<HibernateValidatorFactory>, Supplier<Object> {
  private final Set<Type> types;

  private final Set<Annotation> qualifiers;

  /**
   * Held as a supplier and called only from create and getDeclaringBean, never from the
   * constructor.
   */
  private final Supplier<InjectableReferenceProvider<ValidatorProvider>> declaringProviderSupplier;

  public ValidatorProvider_ProducerMethod_factory_ef9572b064b71b58b50bc81e693a801c7c20b551_Bean(
      Supplier<InjectableReferenceProvider<ValidatorProvider>> declaringProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // AutoCloseable sits beside the validator factory types, so the produced factory can also be
      // injected by that type; the two Hibernate types load by name without initialization.
      types = Sets.of(AutoCloseable.class, Class.forName("javax.validation.ValidatorFactory", false, cl),
          Class.forName("org.hibernate.validator.HibernateValidatorFactory", false, cl), Object.class);
      // The Named value matches the string getName returns, so lookup by name and by qualifier
      // find the same bean.
      qualifiers = Sets.of(new Named_ArcAnnotationLiteral("quarkus-hibernate-validator-factory"),
          Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "9bc2fc51210d73607c00b3d8a8d12923ecac2229";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public HibernateValidatorFactory create(CreationalContext<HibernateValidatorFactory> creationalContext) {
    // The declaring ValidatorProvider is obtained through its own provider; when that provider is
    // ValidatorProvider_Bean, this yields its one shared singleton. factory() then builds the
    // result. The passed creationalContext is not used, and a new one tied to this bean is made
    // instead.
    return ((ValidatorProvider) ((InjectableReferenceProvider) declaringProviderSupplier.get())
        .get(new CreationalContextImpl<HibernateValidatorFactory>(this))).factory();
  }

  @SuppressWarnings("unchecked")
  @Override
  public HibernateValidatorFactory get(CreationalContext<HibernateValidatorFactory> creationalContext) {
    // The cast is unchecked because the Singleton context returns whatever create produced for
    // this bean.
    return (HibernateValidatorFactory) Arc.container().getActiveContext(Singleton.class).get(this,
        new CreationalContextImpl<HibernateValidatorFactory>(this));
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
  public InjectableBean<?> getDeclaringBean() {
    // The cast only succeeds when the supplied provider is itself an InjectableBean, otherwise a
    // ClassCastException is thrown here.
    return (InjectableBean<?>) declaringProviderSupplier.get();
  }

  @Override
  public Class<?> getBeanClass() {
    return ValidatorProvider.class;
  }

  @Override
  public String getName() {
    return "quarkus-hibernate-validator-factory";
  }

  @Override
  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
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
      // Equality depends only on the identifier string, and the fixed hashCode agrees with it.
      return "9bc2fc51210d73607c00b3d8a8d12923ecac2229".equals(((InjectableBean<?>) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return 1560072030;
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
