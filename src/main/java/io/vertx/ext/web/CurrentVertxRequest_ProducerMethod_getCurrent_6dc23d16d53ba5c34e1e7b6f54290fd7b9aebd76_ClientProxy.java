/*
 * Lets code keep one RoutingContext reference that reaches whichever routing context is current.
 * Each method resolves the bean's instance through ClientProxies.getDelegate and forwards
 * arguments and results unchanged; void methods only forward. Only the bean is stored, so every
 * call looks the instance up again and no context is captured in the constructor. Methods that
 * return RoutingContext, such as put and addCookie, return the delegate. Chaining after them
 * therefore continues on the real context, not through the proxy.
 */
package io.vertx.ext.web;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.ext.auth.User;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

// Client proxy of the request-scoped RoutingContext bean: delegates the abstract methods of RoutingContext.
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy implements ClientProxy, RoutingContext {
  /**
   * This is the only state; the instance itself is looked up per call and never stored here.
   */
  private final InjectableBean bean;

  public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(String beanId) {
    this.bean = Arc.container().bean(beanId);
  }

  private RoutingContext arc$delegate() {
    // Runs for every forwarded method, so successive calls within one request reach the same
    // instance only if getDelegate returns the same one.
    return (RoutingContext) ClientProxies.getDelegate(bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public HttpServerRequest request() {
    return arc$delegate().request();
  }

  public HttpServerResponse response() {
    return arc$delegate().response();
  }

  public void next() {
    // Control of the routing chain goes to the current context, not to the proxy.
    arc$delegate().next();
  }

  public void fail(int statusCode) {
    // Each fail overload reaches its twin on the delegate, so the choice between status code,
    // throwable, or both is kept.
    arc$delegate().fail(statusCode);
  }

  public void fail(Throwable throwable) {
    arc$delegate().fail(throwable);
  }

  public void fail(int statusCode, Throwable throwable) {
    arc$delegate().fail(statusCode, throwable);
  }

  public RoutingContext put(String name, Object value) {
    // Returns the delegate, so a chain such as put(...).put(...) runs its second call directly on
    // the real context.
    return arc$delegate().put(name, value);
  }

  public <T> T get(String name) {
    // The type T is inferred at the call site, so a stored value of another type fails with
    // ClassCastException where the caller assigns it, not here.
    return arc$delegate().get(name);
  }

  public <T> T get(String name, T defaultValue) {
    // The default value is passed through, and any choice between it and a stored value is made by
    // the delegate.
    return arc$delegate().get(name, defaultValue);
  }

  public <T> T remove(String name) {
    return arc$delegate().remove(name);
  }

  public Map<String, Object> data() {
    // Returns the delegate's map, which belongs to the instance current at the time of the call.
    return arc$delegate().data();
  }

  public Vertx vertx() {
    return arc$delegate().vertx();
  }

  public String mountPoint() {
    return arc$delegate().mountPoint();
  }

  public Route currentRoute() {
    return arc$delegate().currentRoute();
  }

  public String normalizedPath() {
    return arc$delegate().normalizedPath();
  }

  public Cookie getCookie(String name) {
    return arc$delegate().getCookie(name);
  }

  public RoutingContext addCookie(Cookie cookie) {
    // addCookie, removeCookie, cookieCount and cookieMap all act on the current instance's
    // cookies.
    return arc$delegate().addCookie(cookie);
  }

  public Cookie removeCookie(String name, boolean invalidate) {
    return arc$delegate().removeCookie(name, invalidate);
  }

  public int cookieCount() {
    return arc$delegate().cookieCount();
  }

  public Map<String, Cookie> cookieMap() {
    return arc$delegate().cookieMap();
  }

  public RequestBody body() {
    return arc$delegate().body();
  }

  public List<FileUpload> fileUploads() {
    return arc$delegate().fileUploads();
  }

  public Session session() {
    return arc$delegate().session();
  }

  public boolean isSessionAccessed() {
    return arc$delegate().isSessionAccessed();
  }

  public User user() {
    return arc$delegate().user();
  }

  public Throwable failure() {
    return arc$delegate().failure();
  }

  public int statusCode() {
    return arc$delegate().statusCode();
  }

  public String getAcceptableContentType() {
    return arc$delegate().getAcceptableContentType();
  }

  public ParsedHeaderValues parsedHeaders() {
    return arc$delegate().parsedHeaders();
  }

  public int addHeadersEndHandler(Handler<Void> handler) {
    // The returned id comes from the instance that registered the handler. It should be passed to
    // removeHeadersEndHandler while that same instance is current; a later request resolves to a
    // different instance.
    return arc$delegate().addHeadersEndHandler(handler);
  }

  public boolean removeHeadersEndHandler(int handlerId) {
    return arc$delegate().removeHeadersEndHandler(handlerId);
  }

  public int addBodyEndHandler(Handler<Void> handler) {
    // The id rule is the same as for header-end handlers: remove with the id this call returned,
    // within the same request.
    return arc$delegate().addBodyEndHandler(handler);
  }

  public boolean removeBodyEndHandler(int handlerId) {
    return arc$delegate().removeBodyEndHandler(handlerId);
  }

  public int addEndHandler(Handler<AsyncResult<Void>> handler) {
    // The id rule is the same again, for the end handler and removeEndHandler.
    return arc$delegate().addEndHandler(handler);
  }

  public boolean removeEndHandler(int handlerId) {
    return arc$delegate().removeEndHandler(handlerId);
  }

  public boolean failed() {
    return arc$delegate().failed();
  }

  public void setBody(Buffer buffer) {
    // The setters and clearUser change state on the current context only.
    arc$delegate().setBody(buffer);
  }

  public void setSession(Session session) {
    arc$delegate().setSession(session);
  }

  public void setUser(User user) {
    arc$delegate().setUser(user);
  }

  public void clearUser() {
    arc$delegate().clearUser();
  }

  public void setAcceptableContentType(String name) {
    arc$delegate().setAcceptableContentType(name);
  }

  public void reroute(HttpMethod method, String path) {
    // Rerouting is forwarded with the method and path as given.
    arc$delegate().reroute(method, path);
  }

  public Map<String, String> pathParams() {
    return arc$delegate().pathParams();
  }

  public String pathParam(String name) {
    return arc$delegate().pathParam(name);
  }

  public MultiMap queryParams() {
    return arc$delegate().queryParams();
  }

  public MultiMap queryParams(Charset charset) {
    // The charset overload goes to the delegate's matching overload instead of the no-argument
    // one.
    return arc$delegate().queryParams(charset);
  }

  public List<String> queryParam(String name) {
    return arc$delegate().queryParam(name);
  }

  public String toString() {
    // Shows the delegate's text rather than the proxy's.
    return arc$delegate().toString();
  }
}
