/*
 * Opens one RocksDB database with default, refs and objs column families, creating the directory
 * and any missing families, and hands out persist instances that share its handles and its lock.
 * Keys of every repository begin with the UTF-8 repository id followed by a zero byte, so one
 * repository's data is removed with a key range delete.
 */
package org.galrarel.versioned.storage.rocksdb;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;
import org.rocksdb.ColumnFamilyDescriptor;
import org.rocksdb.ColumnFamilyHandle;
import org.rocksdb.DBOptions;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/**
 * A RocksDB database with the column families "refs" and "objs"; keys are the repository id, a NUL byte and
 * the reference name or object id. Conditional updates hold one lock.
 */
public final class RocksDBBackend implements Backend {
  static {
    // Loads the native library once, when the class initializes, before any database is opened.
    RocksDB.loadLibrary();
  }

  private final Path databasePath;
  private final DBOptions options;
  private final List<ColumnFamilyHandle> handles = new ArrayList<>();
  final RocksDB db;
  final ColumnFamilyHandle refs;
  final ColumnFamilyHandle objs;
  final Lock lock = new ReentrantLock();

  public RocksDBBackend(RocksDBBackendConfig config) {
    databasePath = config.databasePath();
    options = new DBOptions().setCreateIfMissing(true).setCreateMissingColumnFamilies(true);
    try {
      Files.createDirectories(databasePath);
      db =
          RocksDB.open(
              options,
              databasePath.toString(),
              List.of(
                  new ColumnFamilyDescriptor(RocksDB.DEFAULT_COLUMN_FAMILY),
                  new ColumnFamilyDescriptor("refs".getBytes(UTF_8)),
                  new ColumnFamilyDescriptor("objs".getBytes(UTF_8))),
              handles);
    } catch (IOException | RocksDBException e) {
      // The constructor will not return, so the options are released here.
      options.close();
      throw new IllegalStateException("Cannot open RocksDB at " + databasePath, e);
    }
    // Handles come back in descriptor order: 0 is the default family, 1 refs, 2 objs.
    refs = handles.get(1);
    objs = handles.get(2);
  }

  @Override
  public String setupSchema() {
    return "RocksDB database at " + databasePath;
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new RocksDBPersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    try {
      for (String repositoryId : repositoryIds) {
        byte[] begin = prefix(repositoryId);
        // The prefix ends in a zero byte, and setting it to 1 gives the first key past all keys
        // with that prefix. Example: "r1" gives begin {'r','1',0} and end {'r','1',1}, so
        // deleteRange clears the half-open range of every key under "r1".
        byte[] end = begin.clone();
        end[end.length - 1] = 1;
        db.deleteRange(refs, begin, end);
        db.deleteRange(objs, begin, end);
      }
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  static byte[] prefix(String repositoryId) {
    byte[] id = repositoryId.getBytes(UTF_8);
    // The extra last byte stays zero and separates the id from the name.
    byte[] prefix = new byte[id.length + 1];
    System.arraycopy(id, 0, prefix, 0, id.length);
    return prefix;
  }

  @Override
  public void close() {
    // Column family handles are closed before the database, and the options after it.
    handles.forEach(ColumnFamilyHandle::close);
    db.close();
    options.close();
  }
}
