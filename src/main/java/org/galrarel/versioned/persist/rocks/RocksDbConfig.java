package org.galrarel.versioned.persist.rocks;

/** Where the legacy RocksDB database is. */
public interface RocksDbConfig {
  /**
   * RocksDB creates the directory's database when it is missing.
   */
  String getDbPath();
}
