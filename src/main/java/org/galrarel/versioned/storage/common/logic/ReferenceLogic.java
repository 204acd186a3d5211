package org.galrarel.versioned.storage.common.logic;

import java.util.List;

import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

/**
 * Named references: branches {@code refs/heads/<name>} and tags {@code refs/tags/<name>}, listed in the
 * index of the internal reference int/refs (key = reference name, value = the {@code RefObj}).
 */
public interface ReferenceLogic {
  /**
   * Both prefixes end in "/", so a full name is prefix plus short name, for example
   * "refs/heads/main". These full names are the keys of the int/refs index, and names starting
   * with "int/" are internal (see InternalRef).
   */
  String REFS_HEADS = "refs/heads/";
  String REFS_TAGS = "refs/tags/";

  /** Creates a reference pointing to {@code pointer} ({@code EMPTY_OBJ_ID} for an empty branch). */
  Reference createReference(String name, ObjId pointer, @Nullable ObjId extendedInfoObj)
      throws RefAlreadyExistsException, RetryTimeoutException;

  /** The (not deleted) reference of the name. */
  Reference getReference(String name) throws RefNotFoundException;

  /** The references of the names, in order, {@code null} for those that do not exist. */
  List<Reference> getReferences(List<String> names);

  /** The references whose names start with {@code prefix} (e.g. "refs/"), in name order. */
  PagedResult<Reference, String> queryReferences(String prefix, @Nullable PagingToken pagingToken);

  /** Changes the pointer of {@code current}, if it still points to {@code current.pointer()}. */
  Reference assignReference(Reference current, ObjId newPointer)
      throws RefNotFoundException, RefConditionFailedException;

  /** Deletes the reference, if it points to {@code expectedPointer}. */
  void deleteReference(String name, ObjId expectedPointer)
      throws RefNotFoundException, RefConditionFailedException, RetryTimeoutException;
}
