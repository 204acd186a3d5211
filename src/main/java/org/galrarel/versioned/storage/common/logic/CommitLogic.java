package org.galrarel.versioned.storage.common.logic;

import java.util.List;
import java.util.function.Consumer;

import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

/** Builds, stores and reads commits. Committing does not move references: see {@link ReferenceLogic}. */
public interface CommitLogic {
  /** What to do with an operation that conflicts. */
  enum ConflictResolution {
    /** Fail the commit with a {@link CommitConflictException}. */
    CONFLICT,
    /** Apply the operation anyway. */
    IGNORE,
    /** Leave the operation out. */
    DROP
  }

  /**
   * Called once per conflicting operation. Only CONFLICT fails the commit.
   */
  @FunctionalInterface
  interface ConflictHandler {
    /**
     * For unchanged keys, IGNORE and DROP act the same: nothing is added to the commit's
     * operations.
     */
    ConflictResolution onConflict(CommitConflict conflict);
  }

  /** Builds the commit (failing on any conflict), stores {@code additionalObjects} and the commit. */
  CommitObj doCommit(CreateCommit createCommit, List<Obj> additionalObjects)
      throws CommitConflictException, ObjNotFoundException;

  /**
   * Builds the commit on top of its parent: checks the operations against the parent's content, computes
   * seq, tail and the key index (storing spilled index stripes). The commit itself is not stored.
   */
  CommitObj buildCommitObj(CreateCommit createCommit, ConflictHandler conflictHandler)
      throws CommitConflictException, ObjNotFoundException;

  /** Stores the objects and the commit (with its given id); returns whether the commit was new. */
  boolean storeCommit(CommitObj commit, List<Obj> additionalObjects);

  /** The commit, {@code null} for {@code EMPTY_OBJ_ID}. */
  @Nullable
  CommitObj fetchCommit(ObjId commitId) throws ObjNotFoundException;

  /** The commits, in order; {@code null} for {@code null} or {@code EMPTY_OBJ_ID} ids. */
  CommitObj[] fetchCommits(ObjId[] commitIds) throws ObjNotFoundException;

  /** The commit the reference points to, {@code null} if it points to {@code EMPTY_OBJ_ID}. */
  @Nullable
  CommitObj headCommit(Reference reference) throws ObjNotFoundException;

  /**
   * The commits from {@code head} (or from after the paging token's commit) along the direct parents to the
   * root. A missing commit fails the iteration with an {@link IllegalStateException}.
   */
  PagedResult<CommitObj, ObjId> commitLog(ObjId head, @Nullable PagingToken pagingToken);

  /** Scans all (non-internal) commits, passing each to {@code commitConsumer}. */
  HeadsAndForkPoints identifyAllHeadsAndForkPoints(int expectedCommitCount, Consumer<CommitObj> commitConsumer);
}
