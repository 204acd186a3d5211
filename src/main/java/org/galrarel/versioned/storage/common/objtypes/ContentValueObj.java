/*
 * Stored object holding one content value: a content id, an int payload and the serialized data.
 * The first factory derives the id from the other attributes with ObjSerialization.hashObj. The
 * second takes the id as given, as deserializeObj does.
 */
package org.galrarel.versioned.storage.common.objtypes;

import org.immutables.value.Value;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;

/** A content value: the serialized content (payload says which kind) of a content id. */
@Value.Immutable
public interface ContentValueObj extends Obj {
  @Override
  @Value.Parameter(order = 1)
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.VALUE;
  }

  @Value.Parameter(order = 2)
  String contentId();

  @Value.Parameter(order = 3)
  int payload();

  @Value.Parameter(order = 4)
  ByteString data();

  static ContentValueObj contentValue(String contentId, int payload, ByteString data) {
    // hashObj serializes every attribute except the id, so the id passed to of here does not
    // affect the hash that withId then sets.
    ImmutableContentValueObj obj = ImmutableContentValueObj.of(ObjId.EMPTY_OBJ_ID, contentId, payload, data);
    return obj.withId(ObjSerialization.hashObj(obj));
  }

  static ContentValueObj contentValue(ObjId id, String contentId, int payload, ByteString data) {
    return ImmutableContentValueObj.of(id, contentId, payload, data);
  }
}
