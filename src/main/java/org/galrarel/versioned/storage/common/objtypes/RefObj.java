/*
 * Stored object recording a reference's name, initial pointer, creation time in microseconds and
 * an optional extended-info object id. It is addressed by the hash of those attributes.
 */
package org.galrarel.versioned.storage.common.objtypes;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;

/** Records the creation of a reference: its name, initial pointer and creation time. */
@Value.Immutable
public interface RefObj extends Obj {
  @Value.Parameter(order = 1)
  String name();

  @Override
  @Value.Parameter(order = 2)
  @Nullable
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.REF;
  }

  @Value.Parameter(order = 3)
  ObjId initialPointer();

  @Value.Parameter(order = 4)
  long createdAtMicros();

  @Value.Parameter(order = 5)
  @Nullable
  ObjId extendedInfoObj();

  static RefObj ref(String name, ObjId initialPointer, long createdAtMicros, @Nullable ObjId extendedInfoObj) {
    // The creation time is part of the hashed form, so two records with the same name and pointer
    // created at different microseconds get different ids.
    ImmutableRefObj obj = ImmutableRefObj.of(name, null, initialPointer, createdAtMicros, extendedInfoObj);
    return obj.withId(ObjSerialization.hashObj(obj));
  }
}
