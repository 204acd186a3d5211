package org.galrarel.versioned.storage.common.persist;

import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.objtypes.IndexObj;
import org.galrarel.versioned.storage.common.objtypes.IndexSegmentsObj;
import org.galrarel.versioned.storage.common.objtypes.RefObj;
import org.galrarel.versioned.storage.common.objtypes.StringObj;

/** The kinds of stored objects; the short name is what key-value backends store in a type column. */
public enum ObjType {
  COMMIT("c", CommitObj.class),
  REF("r", RefObj.class),
  VALUE("v", ContentValueObj.class),
  STRING("s", StringObj.class),
  INDEX_SEGMENTS("I", IndexSegmentsObj.class),
  INDEX("i", IndexObj.class);

  private final String shortName;
  private final Class<? extends Obj> targetClass;

  ObjType(String shortName, Class<? extends Obj> targetClass) {
    this.shortName = shortName;
    this.targetClass = targetClass;
  }

  public String shortName() {
    return shortName;
  }

  public Class<? extends Obj> targetClass() {
    return targetClass;
  }

  public static ObjType fromShortName(String shortName) {
    for (ObjType t : values()) {
      if (t.shortName.equals(shortName)) {
        return t;
      }
    }
    throw new IllegalArgumentException("Unknown object type " + shortName);
  }
}
