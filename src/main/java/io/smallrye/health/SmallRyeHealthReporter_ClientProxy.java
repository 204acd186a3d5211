/*
 * Stands in for the application-scoped SmallRyeHealthReporter at injection points. The constructor
 * resolves the bean by identifier and caches the active context for its scope. Each overridden
 * method forwards to the current contextual instance, using the superclass only while bean is null
 * during superclass construction.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.OutputStream;
import java.util.Map;

// Client proxy of the application-scoped SmallRyeHealthReporter; delegates what the Quarkus health handlers and
// recorder call.
public class SmallRyeHealthReporter_ClientProxy extends SmallRyeHealthReporter implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public SmallRyeHealthReporter_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // bean.getScope() throws if the identifier names no registered bean.
    this.context = container.getActiveContext(bean.getScope());
  }

  private SmallRyeHealthReporter arc$delegate() {
    // Looked up on every call, so each call reaches the instance the application context currently
    // holds.
    return (SmallRyeHealthReporter) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public SmallRyeHealth getHealth() {
    return bean != null ? arc$delegate().getHealth() : super.getHealth();
  }

  public SmallRyeHealth getLiveness() {
    return bean != null ? arc$delegate().getLiveness() : super.getLiveness();
  }

  public SmallRyeHealth getReadiness() {
    return bean != null ? arc$delegate().getReadiness() : super.getReadiness();
  }

  public SmallRyeHealth getStartup() {
    return bean != null ? arc$delegate().getStartup() : super.getStartup();
  }

  public SmallRyeHealth getWellness() {
    return bean != null ? arc$delegate().getWellness() : super.getWellness();
  }

  /**
   * The group name passes through unchanged; the delegate resolves which checks belong to it.
   */
  public SmallRyeHealth getHealthGroup(String group) {
    return bean != null ? arc$delegate().getHealthGroup(group) : super.getHealthGroup(group);
  }

  public SmallRyeHealth getHealthGroups() {
    return bean != null ? arc$delegate().getHealthGroups() : super.getHealthGroups();
  }

  /**
   * The delegate writes the report to the caller's stream.
   */
  public void reportHealth(OutputStream out, SmallRyeHealth health) {
    if (bean != null) {
      arc$delegate().reportHealth(out, health);
    } else {
      super.reportHealth(out, health);
    }
  }

  /**
   * Changes state on the shared reporter instance, so later reports from every injection point
   * reflect it.
   */
  public void setAdditionalProperties(Map<String, String> properties) {
    if (bean != null) {
      arc$delegate().setAdditionalProperties(properties);
    } else {
      super.setAdditionalProperties(properties);
    }
  }

  /**
   * Likewise applied to the shared instance, so every caller's later reports see the new
   * configuration.
   */
  public void setHealthChecksConfigs(Map<String, Boolean> configs) {
    if (bean != null) {
      arc$delegate().setHealthChecksConfigs(configs);
    } else {
      super.setHealthChecksConfigs(configs);
    }
  }

  /**
   * Forwarded so logs show the real reporter.
   */
  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
