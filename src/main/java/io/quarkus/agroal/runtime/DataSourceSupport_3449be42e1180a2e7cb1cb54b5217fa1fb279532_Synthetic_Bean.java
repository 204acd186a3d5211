/*
 * Exposes the DataSourceSupport object held in ArcRecorder.supplierMap under KEY as a synthetic
 * bean. create throws CreationException while that entry is absent and otherwise returns what the
 * stored Supplier yields. get calls create on each lookup, with no scoped context in between, so
 * whether callers share one object depends on that supplier.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean implements InjectableBean, Supplier {

  /**
   * Has to equal the key the DataSourceSupport supplier is stored under in
   * ArcRecorder.supplierMap.
   */
  private static final String KEY = "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c";

  private final Set types = Sets.of(DataSourceSupport.class);

  public String getIdentifier() {
    return "3449be42e1180a2e7cb1cb54b5217fa1fb279532";
  }

  public Object get() {
    return this;
  }

  public DataSourceSupport create(CreationalContext creationalContext) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    // Null means run-time setup has not stored the supplier yet; the message includes KEY.
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.quarkus.agroal.runtime.DataSourceSupport not initialized yet: " + KEY);
    }
    return (DataSourceSupport) supplier.get();
  }

  /**
   * No caching here: each lookup reaches the stored supplier again.
   */
  public DataSourceSupport get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return DataSourceSupport.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1892960708;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
