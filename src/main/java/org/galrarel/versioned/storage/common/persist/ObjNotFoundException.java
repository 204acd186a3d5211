package org.galrarel.versioned.storage.common.persist;

import java.util.List;

/** Thrown when objects do not exist (or are of another type than requested). */
public class ObjNotFoundException extends Exception {
  private final List<ObjId> objIds;

  public ObjNotFoundException(ObjId id) {
    this(List.of(id));
  }

  public ObjNotFoundException(List<ObjId> objIds) {
    // The message names the single id, or lists all of them.
    super(objIds.size() == 1 ? "Object with ID " + objIds.get(0) + " not found" : "Objects not found: " + objIds);
    // Copied, so later changes to the caller's list are not seen. List.copyOf throws on null ids.
    this.objIds = List.copyOf(objIds);
  }

  public List<ObjId> objIds() {
    return objIds;
  }
}
