/*
 * Lets the Uni produced for an application-scoped bean be injected as a Uni. Each abstract Uni
 * method looks up the real Uni anew and forwards the call unchanged, returning that instance's
 * result. The bean and its active context are fetched once, in the constructor, from the bean
 * identifier. Every later call goes through arc$delegate, so the proxy holds no Uni of its own.
 * Operators return the delegate's new Uni, so a chain built on this proxy leaves it after the
 * first step and continues on ordinary Uni objects.
 */
package io.smallrye.mutiny;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.groups.UniAwait;
import io.smallrye.mutiny.groups.UniConvert;
import io.smallrye.mutiny.groups.UniIfNoItem;
import io.smallrye.mutiny.groups.UniMemoize;
import io.smallrye.mutiny.groups.UniOnCancel;
import io.smallrye.mutiny.groups.UniOnFailure;
import io.smallrye.mutiny.groups.UniOnItem;
import io.smallrye.mutiny.groups.UniOnItemOrFailure;
import io.smallrye.mutiny.groups.UniOnSubscribe;
import io.smallrye.mutiny.groups.UniOnTerminate;
import io.smallrye.mutiny.groups.UniRepeat;
import io.smallrye.mutiny.groups.UniSubscribe;

import java.util.concurrent.Executor;
import java.util.function.Predicate;

// Delegates Uni's abstract methods; its default methods build on them
public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_ClientProxy implements ClientProxy, Uni {

  private final InjectableBean bean;
  private final InjectableContext context;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // Captures the context for the bean's own scope once. Later lookups reuse it rather than
    // asking the container again.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private Uni arc$delegate() {
    // Runs on every forwarded call, so each operator applies to the instance the context holds at
    // that moment.
    return (Uni) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    // Exposes the underlying Uni, so the container can unwrap the proxy.
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public Uni emitOn(Executor executor) {
    // Both executor operators pass the executor through untouched. The returned Uni comes from the
    // delegate, not from this proxy.
    return arc$delegate().emitOn(executor);
  }

  public Uni runSubscriptionOn(Executor executor) {
    return arc$delegate().runSubscriptionOn(executor);
  }

  public Uni log() {
    return arc$delegate().log();
  }

  /**
   * Each log overload goes to the matching overload on the delegate, so the identifier reaches it
   * as given.
   */
  public Uni log(String identifier) {
    return arc$delegate().log(identifier);
  }

  public Multi toMulti() {
    return arc$delegate().toMulti();
  }

  public UniAwait await() {
    return arc$delegate().await();
  }

  public UniConvert convert() {
    return arc$delegate().convert();
  }

  public UniIfNoItem ifNoItem() {
    return arc$delegate().ifNoItem();
  }

  public UniMemoize memoize() {
    return arc$delegate().memoize();
  }

  public UniOnCancel onCancellation() {
    return arc$delegate().onCancellation();
  }

  public UniOnFailure onFailure() {
    return arc$delegate().onFailure();
  }

  /**
   * The three onFailure overloads map one to one to the delegate's, keeping its choice between all
   * failures, a failure type and a predicate.
   */
  public UniOnFailure onFailure(Class typeOfFailure) {
    return arc$delegate().onFailure(typeOfFailure);
  }

  public UniOnFailure onFailure(Predicate predicate) {
    return arc$delegate().onFailure(predicate);
  }

  public UniOnItem onItem() {
    return arc$delegate().onItem();
  }

  public UniOnItemOrFailure onItemOrFailure() {
    return arc$delegate().onItemOrFailure();
  }

  /**
   * onSubscribe and onSubscription are forwarded separately, so each keeps whatever behaviour the
   * delegate gives it.
   */
  public UniOnSubscribe onSubscribe() {
    return arc$delegate().onSubscribe();
  }

  public UniOnSubscribe onSubscription() {
    return arc$delegate().onSubscription();
  }

  public UniOnTerminate onTermination() {
    return arc$delegate().onTermination();
  }

  public UniRepeat repeat() {
    return arc$delegate().repeat();
  }

  public UniSubscribe subscribe() {
    // Subscribing goes to the real Uni, so any work it does starts on the delegate, not on the
    // proxy.
    return arc$delegate().subscribe();
  }

  public String toString() {
    // Prints the delegate's text, so logs show the real Uni rather than the proxy.
    return arc$delegate().toString();
  }
}
