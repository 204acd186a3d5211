package org.galrarel.versioned.storage.common.indexes;

import java.util.Iterator;

import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;

/**
 * A sorted map of {@link StoreKey}s to values. Indexes built from a commit (layered or striped) are
 * read-only: their mutators throw {@link UnsupportedOperationException}.
 */
public interface StoreIndex<V> extends Iterable<StoreIndexElement<V>> {
  /** Adds or replaces the element of the key; returns {@code true} if the key was not present. */
  boolean add(StoreIndexElement<V> element);

  /** Removes the key; returns {@code true} if it was present. */
  boolean remove(StoreKey key);

  /**
   * null when the key is absent.
   */
  @Nullable
  StoreIndexElement<V> get(StoreKey key);

  /**
   * Relies on get returning null for absent keys.
   */
  default boolean contains(StoreKey key) {
    return get(key) != null;
  }

  /** Iterates over the elements from {@code begin} to {@code end} (both inclusive, {@code null} = open). */
  Iterator<StoreIndexElement<V>> iterator(@Nullable StoreKey begin, @Nullable StoreKey end);

  @Override
  default Iterator<StoreIndexElement<V>> iterator() {
    return iterator(null, null);
  }

  /**
   * null when the index is empty.
   */
  @Nullable
  StoreKey first();

  @Nullable
  StoreKey last();

  /**
   * Read-only views count by iterating over all their elements.
   */
  int elementCount();

  /** Upper bound of the size of {@link #serialize()}. */
  int estimatedSerializedSize();

  ByteString serialize();
}
