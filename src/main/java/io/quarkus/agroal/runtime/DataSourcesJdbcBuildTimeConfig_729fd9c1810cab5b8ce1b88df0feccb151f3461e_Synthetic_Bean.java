/*
 * Exposes the BUILD_AND_RUN_TIME_FIXED DataSourcesJdbcBuildTimeConfig root as a synthetic bean.
 * create reads the static Config.DataSourcesJdbcBuildTimeConfig field and throws CreationException
 * while it is null. get delegates to create, so each lookup returns whatever object the field
 * currently holds.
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

public class DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DataSourcesJdbcBuildTimeConfig.class);

  public String getIdentifier() {
    return "729fd9c1810cab5b8ce1b88df0feccb151f3461e";
  }

  public Object get() {
    return this;
  }

  public DataSourcesJdbcBuildTimeConfig create(CreationalContext creationalContext) {
    DataSourcesJdbcBuildTimeConfig config = Config.DataSourcesJdbcBuildTimeConfig;
    // A null field means this config root has not been set up yet; failing here keeps null from
    // being injected.
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
    }
    return config;
  }

  /**
   * Nothing is cached here; every lookup reads the static field again through create.
   */
  public DataSourcesJdbcBuildTimeConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return DataSourcesJdbcBuildTimeConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1528615915;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
