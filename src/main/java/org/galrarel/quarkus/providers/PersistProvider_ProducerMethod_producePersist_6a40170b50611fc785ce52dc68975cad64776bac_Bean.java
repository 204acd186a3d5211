/*
 * Registers with the container a singleton-scoped Persist bean whose instance comes from calling
 * producePersist on the PersistProvider bean. The constructor fixes the bean types (Persist and
 * Object) and the Default and Any qualifiers. The container calls get, which asks the active
 * Singleton context for the instance; that context calls create when it holds none yet. create
 * reaches the declaring provider through the supplier given to the constructor, unwraps its client
 * proxy and invokes the producer method. Equality rests on the identifier string alone.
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

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

import org.galrarel.versioned.storage.common.persist.Persist;

public class PersistProvider_ProducerMethod_producePersist_6a40170b50611fc785ce52dc68975cad64776bac_Bean
    implements InjectableBean, Supplier {

  private final Set types;

  private final Set qualifiers;

  private final Supplier declaringProviderSupplier;

  public PersistProvider_ProducerMethod_producePersist_6a40170b50611fc785ce52dc68975cad64776bac_Bean(
      Supplier declaringProviderSupplier) {
    try {
      // Class.forName is called with initialize=false and the context class loader, so Persist is
      // only loaded for the type set and its static initializers do not run here.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;

      this.types =
          Sets.of(
              Class.forName(
                  "org.galrarel.versioned.storage.common.persist.Persist", false, classLoader),
              Object.class);

      this.qualifiers = Sets.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    } catch (Throwable t) {
      // Class.forName can throw a checked ClassNotFoundException; rethrow lets it leave the
      // constructor unwrapped.
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "c1ba4af42bdd9e1faaa206163e15fe5c1252c3f6";
  }

  public Persist create(CreationalContext creationalContext) {
    // The declaring provider bean is looked up with a fresh context owned by this bean.
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    Object providerInstance =
        ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(ctx);
    // The provider reference must be a client proxy, or this cast throws ClassCastException;
    // arc_contextualInstance then gives the underlying PersistProvider, so producePersist runs on
    // the real instance rather than through the proxy.
    ClientProxy proxy = (ClientProxy) providerInstance;

    return ((org.galrarel.quarkus.providers.PersistProvider)
                proxy.arc_contextualInstance())
            .producePersist();
  }

  @Override
  public Persist get(CreationalContext creationalContext) {
    ArcContainer container = Arc.container();
    CreationalContextImpl ctx = new CreationalContextImpl(this);
    // The Singleton context returns the instance it holds for this bean and calls create only when
    // it has none, so producePersist is not run again for every injection.
    return (org.galrarel.versioned.storage.common.persist.Persist)
        container.getActiveContext(javax.inject.Singleton.class).get(this, ctx);
  }

  public Object get() {
    // The Supplier view yields the bean itself, not a Persist instance.
    return this;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return org.galrarel.quarkus.providers.PersistProvider.class;
  }

  public Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o != null) {
        if (o instanceof InjectableBean) {
          InjectableBean other = (InjectableBean) o;
          // Any InjectableBean with the same identifier counts as equal, whatever its class.
          return "c1ba4af42bdd9e1faaa206163e15fe5c1252c3f6".equals(other.getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    // The hash is a constant because equals depends only on the fixed identifier, which keeps the
    // two consistent.
    return 1766214518;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T erases to Throwable, so the original throwable, checked or not, propagates
    // unchanged; the RuntimeException return type only allows callers to write throw rethrow(t).
    throw (T) t;
  }
}
