package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/** The version store to use: {@code nessie.version.store.type}. */
@ConfigMapping(prefix = "nessie.version.store")
public interface VersionStoreConfig {

  /** Store types: the legacy ones use a DatabaseAdapter, the others the new storage (Persist). */
  enum VersionStoreType {
    /**
     * The first five are legacy types (isNewStorage false). Pairs such as INMEMORY and IN_MEMORY,
     * or ROCKS and ROCKSDB, are distinct values, so the configured type must use the exact name.
     */
    INMEMORY(false),
    ROCKS(false),
    DYNAMO(false),
    MONGO(false),
    TRANSACTIONAL(false),
    IN_MEMORY(true),
    ROCKSDB(true),
    DYNAMODB(true),
    MONGODB(true),
    CASSANDRA(true),
    JDBC(true),
    BIGTABLE(true);

    private final boolean newStorage;

    VersionStoreType(boolean newStorage) {
      this.newStorage = newStorage;
    }

    public boolean isNewStorage() {
      return newStorage;
    }
  }

  /**
   * The default, IN_MEMORY, is a new-storage type. Without any setting, a Backend is opened and
   * the DatabaseAdapter is null.
   */
  @WithName("type")
  @WithDefault("IN_MEMORY")
  VersionStoreType getVersionStoreType();

  /** The legacy ROCKS store's database directory. */
  @ConfigMapping(prefix = "nessie.version.store.rocks")
  interface RocksVersionStoreConfig {
    /**
     * If unset, the path defaults to a directory under /tmp.
     */
    @WithName("db-path")
    @WithDefault("/tmp/nessie-rocksdb")
    String getDbPath();
  }
}
