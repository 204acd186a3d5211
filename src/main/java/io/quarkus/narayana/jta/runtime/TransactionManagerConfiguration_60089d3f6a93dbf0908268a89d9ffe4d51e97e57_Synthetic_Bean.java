/*
 * Exposes the runtime TransactionManagerConfiguration held in the static
 * Config.TransactionManagerConfiguration field as a synthetic bean. Both create and get read that
 * field on every call and return it unchanged, with nothing cached here. A call made before the
 * RUN_TIME config phase has set the field ends in a CreationException.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.generated.Config;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class TransactionManagerConfiguration_60089d3f6a93dbf0908268a89d9ffe4d51e97e57_Synthetic_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(TransactionManagerConfiguration.class);

  public String getIdentifier() {
    return "60089d3f6a93dbf0908268a89d9ffe4d51e97e57";
  }

  public Object get() {
    return this;
  }

  public TransactionManagerConfiguration create(CreationalContext creationalContext) {
    TransactionManagerConfiguration config = Config.TransactionManagerConfiguration;
    if (config == null) {
      throw new CreationException("Config root [io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration] with config phase [RUN_TIME] not initialized yet.");
    }
    return config;
  }

  public TransactionManagerConfiguration get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return TransactionManagerConfiguration.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    // Equality rests on the identifier alone, so any InjectableBean reporting the same identifier
    // counts as this bean.
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -1088335746;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
