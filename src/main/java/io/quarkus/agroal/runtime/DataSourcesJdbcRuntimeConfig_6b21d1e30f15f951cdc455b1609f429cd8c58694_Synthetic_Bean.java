/*
 * Exposes the RUN_TIME DataSourcesJdbcRuntimeConfig root as a synthetic bean. create reads the
 * static Config.DataSourcesJdbcRuntimeConfig field and rejects a null value with
 * CreationException. get goes straight to create, so each injection receives the object the field
 * holds at that moment.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DataSourcesJdbcRuntimeConfig.class);

  public String getIdentifier() {
    return "6b21d1e30f15f951cdc455b1609f429cd8c58694";
  }

  public Object get() {
    return this;
  }

  public DataSourcesJdbcRuntimeConfig create(CreationalContext creationalContext) {
    DataSourcesJdbcRuntimeConfig config = Config.DataSourcesJdbcRuntimeConfig;
    // Still null means run-time configuration has not been loaded; a lookup that early fails
    // instead of injecting null.
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  /**
   * Reads the static field again on every lookup; nothing is held by this bean.
   */
  public DataSourcesJdbcRuntimeConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return DataSourcesJdbcRuntimeConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -2116571682;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
