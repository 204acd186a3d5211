package org.galrarel.versioned.storage.common.persist;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jakarta.annotation.Nullable;

import org.galrarel.versioned.storage.common.config.StoreConfig;

/**
 * The storage of one repository: references (with conditional updates) and immutable objects (stored if
 * absent).
 */
public interface Persist {
  /** The backend's name, e.g. "InMemory" or "RocksDB". */
  String name();

  StoreConfig config();

  /** The backend's hard limit for one serialized object. */
  default int hardObjectSizeLimit() {
    // With no backend limit, the configured sizes alone decide the effective limits below.
    return Integer.MAX_VALUE;
  }

  /**
   * Example: DynamoDB's 358400-byte hard limit caps this at 179200 bytes, whatever the config
   * says.
   */
  default int effectiveIndexSegmentSizeLimit() {
    return Math.min(config().maxSerializedIndexSize(), hardObjectSizeLimit() / 2);
  }

  default int effectiveIncrementalIndexSizeLimit() {
    return Math.min(config().maxIncrementalIndexSize(), hardObjectSizeLimit() / 2);
  }

  // references

  @Nullable
  Reference fetchReference(String name);

  /** Returns the references in the order of the names, {@code null} for those that do not exist. */
  default Reference[] fetchReferences(String[] names) {
    Reference[] refs = new Reference[names.length];
    for (int i = 0; i < names.length; i++) {
      refs[i] = fetchReference(names[i]);
    }
    return refs;
  }

  /** Adds a new reference; fails if a reference of that name exists. */
  Reference addReference(Reference reference) throws RefAlreadyExistsException;

  /** For an add that found the name taken: fails with the existing reference, or adds again if it is gone since. */
  default Reference addAfterConflict(Reference reference) throws RefAlreadyExistsException {
    // The reference that blocked the add may have been removed before this fetch. In that case the
    // add is tried again, and a backend whose addReference calls back here on conflict repeats the
    // cycle.
    Reference existing = fetchReference(reference.name());
    if (existing == null) {
      return addReference(reference);
    }
    throw new RefAlreadyExistsException(existing);
  }

  /** Marks the (not deleted) reference as deleted, if it still points to {@code reference.pointer()}. */
  default Reference markReferenceAsDeleted(Reference reference)
      throws RefNotFoundException, RefConditionFailedException {
    // The expected reference is rebuilt with deleted=false, ignoring the argument's flag. So a
    // reference that is already marked fails with RefConditionFailedException.
    return replaceReference(
        Reference.reference(reference.name(), reference.pointer(), false),
        Reference.reference(reference.name(), reference.pointer(), true));
  }

  /** Removes a reference that was marked as deleted and still points to {@code reference.pointer()}. */
  default void purgeReference(Reference reference) throws RefNotFoundException, RefConditionFailedException {
    // Only a reference already marked deleted matches. The null update removes it.
    replaceReference(Reference.reference(reference.name(), reference.pointer(), true), null);
  }

  /** Changes the pointer of the (not deleted) reference, if it still points to {@code reference.pointer()}. */
  default Reference updateReferencePointer(Reference reference, ObjId newPointer)
      throws RefNotFoundException, RefConditionFailedException {
    // Both sides keep deleted=false, so a reference marked deleted is never repointed.
    return replaceReference(
        Reference.reference(reference.name(), reference.pointer(), false),
        Reference.reference(reference.name(), newPointer, false));
  }

  /**
   * Replaces the stored reference if it still has {@code expected}'s pointer and deleted flag with {@code update},
   * or removes it if {@code update} is {@code null}; returns {@code update}.
   */
  Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException;

  // objects

  Obj fetchObj(ObjId id) throws ObjNotFoundException;

  /** Fetches an object of the given type; an object of another type counts as not found. */
  default <T extends Obj> T fetchTypedObj(ObjId id, ObjType type, Class<T> typeClass) throws ObjNotFoundException {
    Obj obj = fetchObj(id);
    // An id naming another type counts as missing, so callers never receive a wrongly typed
    // object.
    if (obj.type() != type) {
      throw new ObjNotFoundException(id);
    }
    return typeClass.cast(obj);
  }

  default ObjType fetchObjType(ObjId id) throws ObjNotFoundException {
    return fetchObj(id).type();
  }

  /** Returns the objects in the order of the ids, {@code null} for {@code null} ids; fails if any is missing. */
  default Obj[] fetchObjs(ObjId[] ids) throws ObjNotFoundException {
    Obj[] objs = new Obj[ids.length];
    List<ObjId> missing = new ArrayList<>();
    // All ids are fetched before failing, so the exception lists every missing id, not just the
    // first.
    for (int i = 0; i < ids.length; i++) {
      if (ids[i] != null) {
        try {
          objs[i] = fetchObj(ids[i]);
        } catch (ObjNotFoundException e) {
          missing.add(ids[i]);
        }
      }
    }
    if (!missing.isEmpty()) {
      throw new ObjNotFoundException(missing);
    }
    return objs;
  }

  /** Stores the object if no object with its id exists; returns whether it was stored. */
  boolean storeObj(Obj obj) throws ObjTooLargeException;

  /** Like {@link #storeObj(Obj)} for each object ({@code null} entries are skipped). */
  default boolean[] storeObjs(Obj[] objs) throws ObjTooLargeException {
    boolean[] stored = new boolean[objs.length];
    for (int i = 0; i < objs.length; i++) {
      // A null entry reports false without calling storeObj.
      stored[i] = objs[i] != null && storeObj(objs[i]);
    }
    return stored;
  }

  /** Stores the object, replacing an existing one with the same id. */
  void upsertObj(Obj obj) throws ObjTooLargeException;

  /** Iterates over all objects of the given types of this repository. */
  CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes);

  /** Deletes all references and objects of this repository. */
  void erase();
}
