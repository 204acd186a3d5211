/*
 * Subclass of the client producer that injection points receive in place of the real producer.
 * Every public method shown forwards to the application-scoped producer instance found through the
 * container. As a result, the setters, add methods and session factory methods all act on one
 * shared object, whichever proxy reference is used. Before bean is assigned, calls run the
 * inherited code on the proxy itself.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;
import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;

public class CassandraClientProducer_ClientProxy extends CassandraClientProducer implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public CassandraClientProducer_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanId);
    this.bean = bean;
    // Finds the bean by identifier and keeps the active context for its scope. A missing bean
    // makes bean.getScope() throw, so construction fails.
    this.context = container.getActiveContext(bean.getScope());
  }

  private CassandraClientProducer arc$delegate() {
    // Fetched on each call rather than stored, so changes made through the setters and add methods
    // reach the context's instance.
    return (CassandraClientProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public QuarkusCqlSession produceQuarkusCqlSession(
      CompletionStage<QuarkusCqlSession> stage,
      CassandraClientConfig config) throws ExecutionException, InterruptedException {
    // The delegate's checked ExecutionException and InterruptedException pass through unchanged,
    // as the signature declares.
    return bean != null ? arc$delegate().produceQuarkusCqlSession(stage,config) : super.produceQuarkusCqlSession(stage,config);
  }

  @Override
  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }

  @Override
  public void addNodeStateListenerClass(String fullyQualifiedClassName) {
    // bean is null only while the superclass constructor runs. In that window the inherited method
    // changes the proxy object's own state, not the delegate's.
    if (bean != null) {
      arc$delegate().addNodeStateListenerClass(fullyQualifiedClassName);
    } else {
      super.addNodeStateListenerClass(fullyQualifiedClassName);
    }
  }

  @Override
  public void setProtocolCompression(String protocolCompression) {
    // Follows the same rule: forward to the delegate once bean is set, otherwise use the inherited
    // setter.
    if (bean != null) {
      arc$delegate().setProtocolCompression(protocolCompression);
    } else {
      super.setProtocolCompression(protocolCompression);
    }
  }

  @Override
  public void setMetricRegistry(Object metricRegistry) {
    if (bean != null) {
      arc$delegate().setMetricRegistry(metricRegistry);
    } else {
      super.setMetricRegistry(metricRegistry);
    }
  }

  @Override
  public boolean isProduced() {
    // The answer comes from the shared delegate, so every proxy reports the same produced state.
    return bean != null ? arc$delegate().isProduced() : super.isProduced();
  }

  @Override
  public void setMetricsFactoryClassName(String metricsFactoryClassName) {
    if (bean != null) {
      arc$delegate().setMetricsFactoryClassName(metricsFactoryClassName);
    } else {
      super.setMetricsFactoryClassName(metricsFactoryClassName);
    }
  }

  @Override
  public CompletionStage<QuarkusCqlSession> produceQuarkusCqlSessionStage(CassandraClientConfig cqlClientConfig,
      EventLoopGroup eventLoopGroup) {
    // Both arguments are passed through unchanged, and the stage returned is exactly the one the
    // delegate returns.
    return bean != null ? arc$delegate().produceQuarkusCqlSessionStage(cqlClientConfig,eventLoopGroup) : super.produceQuarkusCqlSessionStage(cqlClientConfig,eventLoopGroup);
  }

  @Override
  public Uni<QuarkusCqlSession> produceQuarkusCqlSessionUni(CompletionStage<QuarkusCqlSession> stage) {
    // The stage passed in is handed straight to the delegate, which builds the Uni from it.
    return bean != null ? arc$delegate().produceQuarkusCqlSessionUni(stage) : super.produceQuarkusCqlSessionUni(stage);
  }

  @Override
  public void addRequestTrackerClass(String fullyQualifiedClassName) {
    // Class names are forwarded as given; the proxy does no checking of its own.
    if (bean != null) {
      arc$delegate().addRequestTrackerClass(fullyQualifiedClassName);
    } else {
      super.addRequestTrackerClass(fullyQualifiedClassName);
    }
  }

  @Override
  public void addSchemaChangeListenerClass(String fullyQualifiedClassName) {
    if (bean != null) {
      arc$delegate().addSchemaChangeListenerClass(fullyQualifiedClassName);
    } else {
      super.addSchemaChangeListenerClass(fullyQualifiedClassName);
    }
  }
}
