/*
 * Stands in for the application-scoped PersistProvider wherever it is injected. Each overridden
 * call fetches the current contextual instance from the active application context and forwards
 * the call to it, so the proxy holds no PersistProvider state of its own. When bean is null, each
 * method falls back to the superclass implementation on this object.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.Persist;

/**
 * Arc client proxy delegating to the application-scoped {@link PersistProvider} instance.
 */
public class PersistProvider_ClientProxy extends PersistProvider implements ClientProxy {
  private final InjectableBean<PersistProvider> bean;

  private final InjectableContext context;

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean<PersistProvider> arc_bean() {
    return bean;
  }

  /**
   * The instance is resolved on every call rather than cached, so the proxy always reaches
   * whatever instance the application context currently holds.
   */
  private PersistProvider arc$delegate() {
    InjectableBean<PersistProvider> bean = this.bean;
    return (PersistProvider) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public void closeBackend(Backend backend) throws Exception {
    if (bean != null) {
      this.arc$delegate().closeBackend(backend);
    } else {
      super.closeBackend(backend);
    }
  }

  @Override
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public Persist produceWithInitializedRepository(Persist delegate) {
    if (bean != null) {
      return this.arc$delegate().produceWithInitializedRepository(delegate);
    } else {
      return super.produceWithInitializedRepository(delegate);
    }
  }

  @Override
  public Persist producePersist() {
    if (bean != null) {
      return this.arc$delegate().producePersist();
    } else {
      return super.producePersist();
    }
  }

  @Override
  public Backend produceBackend() {
    if (bean != null) {
      return this.arc$delegate().produceBackend();
    } else {
      return super.produceBackend();
    }
  }

  /**
   * Takes the bean identifier, then resolves the bean and its active scope context once. The bean
   * must already be registered in the container.
   */
  public PersistProvider_ClientProxy(String beanId) {
    ArcContainer arcContainer = Arc.container();
    InjectableBean injectableBean = arcContainer.bean(beanId);
    this.bean = injectableBean;
    this.context = arcContainer.getActiveContext(injectableBean.getScope());
  }
}
