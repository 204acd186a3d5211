package org.galrarel.versioned.storage.common.objtypes;

/** User commits are NORMAL, the commits of internal references INTERNAL. */
public enum CommitType {
  /**
   * Stored by ordinal in ObjSerialization. Reordering or inserting constants changes how stored
   * commits are read.
   */
  NORMAL,
  INTERNAL
}
