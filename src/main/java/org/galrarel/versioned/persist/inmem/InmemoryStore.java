/*
 * Keeps every table's entries in one concurrent sorted map under "table/key" keys, so a table and
 * prefix select one contiguous run of keys; close empties the map. Get, put and delete are single
 * map calls, while compare-and-set is synchronized on the store.
 */
package org.galrarel.versioned.persist.inmem;

import java.util.Arrays;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.BiConsumer;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.galrarel.versioned.persist.nontx.KeyValueStore;

/** The legacy in-memory "database": every table in one sorted map of "table/key" keys, empty on each run. */
public class InmemoryStore implements DatabaseConnectionProvider<InmemoryConfig>, KeyValueStore {
  private final NavigableMap<String, byte[]> data = new ConcurrentSkipListMap<>();

  @Override
  public void configure(InmemoryConfig config) {}

  @Override
  public void initialize() {}

  @Override
  public void close() {
    data.clear();
  }

  @Override
  public byte[] get(String table, String key) {
    return data.get(table + '/' + key);
  }

  @Override
  public void put(String table, String key, byte[] value) {
    data.put(table + '/' + key, value);
  }

  @Override
  public synchronized boolean compareAndSet(String table, String key, byte[] expected, byte[] value) {
    // Arrays.equals compares contents and treats two nulls as equal, so a null expected succeeds
    // only while the key is absent.
    if (!Arrays.equals(data.get(table + '/' + key), expected)) {
      return false;
    }
    data.put(table + '/' + key, value);
    return true;
  }

  @Override
  public void delete(String table, String key) {
    data.remove(table + '/' + key);
  }

  @Override
  public void scan(String table, String prefix, BiConsumer<String, byte[]> entries) {
    // Sorted order puts every key with this prefix right after from, and the loop stops at the
    // first key that lacks it; for table ref_log and prefix ab, from is ref_log/ab and ref_log/abc
    // is passed on as abc.
    String from = table + '/' + prefix;
    for (Map.Entry<String, byte[]> e : data.tailMap(from).entrySet()) {
      if (!e.getKey().startsWith(from)) {
        break;
      }
      entries.accept(e.getKey().substring(table.length() + 1), e.getValue());
    }
  }
}
