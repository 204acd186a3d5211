/*
 * Stored object holding text bytes tagged with a content type, such as the application/json
 * description from RepositoryLogicImpl. Its id is hashed from the content type and the text.
 */
package org.galrarel.versioned.storage.common.objtypes;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;

/** A text of some content type, e.g. the JSON repository description. */
@Value.Immutable
public interface StringObj extends Obj {
  @Override
  @Value.Parameter(order = 1)
  @Nullable
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.STRING;
  }

  @Value.Parameter(order = 2)
  String contentType();

  @Value.Parameter(order = 3)
  ByteString text();

  static StringObj stringData(String contentType, ByteString text) {
    // Equal content type and text give the same id, so storing the same description twice yields
    // one object id.
    ImmutableStringObj obj = ImmutableStringObj.of(null, contentType, text);
    return obj.withId(ObjSerialization.hashObj(obj));
  }
}
