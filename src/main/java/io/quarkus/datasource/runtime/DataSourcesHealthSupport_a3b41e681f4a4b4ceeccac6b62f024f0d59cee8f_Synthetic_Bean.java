/*
 * Provides the Singleton DataSourcesHealthSupport bean, whose instance comes from a Supplier
 * registered in ArcRecorder.supplierMap under KEY. get asks the active Singleton context for the
 * instance, and that context calls create when it has none yet. create then pulls the object from
 * the stored supplier. The supplier must be registered before the first lookup, or creation fails.
 */
package io.quarkus.datasource.runtime;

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

public class DataSourcesHealthSupport_a3b41e681f4a4b4ceeccac6b62f024f0d59cee8f_Synthetic_Bean implements InjectableBean, Supplier {

  /**
   * The lookup key in ArcRecorder.supplierMap; it must equal the key the supplier was stored
   * under.
   */
  private static final String KEY = "io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c";

  private final Set types = Sets.of(DataSourcesHealthSupport.class);

  public String getIdentifier() {
    return "a3b41e681f4a4b4ceeccac6b62f024f0d59cee8f";
  }

  public Object get() {
    return this;
  }

  public DataSourcesHealthSupport create(CreationalContext creationalContext) {
    // Null means nothing has been registered under KEY yet, so the instance cannot be produced.
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.quarkus.datasource.runtime.DataSourcesHealthSupport not initialized yet: " + KEY);
    }
    return (DataSourcesHealthSupport) supplier.get();
  }

  public DataSourcesHealthSupport get(CreationalContext creationalContext) {
    // A fresh CreationalContextImpl is built on every call, but the Singleton context uses it only
    // when it has to create the instance.
    return (DataSourcesHealthSupport) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return DataSourcesHealthSupport.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return -70568958;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
