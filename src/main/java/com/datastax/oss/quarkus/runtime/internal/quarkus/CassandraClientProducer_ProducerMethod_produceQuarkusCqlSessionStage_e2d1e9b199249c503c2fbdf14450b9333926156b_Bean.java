/*
 * Makes the CompletionStage<QuarkusCqlSession> returned by
 * CassandraClientProducer.produceQuarkusCqlSessionStage an application-scoped producer-method bean
 * of its own. The constructor receives suppliers for the declaring producer bean and for the two
 * method arguments, the config and the event loop group. create gets the real producer instance,
 * resolves each argument within the caller's creational context, calls the producer method and
 * rejects a null result. get returns one lazily built shared client proxy rather than a new stage.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.generator.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean implements InjectableBean<CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession>>, Supplier<InjectableBean<?>> {

  private final Set<Type> types;

  /**
   * Volatile so that a proxy built by one thread is visible to others. No lock is taken, so
   * concurrent first calls may each build a proxy.
   */
  private volatile CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy proxy;

  // Lazily creates the client proxy for this bean
  private CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy proxy() {
    CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy v = proxy;
    if (v == null) {
      v = new CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy("162e44111bda190146f5702090c9e98f958a05f9");
      proxy = v;
    }
    return v;
  }

  /**
   * Supplies the producer bean that declares the method; it is read during each create and in
   * getDeclaringBean.
   */
  private final Supplier<InjectableBean> declaringProviderSupplier;

  /**
   * After construction this holds a fixed wrapper around injectProvider1, not the raw supplier.
   * The wrapper records the injection point: type CassandraClientConfig, default qualifiers, an
   * empty annotation set, the Method found by name and parameter types, and position 0.
   */
  private final Supplier<InjectableReferenceProvider<CassandraClientConfig>> injectProviderSupplier1;

  /**
   * Stored exactly as passed, so the event loop group is resolved without the injection-point
   * wrapper that the config argument gets.
   */
  private final Supplier<InjectableReferenceProvider<EventLoopGroup>> injectProviderSupplier2;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean(Supplier<InjectableBean> declaringProvider, Supplier<InjectableReferenceProvider<CassandraClientConfig>> injectProvider1, Supplier<InjectableReferenceProvider<EventLoopGroup>> injectProvider2) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProvider;
      // the config parameter is resolved through an injection point provider for parameter 0
      this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean.this, injectProvider1, Class.forName("com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig", false, cl), Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet(), Reflections.findMethod(CassandraClientProducer.class, "produceQuarkusCqlSessionStage", CassandraClientConfig.class, EventLoopGroup.class), 0));
      this.injectProviderSupplier2 = injectProvider2;
      // The bean types are the parameterised CompletionStage<QuarkusCqlSession> and Object; an
      // injection point must ask for one of these to match this bean.
      this.types = Sets.of(
            new ParameterizedTypeImpl(CompletionStage.class, Class.forName("com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession", false, cl)),
            Object.class
      );
    } catch (java.lang.Throwable e) {
      // Failures such as a missing class, or a method that Reflections.findMethod cannot find, are
      // rethrown unchecked through sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "162e44111bda190146f5702090c9e98f958a05f9";
  }

  @Override
  public InjectableBean<?> get() {
    return this;
  }

  @Override
  public CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession> get(CreationalContext<CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession>> creationalContext) {
    // Returns the shared proxy; the stage itself is made only by create.
    return proxy();
  }

  @Override
  public CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession> create(CreationalContext<CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession>> creationalContext) {
    // Step order: get the declaring bean's client proxy under a new creational context owned by
    // this bean, then unwrap it with arc_contextualInstance. This way the producer method runs on
    // the real application-scoped producer, not on its proxy.
    try {
      // contextual instance of the declaring producer bean
      Object producer = ((ClientProxy) declaringProviderSupplier.get().get(new CreationalContextImpl<>(CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean.this))).arc_contextualInstance();
      // producer method arguments
      InjectableReferenceProvider<CassandraClientConfig> configProvider = injectProviderSupplier1.get();
      // A child of the caller's creational context is used, so any dependent objects made for this
      // argument belong to this stage's creation.
      Object config = configProvider.get(CreationalContextImpl.child(configProvider, creationalContext));
      InjectableReferenceProvider<EventLoopGroup> eventLoopGroupProvider = injectProviderSupplier2.get();
      // The event loop group is resolved the same way, under its own child context.
      Object eventLoopGroup = eventLoopGroupProvider.get(CreationalContextImpl.child(eventLoopGroupProvider, creationalContext));
      // The arguments come back as Object and are cast to the parameter types; a provider that
      // returns another type fails here with ClassCastException.
      CompletionStage instance = ((CassandraClientProducer)producer).produceQuarkusCqlSessionStage((CassandraClientConfig) config,(EventLoopGroup) eventLoopGroup);
      // A normal-scoped bean cannot be null, so a null stage ends in IllegalProductException
      // instead of being cached by the context.
      if (instance != null) {
        return instance;
      } else {
        throw new IllegalProductException("Normal scoped producer method may not return null: com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer.produceQuarkusCqlSessionStage()");
      }
    } catch (java.lang.Throwable t) {
      // Every failure, including the IllegalProductException above and the delegate's own
      // exceptions, leaves unchanged and unchecked through sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    // Reports the declaring producer class, not CompletionStage, because this bean is defined by a
    // method of that class.
    return CassandraClientProducer.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public Kind getKind() {
    // Marks this bean as a producer method, which is why it has a declaring bean.
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  @Override
  public InjectableBean<?> getDeclaringBean() {
    // Resolved through the supplier on each call rather than stored.
    return declaringProviderSupplier.get();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      // Only the identifier is compared, so any bean that reports this identifier is equal.
      return "162e44111bda190146f5702090c9e98f958a05f9".equals(((InjectableBean<?>) o).getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals, because all instances of this class share one
    // identifier.
    return 908057187;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The erased generic cast lets any Throwable escape as if it were unchecked; the method never
    // returns.
    throw (T) t;
  }
}
