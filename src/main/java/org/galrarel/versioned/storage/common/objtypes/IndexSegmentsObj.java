/*
 * Stored object listing the IndexStripe entries of a reference index. Each entry names a key range
 * and the IndexObj segment that holds it, and the object's id is the hash of the serialized list.
 */
package org.galrarel.versioned.storage.common.objtypes;

import java.util.List;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;

/** The stripes of a reference index that has too many stripes to be kept in its commit. */
@Value.Immutable
public interface IndexSegmentsObj extends Obj {
  @Override
  @Value.Parameter(order = 1)
  @Nullable
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.INDEX_SEGMENTS;
  }

  @Value.Parameter(order = 2)
  List<IndexStripe> stripes();

  static IndexSegmentsObj indexSegments(List<IndexStripe> stripes) {
    // withId fills in the hash, so the same stripes in the same order always get the same id.
    ImmutableIndexSegmentsObj obj = ImmutableIndexSegmentsObj.of(null, stripes);
    return obj.withId(ObjSerialization.hashObj(obj));
  }
}
