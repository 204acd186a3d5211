/*
 * Exposes the runtime MongodbConfig object held in the static Config.MongodbConfig field as a
 * synthetic bean. Both create and get read that field afresh on each call and return it as is,
 * with nothing cached here. Until the RUN_TIME config phase has filled the field, any attempt to
 * create the bean fails with a CreationException.
 */
package io.quarkus.mongodb.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class MongodbConfig_e6169e0a353725386a3d60b0c9b8bad5cc194712_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(MongodbConfig.class);

  public String getIdentifier() {
    return "e6169e0a353725386a3d60b0c9b8bad5cc194712";
  }

  public Object get() {
    return this;
  }

  public MongodbConfig create(CreationalContext creationalContext) {
    MongodbConfig config = Config.MongodbConfig;
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.mongodb.runtime.MongodbConfig] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  public MongodbConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return MongodbConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    // Two beans count as equal when their identifier strings match, whatever their classes are.
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -353010163;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
