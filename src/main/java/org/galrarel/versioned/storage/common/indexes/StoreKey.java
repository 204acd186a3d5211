package org.galrarel.versioned.storage.common.indexes;

import java.util.Arrays;
import java.util.List;

/**
 * A key in a store index: elements joined by {@code '\u0000'}, so that keys sort element by element.
 */
public final class StoreKey implements Comparable<StoreKey> {
  private static final char SEPARATOR = '\u0000';

  private final String key;

  private StoreKey(String key) {
    this.key = key;
  }

  public static StoreKey key(String... elements) {
    return new StoreKey(String.join(String.valueOf(SEPARATOR), elements));
  }

  public static StoreKey key(List<String> elements) {
    return new StoreKey(String.join(String.valueOf(SEPARATOR), elements));
  }

  public static StoreKey keyFromString(String rawString) {
    return new StoreKey(rawString);
  }

  public String rawString() {
    return key;
  }

  public List<String> elements() {
    return Arrays.asList(key.split(String.valueOf(SEPARATOR), -1));
  }

  public boolean startsWith(StoreKey prefix) {
    return key.startsWith(prefix.key);
  }

  @Override
  public int compareTo(StoreKey o) {
    return key.compareTo(o.key);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof StoreKey && key.equals(((StoreKey) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key.replace(SEPARATOR, '/');
  }
}
