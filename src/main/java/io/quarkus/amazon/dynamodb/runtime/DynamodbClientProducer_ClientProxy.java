/*
 * Forwards each DynamodbClientProducer method to the current application-scoped instance, found
 * through the bean's context.
 */
package io.quarkus.amazon.dynamodb.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.lang.reflect.Proxy;

import javax.enterprise.inject.Instance;

import software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

// Quarkus adds a no-arg constructor for this proxy; here it passes Instances that resolve nothing (no client of its own)
public class DynamodbClientProducer_ClientProxy extends DynamodbClientProducer implements ClientProxy {

  /**
   * A dynamic proxy whose invocation handler answers false to every method call.
   */
  private static final Instance UNRESOLVABLE = (Instance) Proxy.newProxyInstance(Instance.class.getClassLoader(),
      new Class<?>[] {Instance.class}, (proxy, method, args) -> false);

  private final InjectableBean bean;
  private final InjectableContext context;

  public DynamodbClientProducer_ClientProxy(String beanId) {
    // The superclass constructor runs before bean and context are assigned.
    super(UNRESOLVABLE, UNRESOLVABLE);
    bean = Arc.container().bean(beanId);
    // The context is fixed at construction, so the application scope must be active by then.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private DynamodbClientProducer arc$delegate() {
    return (DynamodbClientProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public DynamoDbClient client() {
    // bean is null only during the superclass constructor. Then the producer's own method runs; at
    // any other time the call goes to the contextual instance.
    return bean != null ? arc$delegate().client() : super.client();
  }

  public DynamoDbAsyncClient asyncClient() {
    return bean != null ? arc$delegate().asyncClient() : super.asyncClient();
  }

  /**
   * Destroys the current contextual producer, not this proxy.
   */
  public void destroy() {
    if (bean != null) {
      arc$delegate().destroy();
    } else {
      super.destroy();
    }
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
