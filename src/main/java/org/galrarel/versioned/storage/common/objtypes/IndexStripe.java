package org.galrarel.versioned.storage.common.objtypes;

import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.persist.ObjId;

/** A stripe of a reference index: the key range [firstKey, lastKey] stored in the {@link IndexObj} segment. */
@Value.Immutable
public interface IndexStripe {
  @Value.Parameter(order = 1)
  StoreKey firstKey();

  @Value.Parameter(order = 2)
  StoreKey lastKey();

  @Value.Parameter(order = 3)
  ObjId segment();

  /**
   * ObjSerialization writes firstKey, lastKey, then segment, and reads them back in that order.
   */
  static IndexStripe indexStripe(StoreKey firstKey, StoreKey lastKey, ObjId segment) {
    return ImmutableIndexStripe.of(firstKey, lastKey, segment);
  }
}
