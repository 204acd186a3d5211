package org.galrarel.versioned.storage.common.logic;

import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;

/**
 * A commit's key index. Elements whose {@code CommitOp.action().exists()} is false are removals and do not
 * belong to the commit's content.
 */
public interface IndexesLogic {
  /** The full (read-only) index of the commit: its incremental index over its reference index. */
  StoreIndex<CommitOp> buildCompleteIndex(CommitObj commit);

  /** Like {@link #buildCompleteIndex}, an empty index for {@code null}. */
  StoreIndex<CommitOp> buildCompleteIndexOrEmpty(@Nullable CommitObj commit);

  /** The full index of the commit with the given id ({@code EMPTY_OBJ_ID}: the empty index). */
  SuppliedCommitIndex commitIndex(ObjId commitId) throws ObjNotFoundException;

  /**
   * This is the commit's serialized incremental index alone, without its reference stripes. It
   * also holds INCREMENTAL_ADD and INCREMENTAL_REMOVE entries carried over from ancestors, so it
   * is neither the full content nor only this commit's own operations.
   */
  StoreIndex<CommitOp> incrementalIndexFromCommit(CommitObj commit);

  /** The operations of the commit itself (ADD and REMOVE elements). */
  Iterable<StoreIndexElement<CommitOp>> commitOperations(CommitObj commit);

  /**
   * Builds the indexes (and tail and seq) of the commits with {@code incompleteIndex} from {@code commitId}
   * back to the first complete one, oldest first; calls {@code progress} for each.
   */
  void completeIndexesInCommitChain(ObjId commitId, Runnable progress) throws ObjNotFoundException;
}
