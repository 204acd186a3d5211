/*
 * Creates DynamoDBBackendBuilder instances as dependent beans and fills in their DynamoDB client
 * field. The bean is reachable as BackendBuilder or DynamoDBBackendBuilder under the StoreType
 * DYNAMODB qualifier or Any. Each get call runs create, which builds a new builder and resolves
 * the client through a child creational context. Get then registers the instance with the caller's
 * context when that context holds dependents.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

/** Dependent bean for {@link DynamoDBBackendBuilder}, injecting its DynamoDB client. */
public class DynamoDBBackendBuilder_Bean implements InjectableBean, Supplier {

  /**
   * BackendBuilder, the concrete class and Object, which are loaded without initialization.
   */
  private final Set types;
  /**
   * Any plus the StoreType DYNAMODB literal; an injection point that names this store type selects
   * this builder.
   */
  private final Set qualifiers;
  /**
   * Yields the reference provider for the DynamoDbClient that is injected into the client field.
   */
  private final Supplier clientSupplier;

  public DynamoDBBackendBuilder_Bean(Supplier clientSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.clientSupplier = clientSupplier;
      types =
          Sets.of(
              Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, cl),
              Class.forName(
                  "org.galrarel.quarkus.providers.DynamoDBBackendBuilder", false, cl),
              java.lang.Object.class);
      qualifiers =
          Sets.of(
              Any.Literal.INSTANCE,
              new StoreType_ArcAnnotationLiteral(
                  org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType.DYNAMODB));

    } catch (Throwable t) {
      // Class loading failures propagate unchecked through rethrow.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "78729e560883085c241725c9cea5ae2b98f65fc7";
  }

  public Object get() {
    return this;
  }

  public DynamoDBBackendBuilder create(CreationalContext creationalContext) {

    DynamoDBBackendBuilder bean = new DynamoDBBackendBuilder();
    try {
      InjectableReferenceProvider subProvider = (InjectableReferenceProvider) clientSupplier.get();
      // The child context ties the client's dependent objects to the builder's creational context,
      // so they can be released with it.
      CreationalContextImpl subCtx = CreationalContextImpl.child(subProvider, creationalContext);
      software.amazon.awssdk.services.dynamodb.DynamoDbClient injectedInstance =
          (software.amazon.awssdk.services.dynamodb.DynamoDbClient)
              subProvider.get(subCtx);
      bean.client = injectedInstance;
    } catch (RuntimeException e) {
      // Any runtime failure during injection is wrapped with the field's name, which points to the
      // field that failed.
      throw new RuntimeException(
          "Error injecting software.amazon.awssdk.services.dynamodb.DynamoDbClient org.galrarel.quarkus.providers.DynamoDBBackendBuilder.client",
          e);
    }

    return bean;
  }

  public DynamoDBBackendBuilder get(CreationalContext creationalContext) {
    // Each call builds a new instance, as befits a dependent bean.
    DynamoDBBackendBuilder instance = create(creationalContext);
    CreationalContextImpl ctx = ((CreationalContextImpl) creationalContext);
    // Only a context that reports dependent instances is linked to its parent, so the builder can
    // be destroyed along with whatever injected it.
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
    return DynamoDBBackendBuilder.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public int hashCode() {
    // Constant hash, consistent with the identifier-based equals below.
    return 2078783233;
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
      // Equality rests only on the identifier string.
      return "78729e560883085c241725c9cea5ae2b98f65fc7".equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The unchecked cast lets a checked throwable leave without a throws clause.
    throw (T) (t);
  }
}
