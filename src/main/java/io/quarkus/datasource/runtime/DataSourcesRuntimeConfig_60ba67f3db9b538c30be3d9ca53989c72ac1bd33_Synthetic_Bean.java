/*
 * Exposes the DataSourcesRuntimeConfig config root as a synthetic bean that has no instance of its
 * own: create and get both return the object in the static Config.DataSourcesRuntimeConfig field.
 * The field must be set before the bean is first used; until then every lookup throws a
 * CreationException naming the RUN_TIME phase.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DataSourcesRuntimeConfig.class);

  public String getIdentifier() {
    return "60ba67f3db9b538c30be3d9ca53989c72ac1bd33";
  }

  /**
   * The Supplier form yields this bean, not the config.
   */
  public Object get() {
    return this;
  }

  public DataSourcesRuntimeConfig create(CreationalContext creationalContext) {
    DataSourcesRuntimeConfig config = Config.DataSourcesRuntimeConfig;
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.datasource.runtime.DataSourcesRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  /**
   * Delegates on every call, so the next lookup sees any later change to the static field.
   */
  public DataSourcesRuntimeConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return DataSourcesRuntimeConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 620261344;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
