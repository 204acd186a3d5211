/*
 * Delivers the event fired before the application context is destroyed to
 * VertxProducer.undeployVerticles, passing the event payload and a BeanManager. The observed type
 * is Object, so only the BeforeDestroyed(ApplicationScoped) qualifier filters which events arrive.
 * notify finds the declaring VertxProducer in the still-active application context, or creates it
 * if absent. It then obtains a BeanManager from its own provider, calls the method on the real
 * instance, and finally releases its temporary creational context.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed_ArcAnnotationLiteral;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.spi.BeanManager;
import javax.enterprise.inject.spi.EventContext;

// Observer of @BeforeDestroyed(ApplicationScoped.class): VertxProducer.undeployVerticles(event, beanManager).
public class VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49 implements InjectableObserverMethod {
  /**
   * The only filter on delivery is this qualifier, naming the application scope being torn down.
   */
  private final Set qualifiers = Sets.of(new BeforeDestroyed_ArcAnnotationLiteral(ApplicationScoped.class));
  private final Supplier declaringProviderSupplier;
  /**
   * Built once per observer and reused for every notification.
   */
  private final InjectableReferenceProvider beanManagerProvider = new BeanManagerProvider();

  public VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  public Type getObservedType() {
    return Object.class;
  }

  public Set getObservedQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return VertxProducer.class;
  }

  public void notify(EventContext eventContext) {
    // This context has no owning bean; it only holds dependents created for the BeanManager
    // argument, and is released after the call.
    CreationalContextImpl creationalContext = new CreationalContextImpl(null);
    InjectableBean declaringBean = (InjectableBean) declaringProviderSupplier.get();
    InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
    // The application context must still be active when the event arrives; otherwise no producer
    // can be found, and the notification fails immediately.
    if (context == null) {
      throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
    }
    // The existing instance is fetched first, without a creational context. For example, if
    // nothing ever used VertxProducer, this returns null and the next line creates an instance
    // owned by the context, just to receive this event.
    Object producer = context.get(declaringBean);
    if (producer == null) {
      producer = context.get(declaringBean, new CreationalContextImpl(declaringBean));
    }
    // A child of the local context, so any dependents made for the BeanManager are released with
    // it.
    BeanManager beanManager = (BeanManager) beanManagerProvider.get(CreationalContextImpl.child(creationalContext));
    ((VertxProducer) producer).undeployVerticles(eventContext.getEvent(), beanManager);
    // This line runs only when undeployVerticles returns normally; an exception from that method
    // propagates before this point.
    creationalContext.release();
  }

  public String getDeclaringBeanIdentifier() {
    // This must equal VertxProducer_Bean's identifier; it is what links this observer to its
    // declaring bean.
    return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
  }

  public String toString() {
    return "Observer [method=io.quarkus.vertx.runtime.VertxProducer#undeployVerticles(java.lang.Object,javax.enterprise.inject.spi.BeanManager)]";
  }
}
