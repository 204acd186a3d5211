package org.galrarel.versioned.storage.common.persist;

/** The kinds of stored objects; the short name is what key-value backends store in a type column. */
public enum ObjType {
  /**
   * Backends store these short names, so they must stay unique and unchanged. "I" and "i" differ
   * only in case. An unknown stored name makes fromShortName throw.
   */
  COMMIT("c"),
  REF("r"),
  VALUE("v"),
  STRING("s"),
  INDEX_SEGMENTS("I"),
  INDEX("i");

  private final String shortName;

  ObjType(String shortName) {
    this.shortName = shortName;
  }

  public String shortName() {
    return shortName;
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
