package org.galrarel.versioned.persist.nontx;

import jakarta.annotation.Nullable;
import java.util.function.BiConsumer;

/** What the non-transactional adapter does on its connector: tables of string keys and byte values. */
public interface KeyValueStore {
  /** The value under {@code key}, {@code null} when there is none. */
  @Nullable
  byte[] get(String table, String key);

  /**
   * Overwrites any current value. The adapter changes the global pointer through compareAndSet
   * instead.
   */
  void put(String table, String key, byte[] value);

  /** Sets the value if the current one equals {@code expected} (absent when {@code null}); whether it did. */
  boolean compareAndSet(String table, String key, @Nullable byte[] expected, byte[] value);

  /**
   * eraseRepo calls this for each key it collected in an earlier scan.
   */
  void delete(String table, String key);

  /** Passes the entries of {@code table} whose keys start with {@code prefix}. */
  void scan(String table, String prefix, BiConsumer<String, byte[]> entries);
}
