/*
 * Exposes an AgroalDataSource as a singleton synthetic bean, typed both as DataSource and as
 * AgroalDataSource. create looks up a Supplier stored under KEY in ArcRecorder.supplierMap and
 * fails if none is there yet. get does not call create itself. It asks the active Singleton
 * context for the instance and passes this bean, so the context keeps a single shared data source.
 */
package io.agroal.api;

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
import javax.sql.DataSource;

public class AgroalDataSource_af92c027c2ee73cb5a9eda77a40bc4f296965f25_Synthetic_Bean implements InjectableBean, Supplier {

  /**
   * Key into ArcRecorder.supplierMap. It must equal the key under which the supplier is stored at
   * run time.
   */
  private static final String KEY = "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb";

  private final Set types = Sets.of(DataSource.class, AgroalDataSource.class);

  public String getIdentifier() {
    return "af92c027c2ee73cb5a9eda77a40bc4f296965f25";
  }

  public Object get() {
    return this;
  }

  public AgroalDataSource create(CreationalContext creationalContext) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    // No supplier means run-time initialization has not stored it yet. The message carries KEY to
    // show which entry is missing.
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.agroal.api.AgroalDataSource not initialized yet: " + KEY);
    }
    return (AgroalDataSource) supplier.get();
  }

  public AgroalDataSource get(CreationalContext creationalContext) {
    // A new CreationalContextImpl is built on each call, but once the Singleton context holds the
    // instance it returns that one.
    return (AgroalDataSource) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return AgroalDataSource.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1529413471;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
