/*
 * Produces one singleton RocksDbInstance, configured with the database path from the injected
 * rocks config and then initialized, and closes it when the container disposes of it.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.VersionStoreConfig.RocksVersionStoreConfig;
import org.galrarel.versioned.persist.rocks.RocksDbInstance;

/** Opens the legacy ROCKS store's database. */
@Singleton
public class RocksDbSource {
  @Inject RocksVersionStoreConfig rocksConfig;

  @Produces
  @Singleton
  public RocksDbInstance createRocksDbInstance() {
    RocksDbInstance instance = new RocksDbInstance();
    // Passes the getter as a method reference rather than the path's current value, and does so
    // before initialize runs.
    instance.configure(rocksConfig::getDbPath);
    instance.initialize();
    return instance;
  }

  public void closeRocksDbInstance(@Disposes RocksDbInstance instance) {
    instance.close();
  }
}
