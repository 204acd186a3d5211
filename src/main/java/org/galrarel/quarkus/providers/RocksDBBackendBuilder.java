/*
 * Builds a RocksDB-based Backend for the ROCKSDB type, using the database path from the injected
 * Rocks config; each call creates a new backend for that path.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.QuarkusRocksConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackend;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackendConfig;

@StoreType(VersionStoreType.ROCKSDB)
@Dependent
public class RocksDBBackendBuilder implements BackendBuilder {
  @Inject QuarkusRocksConfig config;

  @Override
  public Backend newBackend() {
    return new RocksDBBackend(RocksDBBackendConfig.builder().databasePath(config.databasePath()).build());
  }
}
