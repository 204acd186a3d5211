/*
 * Produces one singleton TxConnectionProvider over the injected Agroal data source, configured
 * with the optional JDBC catalog and schema from the advanced config and then initialized.
 */
package org.galrarel.quarkus.providers;

import io.agroal.api.AgroalDataSource;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.persist.tx.DefaultTxConnectionConfig;
import org.galrarel.versioned.persist.tx.TxConnectionProvider;

/** The legacy TRANSACTIONAL store's connections, from the default data source. */
@Singleton
public class TransactionalConnectionProvider {
  @Inject AgroalDataSource dataSource;
  @Inject QuarkusVersionStoreAdvancedConfig config;

  @Produces
  @Singleton
  public TxConnectionProvider produceConnectionProvider() {
    TxConnectionProvider provider = new TxConnectionProvider(dataSource);
    // A missing catalog or schema becomes null in the connection config; both are set before
    // initialize is called.
    provider.configure(
        DefaultTxConnectionConfig.builder()
            .catalog(config.getJdbcCatalog().orElse(null))
            .schema(config.getJdbcSchema().orElse(null))
            .build());
    provider.initialize();
    return provider;
  }
}
