/*
 * Builds a transactional DatabaseAdapter from the injected adapter config and connection provider,
 * and is tagged as the builder for the TRANSACTIONAL store type.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.tx.TxConnectionProvider;
import org.galrarel.versioned.persist.tx.TxDatabaseAdapterConfig;
import org.galrarel.versioned.persist.tx.TxDatabaseAdapterFactory;

@StoreType(VersionStoreType.TRANSACTIONAL)
@Dependent
public class TransactionalDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  @Inject TxDatabaseAdapterConfig config;
  @Inject TxConnectionProvider connector;

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    // Each call makes a new factory and adapter, and passes the same injected config and connector
    // to each.
    return new TxDatabaseAdapterFactory().newBuilder().withConfig(config).withConnector(connector).build();
  }
}
