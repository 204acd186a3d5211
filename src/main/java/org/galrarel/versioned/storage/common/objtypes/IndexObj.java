/*
 * Stored object that wraps one serialized index segment as bytes, with an id derived from those
 * bytes.
 */
package org.galrarel.versioned.storage.common.objtypes;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;

/** One serialized index segment (a stripe of a reference index). */
@Value.Immutable
public interface IndexObj extends Obj {
  @Override
  @Value.Parameter(order = 1)
  @Nullable
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.INDEX;
  }

  @Value.Parameter(order = 2)
  ByteString index();

  static IndexObj index(ByteString index) {
    // serializeObj leaves out the id, so it may be null while hashing. withId returns a copy
    // carrying the SHA-256, so equal index bytes always share one id.
    ImmutableIndexObj obj = ImmutableIndexObj.of(null, index);
    return obj.withId(ObjSerialization.hashObj(obj));
  }
}
