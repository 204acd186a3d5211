/*
 * Stands in for the application-scoped ManagedExecutor at injection points. The constructor passes
 * fixed arguments to the superclass, then resolves the bean by identifier and caches the active
 * context for its scope. Each overridden method fetches the current contextual instance from that
 * context and forwards the call, so every task, future and lifecycle call acts on that shared
 * executor rather than on the proxy's own superclass state. A super branch is taken only while
 * bean is null, which happens during superclass construction.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import io.smallrye.context.impl.ThreadContextProviderPlan;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

// Client proxy of the ManagedExecutor bean (no no-arg constructor here: the super one only assigns fields);
// delegates its public methods.
public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy extends SmallRyeManagedExecutor
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(String beanId) {
    // Java requires the superclass constructor to run first, so bean and context are still null
    // throughout it.
    super(0, 0, null, null, null);
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // bean.getScope() throws if the identifier names no registered bean.
    this.context = container.getActiveContext(bean.getScope());
  }

  private SmallRyeManagedExecutor arc$delegate() {
    // Resolved on every call and never stored, so calls always reach whatever instance the
    // application context currently holds.
    return (SmallRyeManagedExecutor) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Every delegating method checks bean because a call made from inside the superclass constructor
   * sees it still null.
   */
  public void execute(Runnable task) {
    if (bean != null) {
      arc$delegate().execute(task);
    } else {
      super.execute(task);
    }
  }

  /**
   * The returned Future belongs to the delegate, so cancelling it acts on the task the delegate
   * accepted.
   */
  public Future<?> submit(Runnable task) {
    return bean != null ? arc$delegate().submit(task) : super.submit(task);
  }

  public <T> Future<T> submit(Callable<T> task) {
    return bean != null ? arc$delegate().submit(task) : super.submit(task);
  }

  public CompletableFuture<Void> runAsync(Runnable task) {
    return bean != null ? arc$delegate().runAsync(task) : super.runAsync(task);
  }

  public <U> CompletableFuture<U> supplyAsync(Supplier<U> task) {
    return bean != null ? arc$delegate().supplyAsync(task) : super.supplyAsync(task);
  }

  /**
   * Shuts down the shared contextual executor, so every injection point using this bean sees it
   * shut down, not only this caller.
   */
  public void shutdown() {
    if (bean != null) {
      arc$delegate().shutdown();
    } else {
      super.shutdown();
    }
  }

  /**
   * The list of tasks that never ran comes from the delegate's queue.
   */
  public List<Runnable> shutdownNow() {
    return bean != null ? arc$delegate().shutdownNow() : super.shutdownNow();
  }

  public boolean isShutdown() {
    return bean != null ? arc$delegate().isShutdown() : super.isShutdown();
  }

  public boolean isTerminated() {
    return bean != null ? arc$delegate().isTerminated() : super.isTerminated();
  }

  /**
   * Blocks the calling thread on the delegate's termination; an interrupt surfaces as
   * InterruptedException just as if the delegate were called directly.
   */
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return bean != null ? arc$delegate().awaitTermination(timeout, unit) : super.awaitTermination(timeout, unit);
  }

  public <T> Future<T> submit(Runnable task, T result) {
    return bean != null ? arc$delegate().submit(task, result) : super.submit(task, result);
  }

  /**
   * Tasks go to the delegate in one call, so they all share its pool and queue limits.
   */
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
    return bean != null ? arc$delegate().invokeAll(tasks) : super.invokeAll(tasks);
  }

  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return bean != null ? arc$delegate().invokeAll(tasks, timeout, unit) : super.invokeAll(tasks, timeout, unit);
  }

  /**
   * Throws exactly what the delegate throws, for example ExecutionException when no task completes
   * successfully.
   */
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
    return bean != null ? arc$delegate().invokeAny(tasks) : super.invokeAny(tasks);
  }

  public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return bean != null ? arc$delegate().invokeAny(tasks, timeout, unit) : super.invokeAny(tasks, timeout, unit);
  }

  /**
   * The futures returned by this group of methods are built by the delegate, so their later stages
   * run with the delegate, not with this proxy.
   */
  public <U> CompletableFuture<U> completedFuture(U value) {
    return bean != null ? arc$delegate().completedFuture(value) : super.completedFuture(value);
  }

  public <U> CompletionStage<U> completedStage(U value) {
    return bean != null ? arc$delegate().completedStage(value) : super.completedStage(value);
  }

  public <U> CompletableFuture<U> failedFuture(Throwable ex) {
    return bean != null ? arc$delegate().failedFuture(ex) : super.failedFuture(ex);
  }

  public <U> CompletionStage<U> failedStage(Throwable ex) {
    return bean != null ? arc$delegate().failedStage(ex) : super.failedStage(ex);
  }

  public <U> CompletableFuture<U> newIncompleteFuture() {
    return bean != null ? arc$delegate().newIncompleteFuture() : super.newIncompleteFuture();
  }

  /**
   * Both copy overloads forward unchanged; overload choice depends on the argument's static type.
   */
  public <T> CompletableFuture<T> copy(CompletableFuture<T> stage) {
    return bean != null ? arc$delegate().copy(stage) : super.copy(stage);
  }

  public <T> CompletionStage<T> copy(CompletionStage<T> stage) {
    return bean != null ? arc$delegate().copy(stage) : super.copy(stage);
  }

  /**
   * Reports the delegate's thread context, not anything set up by the superclass constructor call
   * above.
   */
  public SmallRyeThreadContext getThreadContext() {
    return bean != null ? arc$delegate().getThreadContext() : super.getThreadContext();
  }

  public ThreadContextProviderPlan getThreadContextProviderPlan() {
    return bean != null ? arc$delegate().getThreadContextProviderPlan() : super.getThreadContextProviderPlan();
  }

  /**
   * Both limits are read from the delegate, so they reflect how the real executor was configured.
   */
  public int getMaxAsync() {
    return bean != null ? arc$delegate().getMaxAsync() : super.getMaxAsync();
  }

  public int getMaxQueued() {
    return bean != null ? arc$delegate().getMaxQueued() : super.getMaxQueued();
  }

  /**
   * The name comes from the contextual instance.
   */
  public String getInjectionPointName() {
    return bean != null ? arc$delegate().getInjectionPointName() : super.getInjectionPointName();
  }

  /**
   * Forwarded so logs show the real executor; during superclass construction the superclass text
   * is used instead.
   */
  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
