/*
 * Forwards each configurer call to the current instance in the bean's context. The constructor
 * resolves the bean by id, and its active context, once. Every forwarded call then asks that
 * context for the instance again.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class PostgreSQLAgroalConnectionConfigurer_ClientProxy extends PostgreSQLAgroalConnectionConfigurer implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public PostgreSQLAgroalConnectionConfigurer_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The context is resolved here, so the bean's scope must have an active context when the proxy
    // is built.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private PostgreSQLAgroalConnectionConfigurer arc$delegate() {
    // No field caches the instance; each call goes back to the context.
    return (PostgreSQLAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public void disableSslSupport(String databaseKind, AgroalDataSourceConfigurationSupplier dataSourceConfiguration) {
    // bean is null only before this constructor assigns it, for example if the superclass
    // constructor calls this method. In that case the call runs on the proxy's own inherited code.
    if (bean != null) {
      arc$delegate().disableSslSupport(databaseKind, dataSourceConfiguration);
    } else {
      super.disableSslSupport(databaseKind, dataSourceConfiguration);
    }
  }

  public void setExceptionSorter(String databaseKind, AgroalDataSourceConfigurationSupplier dataSourceConfiguration) {
    if (bean != null) {
      arc$delegate().setExceptionSorter(databaseKind, dataSourceConfiguration);
    } else {
      super.setExceptionSorter(databaseKind, dataSourceConfiguration);
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
