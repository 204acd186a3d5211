package org.galrarel.versioned.storage.common.objtypes;

import java.util.List;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjType;

/**
 * A commit. {@code tail} holds the direct parent first, then older ancestors (up to parentsPerCommit).
 * {@code incrementalIndex} is a serialized {@code StoreIndex<CommitOp>} with the recent changes (ADD/REMOVE
 * for this commit's own operations); the full key index is the incremental index over the reference index,
 * kept in {@code referenceIndexStripes} or, if there are too many stripes, in the {@link IndexSegmentsObj}
 * {@code referenceIndex}. {@code incompleteIndex} marks an imported commit whose incremental index holds only
 * its own operations and whose reference index is not built yet.
 */
@Value.Immutable
public interface CommitObj extends Obj {
  @Override
  @Nullable
  ObjId id();

  @Override
  default ObjType type() {
    return ObjType.COMMIT;
  }

  /** Creation time in microseconds since epoch. */
  long created();

  /** 1 for a root commit, parent's seq + 1 otherwise. */
  long seq();

  String message();

  CommitHeaders headers();

  /**
   * The direct parent comes first.
   */
  List<ObjId> tail();

  List<ObjId> secondaryParents();

  ByteString incrementalIndex();

  @Nullable
  ObjId referenceIndex();

  List<IndexStripe> referenceIndexStripes();

  /**
   * Serialized as a single boolean.
   */
  @Value.Default
  default boolean incompleteIndex() {
    return false;
  }

  @Value.Default
  default CommitType commitType() {
    return CommitType.NORMAL;
  }

  default ObjId directParent() {
    // Throws on an empty tail. A root commit is expected to carry EMPTY_OBJ_ID here.
    return tail().get(0);
  }

  static ImmutableCommitObj.Builder commitBuilder() {
    return ImmutableCommitObj.builder();
  }
}
