/*
 * Registers the application-scoped producer method that builds the QuarkusCqlSession from a
 * pending session stage and the Cassandra client config. The constructor wraps the config provider
 * in CurrentInjectionPointProvider, which records that it serves parameter index 1 of
 * produceQuarkusCqlSession. create resolves the declaring producer, then the stage, then the
 * config, calls the method and rejects null. get returns one lazily built client proxy. Any
 * throwable from create is rethrown as is through sneakyThrow, checked exceptions included.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import com.datastax.dse.driver.api.core.cql.continuous.ContinuousSession;
import com.datastax.dse.driver.api.core.cql.continuous.reactive.ContinuousReactiveSession;
import com.datastax.dse.driver.api.core.cql.reactive.ReactiveSession;
import com.datastax.dse.driver.api.core.graph.GraphSession;
import com.datastax.dse.driver.api.core.graph.reactive.ReactiveGraphSession;
import com.datastax.oss.driver.api.core.AsyncAutoCloseable;
import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.cql.AsyncCqlSession;
import com.datastax.oss.driver.api.core.cql.SyncCqlSession;
import com.datastax.oss.driver.api.core.session.Session;
import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;
import com.datastax.oss.quarkus.runtime.api.reactive.MutinyContinuousReactiveSession;
import com.datastax.oss.quarkus.runtime.api.reactive.MutinyGraphReactiveSession;
import com.datastax.oss.quarkus.runtime.api.reactive.MutinyReactiveSession;
import com.datastax.oss.quarkus.runtime.api.session.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_ClientProxy;
import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_Bean implements InjectableBean, Supplier {

  /**
   * The session matches injection points of any type listed here, from CqlSession and Session to
   * the reactive, continuous and graph session views and Object. Removing a type stops that type's
   * injection points from resolving to this bean.
   */
  private final Set types = Sets.of(GraphSession.class, AsyncCqlSession.class, MutinyContinuousReactiveSession.class,
      MutinyGraphReactiveSession.class, ReactiveGraphSession.class, CqlSession.class, AsyncAutoCloseable.class, Object.class, Session.class,
      AutoCloseable.class, MutinyReactiveSession.class, QuarkusCqlSession.class, SyncCqlSession.class, ContinuousSession.class,
      ReactiveSession.class, ContinuousReactiveSession.class);

  /**
   * Supplies the bean that declares produceQuarkusCqlSession; read on each getDeclaringBean call.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Provider for parameter 0, the CompletionStage of the session.
   */
  private final Supplier injectProviderSupplier1;
  /**
   * Provider for parameter 1, the config. It is wrapped once in the constructor, so every get
   * returns the same wrapper.
   */
  private final Supplier injectProviderSupplier2;
  /**
   * Built on the first get and returned from then on. The check in get is not locked, so racing
   * first calls may each build one for the same identifier.
   */
  private volatile CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_ClientProxy proxy;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_Bean(Supplier declaringProvider,
      Supplier injectProvider1, Supplier injectProvider2) {
    declaringProviderSupplier = declaringProvider;
    injectProviderSupplier1 = injectProvider1;
    // The 1 is the position of CassandraClientConfig in produceQuarkusCqlSession(CompletionStage,
    // CassandraClientConfig). The method is looked up by reflection with these exact parameter
    // types, so they must match the producer's signature.
    injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProvider2, CassandraClientConfig.class,
        Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(),
        Reflections.findMethod(CassandraClientProducer.class, "produceQuarkusCqlSession", CompletionStage.class, CassandraClientConfig.class), 1));
  }

  public String getIdentifier() {
    return "aa830b9dca87273fd2ea41814c3f1c18f8947bfd";
  }

  public Object get() {
    return this;
  }

  public QuarkusCqlSession create(CreationalContext creationalContext) {
    // Everything inside the try goes through sneakyThrow, so callers see the original exception
    // type rather than a wrapper.
    try {
      InjectableBean declaringBean = getDeclaringBean();
      Object producer = ((ClientProxy) declaringBean.get(new CreationalContextImpl(this))).arc_contextualInstance();
      // The stage is resolved before the config. Each value gets its own child of the incoming
      // creational context.
      InjectableReferenceProvider stageProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
      Object stage = stageProvider.get(CreationalContextImpl.child(stageProvider, creationalContext));
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
      Object config = configProvider.get(CreationalContextImpl.child(configProvider, creationalContext));
      QuarkusCqlSession session = ((CassandraClientProducer) producer).produceQuarkusCqlSession((CompletionStage) stage, (CassandraClientConfig) config);
      // A normal-scoped producer may not yield null, so a null session fails here at creation
      // time.
      if (session == null) {
        throw new IllegalProductException("Normal scoped producer method may not return null: com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer.produceQuarkusCqlSession()");
      }
      return session;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The passed context is ignored. The same proxy is returned after the first call, and the
   * session is reached through the proxy's own delegate lookup.
   */
  public QuarkusCqlSession get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return CassandraClientProducer.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 579632734;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Because T is inferred at the call site, the unchecked cast lets a checked Throwable leave
   * without a throws clause. The RuntimeException return type only lets callers write throw
   * sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
