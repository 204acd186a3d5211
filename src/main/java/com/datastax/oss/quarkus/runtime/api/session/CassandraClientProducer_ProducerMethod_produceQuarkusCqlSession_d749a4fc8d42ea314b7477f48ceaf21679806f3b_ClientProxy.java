/*
 * Stands in for the application-scoped QuarkusCqlSession bean. Every call resolves the current
 * contextual instance through arc$delegate and forwards to it, so holders of the proxy never keep
 * the session itself. The constructor finds the bean by identifier and keeps that bean's active
 * context. Each forwarded call then asks ClientProxies for the instance in that context.
 * arc_contextualInstance and arc_bean give container code the resolved session and the bean.
 */
package com.datastax.oss.quarkus.runtime.api.session;

import com.datastax.oss.driver.api.core.CqlIdentifier;
import com.datastax.oss.driver.api.core.context.DriverContext;
import com.datastax.oss.driver.api.core.metadata.Metadata;
import com.datastax.oss.driver.api.core.metrics.Metrics;
import com.datastax.oss.driver.api.core.session.Request;
import com.datastax.oss.driver.api.core.type.reflect.GenericType;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;
import java.util.concurrent.CompletionStage;

// Delegates the abstract Session methods; the interfaces' default methods build on them
public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_ClientProxy implements ClientProxy, QuarkusCqlSession {

  /**
   * Bean found by identifier in the constructor, so the proxy only works once the container holds
   * a bean under that identifier.
   */
  private final InjectableBean bean;
  /**
   * Context for the bean's scope, fetched once when the proxy is built and reused for every
   * forwarded call.
   */
  private final InjectableContext context;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    context = Arc.container().getActiveContext(bean.getScope());
  }

  /**
   * Runs on every forwarded method rather than being cached. The cast relies on the bean producing
   * a QuarkusCqlSession.
   */
  private QuarkusCqlSession arc$delegate() {
    return (QuarkusCqlSession) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Type arguments pass through unchanged; the delegate decides how the request runs and how the
   * result becomes ResultT.
   */
  public <RequestT extends Request, ResultT> ResultT execute(RequestT request, GenericType<ResultT> resultType) {
    return arc$delegate().execute(request, resultType);
  }

  public boolean isSchemaMetadataEnabled() {
    return arc$delegate().isSchemaMetadataEnabled();
  }

  public DriverContext getContext() {
    return arc$delegate().getContext();
  }

  public Metadata getMetadata() {
    return arc$delegate().getMetadata();
  }

  public String getName() {
    return arc$delegate().getName();
  }

  public Optional<CqlIdentifier> getKeyspace() {
    return arc$delegate().getKeyspace();
  }

  public Optional<Metrics> getMetrics() {
    return arc$delegate().getMetrics();
  }

  public CompletionStage<Metadata> refreshSchemaAsync() {
    return arc$delegate().refreshSchemaAsync();
  }

  public CompletionStage<Metadata> setSchemaMetadataEnabled(Boolean newValue) {
    return arc$delegate().setSchemaMetadataEnabled(newValue);
  }

  public CompletionStage<Boolean> checkSchemaAgreementAsync() {
    return arc$delegate().checkSchemaAgreementAsync();
  }

  public CompletionStage<Void> closeAsync() {
    return arc$delegate().closeAsync();
  }

  public CompletionStage<Void> closeFuture() {
    return arc$delegate().closeFuture();
  }

  public CompletionStage<Void> forceCloseAsync() {
    return arc$delegate().forceCloseAsync();
  }

  /**
   * toString is forwarded as well, so printing the proxy resolves the session and shows the
   * session's text instead of the proxy's.
   */
  public String toString() {
    return arc$delegate().toString();
  }
}
