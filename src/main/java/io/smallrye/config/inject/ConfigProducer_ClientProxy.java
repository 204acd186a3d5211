/*
 * Stands in for the application-scoped ConfigProducer at injection points. The constructor
 * resolves the bean by identifier and caches the active context for its scope. Each overridden
 * method looks up the current contextual instance and forwards to it.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.inject.spi.InjectionPoint;

// Client proxy of the application-scoped ConfigProducer; delegates the producer method kept here (String properties).
public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public ConfigProducer_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // bean.getScope() throws if the identifier names no registered bean, so the proxy must only be
    // built with a known identifier.
    this.context = container.getActiveContext(bean.getScope());
  }

  private ConfigProducer arc$delegate() {
    // No instance is cached here; every call asks the application context, which creates the
    // instance on first use.
    return (ConfigProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public String produceStringConfigProperty(InjectionPoint injectionPoint) {
    // The bean field is still null while the superclass constructor runs, so a call made from
    // there takes the super branch instead of dereferencing null.
    return bean != null ? arc$delegate().produceStringConfigProperty(injectionPoint) : super.produceStringConfigProperty(injectionPoint);
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
