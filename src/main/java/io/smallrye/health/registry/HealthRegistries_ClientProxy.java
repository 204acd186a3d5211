/*
 * Extends HealthRegistries so it can be injected wherever that type is expected. Each registry
 * getter and toString is forwarded to the contextual instance, which is looked up on every call.
 * The bean and its active context are fixed once, in the constructor, from the identifier passed
 * in.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.HealthRegistry;

// Client proxy of the application-scoped HealthRegistries.
public class HealthRegistries_ClientProxy extends HealthRegistries implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public HealthRegistries_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = container.getActiveContext(bean.getScope());
  }

  /**
   * Resolves the instance per call rather than caching it, so the proxy always reaches the
   * instance the application context currently holds.
   */
  private HealthRegistries arc$delegate() {
    return (HealthRegistries) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public HealthRegistry getLivenessRegistry() {
    // bean is still null if this runs while the HealthRegistries constructor executes, before this
    // class assigns it. In that case the inherited method runs on the proxy itself. The other
    // getters and toString follow the same rule.
    return bean != null ? arc$delegate().getLivenessRegistry() : super.getLivenessRegistry();
  }

  public HealthRegistry getReadinessRegistry() {
    return bean != null ? arc$delegate().getReadinessRegistry() : super.getReadinessRegistry();
  }

  public HealthRegistry getStartupRegistry() {
    return bean != null ? arc$delegate().getStartupRegistry() : super.getStartupRegistry();
  }

  public HealthRegistry getWellnessRegistry() {
    return bean != null ? arc$delegate().getWellnessRegistry() : super.getWellnessRegistry();
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
