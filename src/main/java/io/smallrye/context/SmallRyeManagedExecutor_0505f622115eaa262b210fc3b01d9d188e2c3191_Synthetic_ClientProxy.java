package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Supplier;

// Client proxy of the ManagedExecutor bean (no no-arg constructor here: the super one only assigns fields);
// delegates the methods that run work.
public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy extends SmallRyeManagedExecutor
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(String beanId) {
    super(0, 0, null, null, null);
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = container.getActiveContext(bean.getScope());
  }

  private SmallRyeManagedExecutor arc$delegate() {
    return (SmallRyeManagedExecutor) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public void execute(Runnable task) {
    if (bean != null) {
      arc$delegate().execute(task);
    } else {
      super.execute(task);
    }
  }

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

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
