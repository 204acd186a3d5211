/*
 * Exposes the value of DynamodbClientProducer.client() as an application-scoped default bean.
 * create resolves the declaring producer through its bean, unwraps the proxy to the real producer
 * and calls client, rejecting null. get returns a single client proxy that reaches the contextual
 * client on each use. A non-default bean of these types takes precedence.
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
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_ClientProxy;
import software.amazon.awssdk.utils.SdkAutoCloseable;

public class DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean implements InjectableBean, Supplier {

  /**
   * The synchronous client can be injected as any of these types, including AutoCloseable.
   */
  private final Set types = Sets.of(AutoCloseable.class, DynamoDbClient.class, SdkClient.class, Object.class, SdkAutoCloseable.class);

  /**
   * Looked up only when needed, through getDeclaringBean.
   */
  private final Supplier declaringProviderSupplier;
  private volatile DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_ClientProxy proxy;

  public DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean(Supplier declaringProvider) {
    declaringProviderSupplier = declaringProvider;
  }

  public String getIdentifier() {
    return "d26d0b7526dcf91b50a94d934f12455f42cc6f82";
  }

  public Object get() {
    return this;
  }

  public DynamoDbClient create(CreationalContext creationalContext) {
    InjectableBean declaringBean = getDeclaringBean();
    // Unwraps the producer's client proxy with arc_contextualInstance, so client() runs on the
    // actual producer instance.
    Object producer = ((ClientProxy) declaringBean.get(new CreationalContextImpl(this))).arc_contextualInstance();
    DynamoDbClient client = ((DynamodbClientProducer) producer).client();
    // Normal-scoped beans may not be null, because their proxies need a real instance to forward
    // to.
    if (client == null) {
      throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer.client()");
    }
    return client;
  }

  public DynamoDbClient get(CreationalContext creationalContext) {
    // Made once on the first get and reused; the client itself is created later, by the context.
    if (proxy == null) {
      proxy = new DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_ClientProxy(getIdentifier());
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
    // Reports the declaring producer class as bean class.
    return DynamodbClientProducer.class;
  }

  /**
   * Marks this as a default bean, replaced by any other bean of the same types.
   */
  public boolean isDefaultBean() {
    return true;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1908760317;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
