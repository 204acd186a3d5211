/*
 * Creates DynamoDatabaseAdapterBuilder instances as dependent beans, injecting a
 * NonTransactionalDatabaseAdapterConfig and a DynamoDbClient into their fields. The config is
 * resolved through a provider that knows the exact injection point, the builder's config field.
 * The client is resolved from a plain supplier. Create fills config first and then the client, and
 * each uses a child creational context. Get registers the result with the caller's context when
 * that context holds dependents.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

/**
 * Dependent bean for {@link DynamoDatabaseAdapterBuilder}, injecting its adapter config and
 * DynamoDB client.
 */
public class DynamoDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  /**
   * A FixedValueSupplier around an injection-point-aware provider; it is built once in the
   * constructor and reused for every create call.
   */
  private final Supplier configSupplier;
  /**
   * Yields the reference provider for the DynamoDbClient field.
   */
  private final Supplier dynamoClientSupplier;

  public DynamoDatabaseAdapterBuilder_Bean(
      Supplier configProviderSupplier, Supplier dynamoClientSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // The @Inject literal goes into the injection point's annotations, which the provider
      // reports as the current injection point.
      HashSet injectAnnotations = new HashSet();
      injectAnnotations.add(InjectLiteral.INSTANCE);
      // The config field is injected through a provider that knows its injection point.
      configSupplier =
          new FixedValueSupplier(
              new CurrentInjectionPointProvider<
                  org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig>(
                  this,
                  configProviderSupplier,
                  Class.forName(
                      "org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig",
                      false,
                      cl),
                  Qualifiers.IP_DEFAULT_QUALIFIERS,
                  injectAnnotations,
                  Reflections.findField(
                      DynamoDatabaseAdapterBuilder.class,
                      "config"),
                  -1));
      // Assigned after configSupplier, since a final field must be set exactly once before the
      // constructor returns.
      this.dynamoClientSupplier = dynamoClientSupplier;
      // The DatabaseAdapterBuilder interface appears among the types, so lookups by that interface
      // can resolve this bean.
      types =
          Sets.of(
              Class.forName(
                  "org.galrarel.quarkus.providers.DynamoDatabaseAdapterBuilder",
                  false,
                  cl),
              java.lang.Object.class,
              Class.forName(
                  "org.galrarel.quarkus.providers.DatabaseAdapterBuilder", false, cl));
      // The qualifier uses the DYNAMO store type, which is a separate constant from the DYNAMODB
      // used by DynamoDBBackendBuilder_Bean.
      qualifiers =
          Sets.of(
              new StoreType_ArcAnnotationLiteral(
                  org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.DYNAMO),
              Any.Literal.INSTANCE);

    } catch (Throwable t) {
      // Failures from class loading or field lookup leave unchecked through rethrow.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "13cb27f1a96469408e8f59d936a8de075333ca39";
  }

  public Object get() {
    return this;
  }

  public DynamoDatabaseAdapterBuilder create(CreationalContext creationalContext) {

    DynamoDatabaseAdapterBuilder bean = new DynamoDatabaseAdapterBuilder();
    try {
      // The config is injected before the client; if its lookup fails, the client is never
      // resolved.
      InjectableReferenceProvider subProvider = (InjectableReferenceProvider) configSupplier.get();
      CreationalContextImpl subCtx = CreationalContextImpl.child(subProvider, creationalContext);
      org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig injectedInstance =
          (org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig)
              subProvider.get(subCtx);
      bean.config = injectedInstance;
    } catch (RuntimeException e) {
      // The cause is wrapped with the failing field's name, here the config field.
      throw new RuntimeException(
          "Error injecting org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig org.galrarel.quarkus.providers.DynamoDatabaseAdapterBuilder.config",
          e);
    }

    try {
      InjectableReferenceProvider subProvider =
          (InjectableReferenceProvider) dynamoClientSupplier.get();
      CreationalContextImpl subCtx = CreationalContextImpl.child(subProvider, creationalContext);
      software.amazon.awssdk.services.dynamodb.DynamoDbClient injectedInstance =
          (software.amazon.awssdk.services.dynamodb.DynamoDbClient)
              subProvider.get(subCtx);
      // With both fields set, the builder is handed back to get with no further initialization.
      bean.dynamoClient = injectedInstance;
    } catch (RuntimeException e) {
      throw new RuntimeException(
          "Error injecting software.amazon.awssdk.services.dynamodb.DynamoDbClient org.galrarel.quarkus.providers.DynamoDatabaseAdapterBuilder.dynamoClient",
          e);
    }

    return bean;
  }

  public DynamoDatabaseAdapterBuilder get(CreationalContext creationalContext) {
    // A new builder on every call, as a dependent bean requires.
    DynamoDatabaseAdapterBuilder instance = create(creationalContext);
    CreationalContextImpl ctx = ((CreationalContextImpl) creationalContext);
    // The instance is linked to the parent only when the passed context holds dependents, so its
    // injected dependents can be destroyed with the caller.
    if (ctx.hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return DynamoDatabaseAdapterBuilder.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public int hashCode() {
    // Fixed hash, consistent with equality by identifier.
    return 1813282942;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) o;
      // Any InjectableBean with this identifier counts as equal.
      return "13cb27f1a96469408e8f59d936a8de075333ca39".equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Erasure makes this cast unchecked, so the throwable is rethrown unchanged.
    throw (T) (t);
  }
}
