/*
 * Makes the HttpServerRequest of the current Vert.x request injectable as a request-scoped bean
 * named vertxRequest. Injection points share one client proxy from get. When that proxy is used,
 * the request context calls create. create obtains the CurrentRequestProducer, resolves the
 * current RoutingContext through its own injected provider, and passes it to getCurrentRequest. A
 * null result is rejected, because a normal-scoped bean must have an instance the proxy can
 * delegate to. Both constructor suppliers are resolved on each create.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.streams.ReadStream;
import io.vertx.core.streams.StreamBase;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.IllegalProductException;
import javax.inject.Named_ArcAnnotationLiteral;

// Bean of the request-scoped @Named("vertxRequest") HttpServerRequest produced by CurrentRequestProducer.getCurrentRequest(rc).
public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean implements InjectableBean, Supplier {
  /**
   * Besides HttpServerRequest, the bean advertises StreamBase and ReadStream parameterized with
   * Buffer, so injection points of those types can also resolve to it.
   */
  private final Set types = Sets.of(StreamBase.class, new ParameterizedTypeImpl(ReadStream.class, Buffer.class), Object.class, HttpServerRequest.class);
  /**
   * Default and Any are listed alongside the name, so unqualified HttpServerRequest injection
   * points still match, as well as lookups by the name vertxRequest.
   */
  private final Set qualifiers = Sets.of(new Named_ArcAnnotationLiteral("vertxRequest"), Default.Literal.INSTANCE, Any.Literal.INSTANCE);
  private volatile CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy proxy;
  private final Supplier declaringProviderSupplier;
  /**
   * This supplies the RoutingContext reference provider passed as the producer method's argument.
   */
  private final Supplier injectProviderSupplier1;

  public CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(
      Supplier declaringProviderSupplier, Supplier routingContextSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.injectProviderSupplier1 = routingContextSupplier;
  }

  public String getIdentifier() {
    return "5ea0317f2bd96a0e9f9335d13aa02e9331c18eeb";
  }

  public Object get() {
    return this;
  }

  public HttpServerRequest create(CreationalContext context) {
    // The declaring object is cast straight to CurrentRequestProducer without unwrapping a client
    // proxy. This works because CurrentRequestProducer_Bean returns the real singleton instance.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // The RoutingContext is requested under a child of the incoming creational context, so
    // anything created for it is released with the request object built here.
    RoutingContext routingContext = (RoutingContext) provider.get(CreationalContextImpl.child(provider, context));
    HttpServerRequest request = ((CurrentRequestProducer) producer).getCurrentRequest(routingContext);
    // A null would leave the request-scoped proxy with nothing to forward to, so creation fails
    // with IllegalProductException. That exception then surfaces from the proxy call that
    // triggered it.
    if (request == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentRequestProducer.getCurrentRequest()");
    }
    return request;
  }

  public HttpServerRequest get(CreationalContext context) {
    CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy proxy = this.proxy;
    // If two threads race here, each may build a proxy, but both resolve the same bean through
    // getIdentifier.
    if (proxy == null) {
      this.proxy = proxy = new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return CurrentRequestProducer.class;
  }

  public String getName() {
    // This must match the value in the Named qualifier above; lookups by name and by qualifier
    // rely on both.
    return "vertxRequest";
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 576268167;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
