/*
 * Lets code keep one HttpServerRequest reference that reaches whichever request instance is
 * current. Each method looks up the bean's instance through ClientProxies.getDelegate and forwards
 * the call unchanged, returning the delegate's own result. Only the bean is stored: unlike the
 * application-scoped proxies, no context is captured in the constructor, so the lookup depends
 * only on the bean at call time. Fluent methods return the delegate rather than this proxy. A
 * chain such as pause().resume() therefore runs its second step on the real request directly.
 */
package io.vertx.core.http;

import io.netty.handler.codec.DecoderResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.net.NetSocket;

import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.cert.X509Certificate;

// Client proxy of the request-scoped HttpServerRequest bean: delegates the abstract methods of HttpServerRequest.
public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy
    implements ClientProxy, HttpServerRequest {
  /**
   * This is the only state: no context field is kept, because the lookup is left to getDelegate on
   * each call.
   */
  private final InjectableBean bean;

  public CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_ClientProxy(String beanId) {
    this.bean = Arc.container().bean(beanId);
  }

  private HttpServerRequest arc$delegate() {
    // Resolves the instance on every call and never caches it, so one proxy can serve successive
    // requests.
    return (HttpServerRequest) ClientProxies.getDelegate(bean);
  }

  public Object arc_contextualInstance() {
    // Exposes the current underlying request, so the container can unwrap the proxy.
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public HttpServerRequest exceptionHandler(Handler<Throwable> handler) {
    // Handler registrations attach to the request that is current when they are called. Later
    // requests get their own instances.
    return arc$delegate().exceptionHandler(handler);
  }

  public HttpServerRequest handler(Handler<Buffer> handler) {
    return arc$delegate().handler(handler);
  }

  public HttpServerRequest pause() {
    return arc$delegate().pause();
  }

  public HttpServerRequest resume() {
    return arc$delegate().resume();
  }

  public HttpServerRequest fetch(long amount) {
    // The amount goes to the delegate untouched; any range rules are the delegate's.
    return arc$delegate().fetch(amount);
  }

  public HttpServerRequest endHandler(Handler<Void> handler) {
    return arc$delegate().endHandler(handler);
  }

  public HttpVersion version() {
    return arc$delegate().version();
  }

  public HttpMethod method() {
    return arc$delegate().method();
  }

  public String scheme() {
    return arc$delegate().scheme();
  }

  public String uri() {
    return arc$delegate().uri();
  }

  public String path() {
    return arc$delegate().path();
  }

  public String query() {
    return arc$delegate().query();
  }

  public String host() {
    return arc$delegate().host();
  }

  public long bytesRead() {
    return arc$delegate().bytesRead();
  }

  public HttpServerResponse response() {
    // Returns the delegate's response object, not a proxy, so holding it ties the caller to that
    // one request.
    return arc$delegate().response();
  }

  public MultiMap headers() {
    return arc$delegate().headers();
  }

  public HttpServerRequest setParamsCharset(String name) {
    // Sets the charset on the current request only; another request resolved later starts from its
    // own setting.
    return arc$delegate().setParamsCharset(name);
  }

  public String getParamsCharset() {
    return arc$delegate().getParamsCharset();
  }

  public MultiMap params() {
    return arc$delegate().params();
  }

  public X509Certificate[] peerCertificateChain() throws SSLPeerUnverifiedException {
    // SSLPeerUnverifiedException thrown by the delegate propagates unchanged.
    return arc$delegate().peerCertificateChain();
  }

  public String absoluteURI() {
    return arc$delegate().absoluteURI();
  }

  public Future<Buffer> body() {
    // Each Future is the delegate's own and is completed by it, so callbacks refer to that
    // request.
    return arc$delegate().body();
  }

  public Future<Void> end() {
    return arc$delegate().end();
  }

  public Future<NetSocket> toNetSocket() {
    return arc$delegate().toNetSocket();
  }

  public HttpServerRequest setExpectMultipart(boolean expect) {
    // setExpectMultipart and isExpectMultipart both resolve the current instance, so they agree
    // within one request.
    return arc$delegate().setExpectMultipart(expect);
  }

  public boolean isExpectMultipart() {
    return arc$delegate().isExpectMultipart();
  }

  public HttpServerRequest uploadHandler(Handler<HttpServerFileUpload> handler) {
    return arc$delegate().uploadHandler(handler);
  }

  public MultiMap formAttributes() {
    return arc$delegate().formAttributes();
  }

  public String getFormAttribute(String name) {
    return arc$delegate().getFormAttribute(name);
  }

  public Future<ServerWebSocket> toWebSocket() {
    return arc$delegate().toWebSocket();
  }

  public boolean isEnded() {
    return arc$delegate().isEnded();
  }

  public HttpServerRequest customFrameHandler(Handler<HttpFrame> handler) {
    return arc$delegate().customFrameHandler(handler);
  }

  public HttpConnection connection() {
    return arc$delegate().connection();
  }

  public HttpServerRequest streamPriorityHandler(Handler<StreamPriority> handler) {
    return arc$delegate().streamPriorityHandler(handler);
  }

  public DecoderResult decoderResult() {
    return arc$delegate().decoderResult();
  }

  public Cookie getCookie(String name) {
    // The cookie lookups map one to one to the delegate's overloads; the name, domain and path are
    // passed through as given.
    return arc$delegate().getCookie(name);
  }

  public Cookie getCookie(String name, String domain, String path) {
    return arc$delegate().getCookie(name, domain, path);
  }

  public Set<Cookie> cookies(String name) {
    return arc$delegate().cookies(name);
  }

  public Set<Cookie> cookies() {
    return arc$delegate().cookies();
  }

  public String toString() {
    // Shows the delegate's text, so logs identify the real request rather than the proxy.
    return arc$delegate().toString();
  }
}
