/*
 * Makes the run-time CassandraClientConfig root available to the container as a synthetic bean.
 * create reads the static Config.CassandraClientConfig field and throws CreationException while
 * that field is still null. get just calls create, so each lookup returns whatever object the
 * field holds at that moment.
 */
package com.datastax.oss.quarkus.runtime.api.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class CassandraClientConfig_41e25610b90aeae28fec589a317b141f557bc7e2_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(CassandraClientConfig.class);

  public String getIdentifier() {
    return "41e25610b90aeae28fec589a317b141f557bc7e2";
  }

  /**
   * Supplier view of the bean: returns the bean object itself, not a config instance.
   */
  public Object get() {
    return this;
  }

  public CassandraClientConfig create(CreationalContext creationalContext) {
    CassandraClientConfig config = Config.CassandraClientConfig;
    // Null means the run-time config root has not been filled in yet, so a lookup that early fails
    // here instead of injecting null.
    if (config == null) {
      throw new CreationException("Config root [com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  public CassandraClientConfig get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return CassandraClientConfig.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  /**
   * Beans compare equal when their identifier strings match, whatever their class.
   */
  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1807259617;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
