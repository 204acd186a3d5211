package org.galrarel.versioned.storage.common.indexes;

/** A key and its value in a {@link StoreIndex}. */
public record StoreIndexElement<V>(StoreKey key, V content) {
  /**
   * Same as the constructor. Record equality compares both key and content.
   */
  public static <V> StoreIndexElement<V> indexElement(StoreKey key, V content) {
    return new StoreIndexElement<>(key, content);
  }
}
