/*
 * Registers the Backend produced by PersistProvider.produceBackend as a singleton bean, and runs
 * both the producer and its matching disposal. create and destroy each reach the declaring
 * PersistProvider through the supplier handed to the constructor, unwrap its client proxy to the
 * real instance, and call produceBackend or closeBackend on it. get does not call create directly:
 * it asks the active singleton context, which calls create only when it holds no instance yet, so
 * all callers share one Backend.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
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
import javax.inject.Singleton;

import org.galrarel.versioned.storage.common.persist.Backend;

/**
 * Arc bean for the singleton {@link Backend} produced by {@link PersistProvider#produceBackend()}.
 */
public class PersistProvider_ProducerMethod_produceBackend_daa6710ffe49519d3bd16c008903c2807397370b_Bean implements InjectableBean<Backend>, Supplier {
  private final Set<Type> types;

  private final Supplier<InjectableBean<?>> declaringProviderSupplier;

  @Override
  public Object get() {
    return this;
  }

  /**
   * Closes the backend through the producer's closeBackend, then releases the temporary context
   * used to reach PersistProvider and finally the backend's own creational context. Exceptions,
   * including checked ones from closeBackend, are rethrown unwrapped.
   */
  public void destroy(Backend instance, CreationalContext<Backend> creationalContext) {
    try {
      InjectableReferenceProvider declaringBeanInstanceProvider =
          (InjectableReferenceProvider) this.declaringProviderSupplier.get();
      CreationalContextImpl declaringBeanInstanceContext =
          new CreationalContextImpl(null);
      // Unwrapping with arc_contextualInstance means closeBackend runs on the real
      // application-scoped instance rather than through the proxy.
      PersistProvider persistProvider =
          (PersistProvider) ((ClientProxy) declaringBeanInstanceProvider.get(
              declaringBeanInstanceContext)).arc_contextualInstance();
      persistProvider.closeBackend(instance);
      declaringBeanInstanceContext.release();
      creationalContext.release();
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  @Override
  public String getIdentifier() {
    return "2509da729a1172b648886df9415aeef30443d189";
  }

  @Override
  public Backend create(CreationalContext<Backend> creationalContext) {
    InjectableReferenceProvider declaringBeanInstanceProvider =
        (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    CreationalContextImpl declaringBeanInstanceContext =
        new CreationalContextImpl(this);
    PersistProvider persistProvider =
        (PersistProvider) ((ClientProxy) declaringBeanInstanceProvider.get(
            declaringBeanInstanceContext)).arc_contextualInstance();
    // The Backend comes straight from the producer method. Caching it is left to the singleton
    // context used in get.
    return persistProvider.produceBackend();
  }

  @Override
  public Backend get(CreationalContext<Backend> creationalContext) {
    ArcContainer arc = Arc.container();
    CreationalContextImpl singletonContext =
        new CreationalContextImpl(this);
    // The singleton context returns its existing instance, or calls create once with
    // singletonContext and keeps the result.
    Object instance = arc.getActiveContext(this.getScope()).get(this, singletonContext);
    return (Backend) instance;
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
    return PersistProvider.class;
  }

  @Override
  public InjectableBean<?> getDeclaringBean() {
    // Returns the PersistProvider bean supplied at construction, the bean that declares
    // produceBackend.
    return declaringProviderSupplier.get();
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
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Same identity rule as the declaring bean: any InjectableBean with this identifier is equal.
    if (o instanceof InjectableBean) {
      return "2509da729a1172b648886df9415aeef30443d189".equals(((InjectableBean) o).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return -1665483897;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  public PersistProvider_ProducerMethod_produceBackend_daa6710ffe49519d3bd16c008903c2807397370b_Bean(Supplier<InjectableBean<?>> supplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

      this.declaringProviderSupplier = supplier;
      // Listing AutoCloseable and Object alongside Backend lets injection points of any of these
      // three types match this bean.
      this.types = Sets.of(new Class[] {AutoCloseable.class,Class.forName("org.galrarel.versioned.storage.common.persist.Backend", false, classLoader),Object.class,});
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  /** Rethrows any throwable, including checked ones, without wrapping it. */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
