/*
 * Exposes the SmallRyeThreadContext returned by
 * SmallRyeContextPropagationProvider.getAllThreadContext() as a singleton default bean, which
 * yields to any other enabled bean of a matching type. get hands off to the active Singleton
 * context, and that context calls create on first use. create borrows a temporary provider from
 * the declaring bean, calls the producer method, then destroys the provider, so only the thread
 * context it returned is kept.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.context.SmallRyeThreadContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

// Bean of the singleton, default ThreadContext produced by SmallRyeContextPropagationProvider.getAllThreadContext().
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean
    implements InjectableBean, Supplier {
  private final Set types = Sets.of(ThreadContext.class, Object.class, SmallRyeThreadContext.class);
  /**
   * Resolved on each create and getDeclaringBean call rather than at construction, so the
   * declaring bean only needs to exist by the time the first instance is made.
   */
  private final Supplier declaringProviderSupplier;

  public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
      Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  public String getIdentifier() {
    return "aae49735de9751589ef161fe3527821f203be213";
  }

  public Object get() {
    return this;
  }

  public SmallRyeThreadContext create(CreationalContext context) {
    // This creational context is owned by this bean and holds the borrowed provider and any
    // dependents it makes, so the destroy call below releases exactly those.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
    Object provider = declaringBean.get(declaringContext);
    SmallRyeThreadContext threadContext = ((SmallRyeContextPropagationProvider) provider).getAllThreadContext();
    // The provider is only needed for this single call and is destroyed before the result is
    // returned.
    declaringBean.destroy(provider, declaringContext);
    return threadContext;
  }

  public SmallRyeThreadContext get(CreationalContext context) {
    // The caller's context argument is ignored; the singleton gets its own creational context, so
    // its lifecycle does not depend on whoever requested it first.
    return (SmallRyeThreadContext) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return SmallRyeContextPropagationProvider.class;
  }

  public boolean isDefaultBean() {
    // As a default bean, it is used only when no other enabled bean can satisfy the injection
    // point.
    return true;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 848977616;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
