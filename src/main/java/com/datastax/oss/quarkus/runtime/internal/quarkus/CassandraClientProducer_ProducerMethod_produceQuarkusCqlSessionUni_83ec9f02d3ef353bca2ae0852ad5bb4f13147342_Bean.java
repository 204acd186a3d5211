/*
 * Registers the application-scoped producer method that turns a CompletionStage of
 * QuarkusCqlSession into a Mutiny Uni. create gets the declaring producer's real instance and
 * resolves the stage through the first inject provider. It then calls produceQuarkusCqlSessionUni
 * with that stage and rejects a null result. get instead hands out a single lazily built client
 * proxy, so injection points receive the proxy rather than the Uni that create returns.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.mutiny.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_ClientProxy;
import io.smallrye.mutiny.Uni;

import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_Bean implements InjectableBean, Supplier {

  /**
   * Bean types used to match injection points: Uni<QuarkusCqlSession> and Object.
   */
  private final Set types = Sets.of(new ParameterizedTypeImpl(Uni.class, QuarkusCqlSession.class), Object.class);

  /**
   * Supplies the bean that declares the producer method; read again on each getDeclaringBean call.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Supplies the provider for the producer method's only parameter, the session CompletionStage.
   */
  private final Supplier injectProviderSupplier1;
  /**
   * Built on the first get. volatile makes a proxy built on one thread visible to the others. The
   * null check is not locked, so concurrent first calls can each build a proxy, all bound to the
   * same bean identifier.
   */
  private volatile CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_ClientProxy proxy;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_Bean(Supplier declaringProvider,
      Supplier injectProvider1) {
    declaringProviderSupplier = declaringProvider;
    injectProviderSupplier1 = injectProvider1;
  }

  public String getIdentifier() {
    return "3117fa190128cd53e0733f8435952101754eaec0";
  }

  public Object get() {
    return this;
  }

  public Uni create(CreationalContext creationalContext) {
    InjectableBean declaringBean = getDeclaringBean();
    // The declaring bean hands back its client proxy; arc_contextualInstance unwraps it so the
    // producer method runs on the real producer object.
    Object producer = ((ClientProxy) declaringBean.get(new CreationalContextImpl(this))).arc_contextualInstance();
    InjectableReferenceProvider stageProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // The parameter value is created under a child of the incoming creational context, keyed by
    // its provider.
    Object stage = stageProvider.get(CreationalContextImpl.child(stageProvider, creationalContext));
    Uni uni = ((CassandraClientProducer) producer).produceQuarkusCqlSessionUni((CompletionStage) stage);
    // A normal-scoped producer may not yield null, so a null Uni fails here when the bean is
    // created.
    if (uni == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer.produceQuarkusCqlSessionUni()");
    }
    return uni;
  }

  /**
   * The passed context is ignored. After the first call the same proxy comes back every time, and
   * the Uni itself is only made through create.
   */
  public Uni get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_ClientProxy(getIdentifier());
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
    return -505313119;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
