package org.galrarel.versioned.storage.common.indexes;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

/** Serializes the values of a {@link StoreIndex}. */
public interface ElementSerializer<V> {
  /** The (maximum) number of bytes {@link #serialize} writes. */
  int serializedSize(V value);

  /**
   * Must write at most serializedSize bytes, since index size estimates add those values.
   */
  void serialize(V value, ByteArrayDataOutput out);

  /**
   * Must read exactly what serialize wrote, because serialized elements follow one another.
   */
  V deserialize(ByteArrayDataInput in);
}
