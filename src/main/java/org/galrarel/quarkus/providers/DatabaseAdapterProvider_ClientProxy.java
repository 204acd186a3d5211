/*
 * Stands in for the application-scoped DatabaseAdapterProvider. It resolves its bean and that
 * scope's active context once, when it is built. After that it routes each call to the current
 * contextual instance.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/**
 * ArC generated client proxy.
 *
 * <p>Proxy for bean: {@link org.galrarel.quarkus.providers.DatabaseAdapterProvider_Bean}
 */
public class DatabaseAdapterProvider_ClientProxy extends DatabaseAdapterProvider implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DatabaseAdapterProvider_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // The context is captured here and is not refreshed on later calls.
    this.context = container.getActiveContext(this.bean.getScope());
  }

  private DatabaseAdapterProvider delegate() {
    return (DatabaseAdapterProvider)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public DatabaseAdapter produceDatabaseAdapter() {
    // bean is null only while the DatabaseAdapterProvider constructor runs, before this
    // constructor assigns it; in that window the superclass method runs instead of a delegate
    // lookup.
    return bean != null ? delegate().produceDatabaseAdapter() : super.produceDatabaseAdapter();
  }

  @Override
  public String toString() {
    return bean != null ? delegate().toString() : super.toString();
  }
}
