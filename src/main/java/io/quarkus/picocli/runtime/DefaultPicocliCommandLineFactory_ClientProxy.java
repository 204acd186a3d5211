/*
 * Stands in for the application-scoped DefaultPicocliCommandLineFactory. The constructor looks up
 * the bean by identifier and keeps the container's active context for that bean's scope. Each call
 * to create or toString is then forwarded to the instance that this context holds for the bean.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import picocli.CommandLine;

// Client proxy of DefaultPicocliCommandLineFactory (no no-arg constructor here: the super one only assigns fields).
public class DefaultPicocliCommandLineFactory_ClientProxy extends DefaultPicocliCommandLineFactory implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public DefaultPicocliCommandLineFactory_ClientProxy(String beanId) {
    // Nulls are enough for the inherited fields, because the overridden create and toString
    // forward to the real instance whenever a bean is present.
    super(null, null, null);
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = container.getActiveContext(bean.getScope());
  }

  private DefaultPicocliCommandLineFactory arc$delegate() {
    return (DefaultPicocliCommandLineFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public CommandLine create() {
    return bean != null ? arc$delegate().create() : super.create();
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
