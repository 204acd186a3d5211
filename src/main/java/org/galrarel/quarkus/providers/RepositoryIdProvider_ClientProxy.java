/*
 * Stands in for the application-scoped RepositoryIdProvider at injection points. Each call fetches
 * the current contextual instance from the application context and forwards to it. The bean and
 * its context are resolved once, in the constructor, from the identifier that
 * RepositoryIdProvider_Bean passes in.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.storage.common.config.StoreConfig;

/**
 * ClientProxy implementation for {@link RepositoryIdProvider}, the {@link InjectableBean}'s {@link
 * InjectableBean#getScope() scope} is {@link javax.enterprise.context.ApplicationScoped}.
 */
public class RepositoryIdProvider_ClientProxy extends RepositoryIdProvider implements ClientProxy {

  private final InjectableBean bean;

  private final InjectableContext context;

  public RepositoryIdProvider_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // The context is taken from the bean's scope when the proxy is built, so the container must be
    // running and that scope active at that moment.
    this.context = container.getActiveContext(this.bean.getScope());
  }

  private RepositoryIdProvider arc$delegate() {
    // The application context returns its instance for the bean and creates it through the bean on
    // first use.
    return (RepositoryIdProvider) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  /** Delegates to the contextual instance, or to the superclass if no bean is set. */
  @Override
  public String produceRepositoryId(
      StoreConfig storeConfig,
      QuarkusVersionStoreAdvancedConfig advancedConfig) {
    if (bean != null) {
      return arc$delegate()
          .produceRepositoryId(
              storeConfig,
              advancedConfig);
    }
    return super.produceRepositoryId(
        storeConfig,
        advancedConfig);
  }

  @Override
  public Object arc_contextualInstance() {
    // Lets holders such as producer-method beans reach the real instance behind this proxy.
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public String toString() {
    if (bean != null) {
      // Forwarding makes the proxy print the same text as the underlying instance.
      return arc$delegate().toString();
    }
    return super.toString();
  }
}
