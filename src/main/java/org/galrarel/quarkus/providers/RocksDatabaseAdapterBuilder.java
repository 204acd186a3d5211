/*
 * Builds a RocksDB-backed DatabaseAdapter for the ROCKS store type: newDatabaseAdapter passes the
 * injected adapter config and RocksDbInstance into a fresh factory builder. Being Dependent, each
 * injection point gets its own builder object.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;
import org.galrarel.versioned.persist.rocks.RocksDatabaseAdapterFactory;
import org.galrarel.versioned.persist.rocks.RocksDbInstance;

@StoreType(VersionStoreConfig.VersionStoreType.ROCKS)
@Dependent
public class RocksDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  @Inject RocksDbInstance rocksDbInstance;

  @Inject NonTransactionalDatabaseAdapterConfig config;

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    // A new factory is created on every call.
    return new RocksDatabaseAdapterFactory()
        .newBuilder()
        .withConfig(config)
        .withConnector(rocksDbInstance)
        .build();
  }
}
