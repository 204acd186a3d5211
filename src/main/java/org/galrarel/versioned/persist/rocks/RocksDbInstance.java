/*
 * Implements the key-value store contract on one RocksDB database whose path comes from the
 * configured RocksDbConfig. configure must run before initialize, and initialize before any read
 * or write, because db stays null until it is opened. Tables are folded into the key by a "table/"
 * prefix, and scan relies on that prefix to stop at the end of a table.
 */
package org.galrarel.versioned.persist.rocks;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.Arrays;
import java.util.function.BiConsumer;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.galrarel.versioned.persist.nontx.KeyValueStore;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;
import org.rocksdb.RocksIterator;

/**
 * The legacy RocksDB database, opened (created if missing) by {@link #initialize()}: every table in its one
 * key space, under "table/key" keys. RocksDB lets one process at a time open it.
 */
public class RocksDbInstance implements DatabaseConnectionProvider<RocksDbConfig>, KeyValueStore {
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
      // If opening fails, the options are closed here, because close skips them while db is still
      // null.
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

  private static byte[] key(String table, String key) {
    // Example: table "ref_log" and key "main:abc" give the UTF-8 bytes of "ref_log/main:abc".
    return (table + '/' + key).getBytes(UTF_8);
  }

  @Override
  public byte[] get(String table, String key) {
    try {
      return db.get(key(table, key));
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void put(String table, String key, byte[] value) {
    try {
      db.put(key(table, key), value);
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public synchronized boolean compareAndSet(String table, String key, byte[] expected, byte[] value) {
    // Arrays.equals treats two nulls as equal, so a null expected value matches an absent key. The
    // check and the put run under this instance's monitor, so two compareAndSet calls on it cannot
    // interleave.
    if (!Arrays.equals(get(table, key), expected)) {
      return false;
    }
    put(table, key, value);
    return true;
  }

  @Override
  public void delete(String table, String key) {
    try {
      db.delete(key(table, key));
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void scan(String table, String prefix, BiConsumer<String, byte[]> entries) {
    String from = table + '/' + prefix;
    try (RocksIterator i = db.newIterator()) {
      // seek moves to the first key at or after the prefix. Keys are sorted by their bytes, so all
      // keys with the prefix follow one another, and the first key without it ends the scan.
      for (i.seek(from.getBytes(UTF_8)); i.isValid(); i.next()) {
        String key = new String(i.key(), UTF_8);
        if (!key.startsWith(from)) {
          break;
        }
        // Strips the table name and the '/', so callers get each key back in the form they passed
        // to put.
        entries.accept(key.substring(table.length() + 1), i.value());
      }
    }
  }
}
