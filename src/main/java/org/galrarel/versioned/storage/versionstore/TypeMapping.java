package org.galrarel.versioned.storage.versionstore;

import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_HEADS;
import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_TAGS;

import org.galrarel.model.ContentKey;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.persist.ObjId;

/** Maps the version store's types to the storage's: keys, commit ids and reference names. */
public final class TypeMapping {
  private TypeMapping() {}

  public static StoreKey keyToStoreKey(ContentKey key) {
    return StoreKey.key(key.getElements());
  }

  public static ContentKey storeKeyToKey(StoreKey key) {
    return ContentKey.of(key.elements());
  }

  public static ObjId hashToObjId(Hash hash) {
    // Both directions go through the string form, so a Hash and its ObjId share one text.
    return ObjId.objIdFromString(hash.asString());
  }

  public static Hash objIdToHash(ObjId id) {
    return Hash.of(id.toString());
  }

  /** "refs/heads/name" for a branch, "refs/tags/name" for a tag. */
  public static String refName(NamedRef ref) {
    // Every ref that is not a TagName is placed under REFS_HEADS.
    return (ref instanceof TagName ? REFS_TAGS : REFS_HEADS) + ref.getName();
  }

  /** The branch or tag of a reference name, {@code null} for other (internal) references. */
  public static NamedRef namedRef(String refName) {
    // REFS_HEADS is checked first, and the rest after the prefix becomes the name. So
    // namedRef(refName(ref)) gives back the same branch or tag.
    if (refName.startsWith(REFS_HEADS)) {
      return BranchName.of(refName.substring(REFS_HEADS.length()));
    }
    if (refName.startsWith(REFS_TAGS)) {
      return TagName.of(refName.substring(REFS_TAGS.length()));
    }
    return null;
  }
}
