/*
 * Provides the Singleton MongoClientSupport bean from a Supplier that must be registered in
 * ArcRecorder.supplierMap under KEY before first use. get asks the Singleton context, which calls
 * create only when it holds no instance. create then returns whatever the stored supplier
 * produces, cast to MongoClientSupport.
 */
package io.quarkus.mongodb.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class MongoClientSupport_7b91c7b8f1e51d42737426730fbdfe1288666f0d_Synthetic_Bean implements InjectableBean, Supplier {

  /**
   * Must equal the key under which the supplier is stored in ArcRecorder.supplierMap.
   */
  private static final String KEY = "io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c";

  private final Set types = Sets.of(MongoClientSupport.class);

  public String getIdentifier() {
    return "7b91c7b8f1e51d42737426730fbdfe1288666f0d";
  }

  public Object get() {
    return this;
  }

  public MongoClientSupport create(CreationalContext creationalContext) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    // Null means no supplier is registered under KEY yet; creation then fails with a message
    // naming the key.
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.quarkus.mongodb.runtime.MongoClientSupport not initialized yet: " + KEY);
    }
    return (MongoClientSupport) supplier.get();
  }

  public MongoClientSupport get(CreationalContext creationalContext) {
    // The new CreationalContextImpl is used only if the context must create the instance.
    return (MongoClientSupport) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return MongoClientSupport.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 272893262;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
