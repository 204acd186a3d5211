package org.galrarel.versioned.persist.rocks;

import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** The legacy RocksDB database, opened (created if missing) by {@link #initialize()}. */
public class RocksDbInstance implements DatabaseConnectionProvider<RocksDbConfig> {
  private RocksDbConfig config;
  private Options options;
  private RocksDB db;

  @Override
  public void configure(RocksDbConfig config) {
    this.config = config;
  }

  @Override
  public void initialize() {
    RocksDB.loadLibrary();
    options = new Options().setCreateIfMissing(true);
    try {
      db = RocksDB.open(options, config.getDbPath());
    } catch (RocksDBException e) {
      options.close();
      throw new IllegalStateException("Cannot open RocksDB at " + config.getDbPath(), e);
    }
  }

  @Override
  public void close() {
    if (db != null) {
      db.close();
      options.close();
    }
  }
}
