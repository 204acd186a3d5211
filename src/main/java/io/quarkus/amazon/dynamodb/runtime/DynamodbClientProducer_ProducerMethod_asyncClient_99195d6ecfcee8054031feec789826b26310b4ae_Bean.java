/*
 * Exposes the value of DynamodbClientProducer.asyncClient() as an application-scoped default bean.
 * create gets the declaring producer bean, unwraps its client proxy to the real producer and calls
 * asyncClient. A null result is refused. get returns a client proxy, so callers reach the
 * contextual client through the context. Because this is a default bean, any other bean of these
 * types takes precedence.
 */
package io.quarkus.amazon.dynamodb.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

import software.amazon.awssdk.core.SdkClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClient;
import software.amazon.awssdk.services.dynamodb.DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_ClientProxy;
import software.amazon.awssdk.utils.SdkAutoCloseable;

public class DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean implements InjectableBean, Supplier {

  /**
   * Every type the client can be injected as, including AutoCloseable and SdkAutoCloseable.
   */
  private final Set types = Sets.of(AutoCloseable.class, DynamoDbAsyncClient.class, SdkClient.class, Object.class, SdkAutoCloseable.class);

  /**
   * Resolved only in getDeclaringBean, so the producer bean does not have to exist when this bean
   * is built.
   */
  private final Supplier declaringProviderSupplier;
  private volatile DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_ClientProxy proxy;

  public DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public String getIdentifier() {
    return "5c93e679de4d0401b452d6e5306062e25b1349d8";
  }

  public Object get() {
    return this;
  }

  public DynamoDbAsyncClient create(CreationalContext creationalContext) {
    InjectableBean declaringBean = getDeclaringBean();
    // declaringBean.get returns the producer's client proxy. arc_contextualInstance unwraps it to
    // the real producer in its context, so asyncClient is called on that instance directly.
    Object producer = ((ClientProxy) declaringBean.get(new CreationalContextImpl(this))).arc_contextualInstance();
    DynamoDbAsyncClient client = ((DynamodbClientProducer) producer).asyncClient();
    // A normal-scoped bean is reached through a proxy, so a null product cannot stand in;
    // IllegalProductException names the producer method.
    if (client == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer.asyncClient()");
    }
    return client;
  }

  public DynamoDbAsyncClient get(CreationalContext creationalContext) {
    // One proxy is built on the first get and reused; building it does not call the producer.
    if (proxy == null) {
      proxy = new DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_ClientProxy(getIdentifier());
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
    // The bean class is the declaring producer, not the client type.
    return DynamodbClientProducer.class;
  }

  /**
   * Another bean of these types replaces this one.
   */
  public boolean isDefaultBean() {
    return true;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  /**
   * Fetched on each call, not cached.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 2079714346;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
