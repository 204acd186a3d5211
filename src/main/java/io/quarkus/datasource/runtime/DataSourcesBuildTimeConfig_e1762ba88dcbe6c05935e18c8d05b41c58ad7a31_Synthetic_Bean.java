/*
 * Exposes the DataSourcesBuildTimeConfig config root as a synthetic bean that has no instance of
 * its own. Both create and get return the object held in the static
 * Config.DataSourcesBuildTimeConfig field, and they fail with a CreationException while that field
 * is still null.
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

public class DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(DataSourcesBuildTimeConfig.class);

  public String getIdentifier() {
    return "e1762ba88dcbe6c05935e18c8d05b41c58ad7a31";
  }

  /**
   * The Supplier form returns the bean itself, not a config instance.
   */
  public Object get() {
    return this;
  }

  public DataSourcesBuildTimeConfig create(CreationalContext creationalContext) {
    DataSourcesBuildTimeConfig config = Config.DataSourcesBuildTimeConfig;
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
    }
    return config;
  }

  /**
   * There is no caching here; each call reads the static field again through create.
   */
  public DataSourcesBuildTimeConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return DataSourcesBuildTimeConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  /**
   * Equality rests only on the identifier string, so any InjectableBean reporting the same
   * identifier is equal.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1939918405;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
