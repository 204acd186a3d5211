/*
 * Builds a JDBC-based Backend for the JDBC type over the injected Agroal data source.
 */
package org.galrarel.quarkus.providers;

import io.agroal.api.AgroalDataSource;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.QuarkusJdbcConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.jdbc.JdbcBackend;

@StoreType(VersionStoreType.JDBC)
@Dependent
public class JdbcBackendBuilder implements BackendBuilder {
  @Inject QuarkusJdbcConfig config;
  @Inject AgroalDataSource dataSource;

  @Inject
  @ConfigProperty(name = "quarkus.datasource.db-kind")
  String databaseKind;

  @Override
  public Backend newBackend() {
    // Each call makes a new backend over the same data source instance.
    return new JdbcBackend(dataSource);
  }
}
