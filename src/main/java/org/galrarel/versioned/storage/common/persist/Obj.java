package org.galrarel.versioned.storage.common.persist;

/** A stored object, addressed by its {@link ObjId}. */
public interface Obj {
  /**
   * For content-addressed objects this is the SHA-256 of ObjSerialization.serializeObj, which
   * excludes the id.
   */
  ObjId id();

  ObjType type();
}
