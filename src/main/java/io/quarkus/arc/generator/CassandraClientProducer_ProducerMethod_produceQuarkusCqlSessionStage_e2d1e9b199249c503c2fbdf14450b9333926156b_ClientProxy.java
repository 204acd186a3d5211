/*
 * Implements CompletionStage for an application-scoped bean whose instance is a completion stage.
 * Each method gets the current contextual stage through arc$delegate, calls the same method with
 * the same arguments and returns the result unchanged. The stages it returns are the delegate's
 * own, so later calls on them no longer pass through this proxy. It extends no class, so every
 * method forwards without any fallback.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public class CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy implements ClientProxy, CompletionStage {

  /**
   * Looked up by identifier in the constructor.
   */
  private final InjectableBean bean;
  /**
   * The scope context, fixed once when the proxy is built.
   */
  private final InjectableContext context;

  public CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The bean's scope must have an active context at this point.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  /**
   * Every method goes through here, so the first call on the proxy is what makes the context
   * supply an instance.
   */
  private CompletionStage arc$delegate() {
    return (CompletionStage) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  /**
   * The unproxied stage, for code that needs the instance itself.
   */
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * For example, thenApply(fn) returns the delegate's new dependent stage, not a proxy.
   */
  public CompletionStage thenApply(Function fn) {
    return arc$delegate().thenApply(fn);
  }

  public CompletionStage thenAccept(Consumer action) {
    return arc$delegate().thenAccept(action);
  }

  public CompletionStage thenRun(Runnable action) {
    return arc$delegate().thenRun(action);
  }

  /**
   * other can be any stage, including another proxy; it is passed through unchanged.
   */
  public CompletionStage thenCombine(CompletionStage other, BiFunction fn) {
    return arc$delegate().thenCombine(other, fn);
  }

  public CompletionStage thenAcceptBoth(CompletionStage other, BiConsumer action) {
    return arc$delegate().thenAcceptBoth(other, action);
  }

  public CompletionStage runAfterBoth(CompletionStage other, Runnable action) {
    return arc$delegate().runAfterBoth(other, action);
  }

  public CompletionStage applyToEither(CompletionStage other, Function fn) {
    return arc$delegate().applyToEither(other, fn);
  }

  public CompletionStage acceptEither(CompletionStage other, Consumer action) {
    return arc$delegate().acceptEither(other, action);
  }

  public CompletionStage runAfterEither(CompletionStage other, Runnable action) {
    return arc$delegate().runAfterEither(other, action);
  }

  /**
   * Composes on the delegate, so fn receives the delegate's result.
   */
  public CompletionStage thenCompose(Function fn) {
    return arc$delegate().thenCompose(fn);
  }

  /**
   * handle sees both outcomes (result and exception) of the delegate, exactly as on a direct call.
   */
  public CompletionStage handle(BiFunction fn) {
    return arc$delegate().handle(fn);
  }

  public CompletionStage whenComplete(BiConsumer action) {
    return arc$delegate().whenComplete(action);
  }

  /**
   * Async variants without an Executor use the delegate's own default async execution.
   */
  public CompletionStage thenApplyAsync(Function fn) {
    return arc$delegate().thenApplyAsync(fn);
  }

  public CompletionStage thenAcceptAsync(Consumer action) {
    return arc$delegate().thenAcceptAsync(action);
  }

  public CompletionStage thenRunAsync(Runnable action) {
    return arc$delegate().thenRunAsync(action);
  }

  /**
   * Combining asynchronously still resolves the delegate first, on the calling thread.
   */
  public CompletionStage thenCombineAsync(CompletionStage other, BiFunction fn) {
    return arc$delegate().thenCombineAsync(other, fn);
  }

  public CompletionStage thenAcceptBothAsync(CompletionStage other, BiConsumer action) {
    return arc$delegate().thenAcceptBothAsync(other, action);
  }

  public CompletionStage runAfterBothAsync(CompletionStage other, Runnable action) {
    return arc$delegate().runAfterBothAsync(other, action);
  }

  public CompletionStage applyToEitherAsync(CompletionStage other, Function fn) {
    return arc$delegate().applyToEitherAsync(other, fn);
  }

  public CompletionStage acceptEitherAsync(CompletionStage other, Consumer action) {
    return arc$delegate().acceptEitherAsync(other, action);
  }

  public CompletionStage runAfterEitherAsync(CompletionStage other, Runnable action) {
    return arc$delegate().runAfterEitherAsync(other, action);
  }

  /**
   * Like thenCompose, but fn runs asynchronously on the delegate's default executor.
   */
  public CompletionStage thenComposeAsync(Function fn) {
    return arc$delegate().thenComposeAsync(fn);
  }

  public CompletionStage handleAsync(BiFunction fn) {
    return arc$delegate().handleAsync(fn);
  }

  public CompletionStage whenCompleteAsync(BiConsumer action) {
    return arc$delegate().whenCompleteAsync(action);
  }

  /**
   * Executor variants pass the executor through unchanged, so fn runs where the caller chooses.
   */
  public CompletionStage thenApplyAsync(Function fn, Executor executor) {
    return arc$delegate().thenApplyAsync(fn, executor);
  }

  public CompletionStage thenAcceptAsync(Consumer action, Executor executor) {
    return arc$delegate().thenAcceptAsync(action, executor);
  }

  public CompletionStage thenRunAsync(Runnable action, Executor executor) {
    return arc$delegate().thenRunAsync(action, executor);
  }

  /**
   * The executor runs fn once both the delegate and other complete.
   */
  public CompletionStage thenCombineAsync(CompletionStage other, BiFunction fn, Executor executor) {
    return arc$delegate().thenCombineAsync(other, fn, executor);
  }

  public CompletionStage thenAcceptBothAsync(CompletionStage other, BiConsumer action, Executor executor) {
    return arc$delegate().thenAcceptBothAsync(other, action, executor);
  }

  public CompletionStage runAfterBothAsync(CompletionStage other, Runnable action, Executor executor) {
    return arc$delegate().runAfterBothAsync(other, action, executor);
  }

  public CompletionStage applyToEitherAsync(CompletionStage other, Function fn, Executor executor) {
    return arc$delegate().applyToEitherAsync(other, fn, executor);
  }

  public CompletionStage acceptEitherAsync(CompletionStage other, Consumer action, Executor executor) {
    return arc$delegate().acceptEitherAsync(other, action, executor);
  }

  public CompletionStage runAfterEitherAsync(CompletionStage other, Runnable action, Executor executor) {
    return arc$delegate().runAfterEitherAsync(other, action, executor);
  }

  public CompletionStage thenComposeAsync(Function fn, Executor executor) {
    return arc$delegate().thenComposeAsync(fn, executor);
  }

  public CompletionStage handleAsync(BiFunction fn, Executor executor) {
    return arc$delegate().handleAsync(fn, executor);
  }

  public CompletionStage whenCompleteAsync(BiConsumer action, Executor executor) {
    return arc$delegate().whenCompleteAsync(action, executor);
  }

  /**
   * Recovery applies to the delegate's failure; the proxy adds no handling of its own.
   */
  public CompletionStage exceptionally(Function fn) {
    return arc$delegate().exceptionally(fn);
  }

  /**
   * Returns whatever the delegate gives, so the future reflects the contextual stage, not the
   * proxy.
   */
  public CompletableFuture toCompletableFuture() {
    return arc$delegate().toCompletableFuture();
  }

  /**
   * toString also resolves the delegate, so logging the proxy shows the contextual stage.
   */
  public String toString() {
    return arc$delegate().toString();
  }
}
