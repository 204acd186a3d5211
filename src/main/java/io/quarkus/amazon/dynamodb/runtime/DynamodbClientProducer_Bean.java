/*
 * Declares DynamodbClientProducer as an application-scoped bean. The constructor prepares two
 * Instance providers, for DynamoDbClientBuilder and DynamoDbAsyncClientBuilder, tied to the
 * producer's two constructor parameters. create resolves both and builds the producer. get returns
 * one shared client proxy. destroy calls the producer's own destroy and then releases its
 * creational context.
 */
package io.quarkus.amazon.dynamodb.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

import software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClientBuilder;
import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

public class DynamodbClientProducer_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DynamodbClientProducer.class, Object.class);

  /**
   * Supplier for constructor parameter 0, the DynamoDbClientBuilder Instance; supplier 2 serves
   * parameter 1.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private volatile DynamodbClientProducer_ClientProxy proxy;

  public DynamodbClientProducer_Bean() {
    // Looks up the constructor reflectively so each InstanceProvider can record its constructor
    // and parameter index.
    Constructor<?> constructor = Reflections.findConstructor(DynamodbClientProducer.class, Instance.class, Instance.class);
    // Uses default qualifiers and no extra annotations on the injection point. FixedValueSupplier
    // keeps returning this one provider.
    injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, DynamoDbClientBuilder.class),
        Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), constructor, 0));
    injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, DynamoDbAsyncClientBuilder.class),
        Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), constructor, 1));
  }

  public String getIdentifier() {
    return "25d9bced390e62c3cd978e976a211158555d422f";
  }

  public Object get() {
    return this;
  }

  public DynamodbClientProducer create(CreationalContext creationalContext) {
    // Resolves arguments in parameter order: the synchronous builder Instance first, then the
    // asynchronous one.
    return new DynamodbClientProducer((Instance) inject(injectProviderSupplier1, creationalContext),
        (Instance) inject(injectProviderSupplier2, creationalContext));
  }

  /**
   * Unwraps the supplier to its provider and reads the value with a child of the caller's context.
   * Dependents created for the argument are then released together with the producer.
   */
  private static Object inject(Supplier supplier, CreationalContext creationalContext) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
    return provider.get(CreationalContextImpl.child(provider, creationalContext));
  }

  public DynamodbClientProducer get(CreationalContext creationalContext) {
    // The proxy is built on the first get and reused. Building it does not create the producer.
    if (proxy == null) {
      proxy = new DynamodbClientProducer_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  /**
   * The producer's destroy runs before the context is released, so its injected Instances are
   * still usable during cleanup.
   */
  public void destroy(Object instance, CreationalContext creationalContext) {
    ((DynamodbClientProducer) instance).destroy();
    creationalContext.release();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DynamodbClientProducer.class;
  }

  /**
   * Equality depends on the identifier only.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 154937943;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
