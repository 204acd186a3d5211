/*
 * Declares an application-scoped synthetic DynamoDbClientBuilder bean whose instance comes from a
 * Supplier that ArcRecorder keeps in its static supplierMap under KEY. Injection points receive
 * the client proxy from get(CreationalContext); the proxy then asks the application context for
 * the real builder, which the context obtains through create(). create fails with
 * CreationException until that supplier is stored, and also when the supplier yields null.
 */
package software.amazon.awssdk.services.dynamodb;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_Bean implements InjectableBean, Supplier {

  private static final String KEY = "software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c";

  private final Set types = Sets.of(DynamoDbClientBuilder.class);

  /**
   * Made on the first get call and reused afterwards; volatile so a proxy assigned by one thread
   * is seen by others.
   */
  private volatile DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_ClientProxy proxy;

  public String getIdentifier() {
    return "f93e8ddb5754829c6d71e99e0eb32016869fc991";
  }

  public Object get() {
    return this;
  }

  public DynamoDbClientBuilder create(CreationalContext creationalContext) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder not initialized yet: " + KEY);
    }
    DynamoDbClientBuilder builder = (DynamoDbClientBuilder) supplier.get();
    if (builder == null) {
      // A normal-scoped bean is reached only through its proxy, so it needs a real instance to
      // delegate to.
      throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
    }
    return builder;
  }

  public DynamoDbClientBuilder get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  /**
   * This scope is why get returns a proxy instead of a builder.
   */
  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DynamoDbClientBuilder.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1832394850;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
