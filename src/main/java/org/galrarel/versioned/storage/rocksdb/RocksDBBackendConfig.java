package org.galrarel.versioned.storage.rocksdb;

import java.nio.file.Path;

import org.immutables.value.Value;

/** Settings of the RocksDB backend: the database directory. */
@Value.Immutable
public interface RocksDBBackendConfig {
  /**
   * The directory, with its parents, is created when the backend opens if it is missing.
   */
  Path databasePath();

  static ImmutableRocksDBBackendConfig.Builder builder() {
    return ImmutableRocksDBBackendConfig.builder();
  }
}
