/*
 * Builds commits by checking each requested operation against the parent commit's complete key
 * index and collecting every conflict the handler wants reported. It then fills in seq, tail and
 * key indexes through IndexesLogicImpl and derives the commit id by hashing the built object.
 * Storing writes the additional objects before the commit, and reading maps EMPTY_OBJ_ID to null
 * and walks direct parents for the log. A full scan of commit objects finds heads and fork points,
 * and commitToInternalRef combines building, storing and moving a reference inside a retry loop.
 */
package org.galrarel.versioned.storage.common.logic;

import static org.galrarel.versioned.storage.common.indexes.StoreIndexElement.indexElement;
import static org.galrarel.versioned.storage.common.indexes.StoreIndexes.newStoreIndex;
import static org.galrarel.versioned.storage.common.logic.CommitConflict.commitConflict;
import static org.galrarel.versioned.storage.common.objtypes.CommitOp.COMMIT_OP_SERIALIZER;
import static org.galrarel.versioned.storage.common.objtypes.CommitOp.commitOp;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import com.google.common.collect.AbstractIterator;
import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.CommitType;
import org.galrarel.versioned.storage.common.objtypes.ImmutableCommitObj;
import org.galrarel.versioned.storage.common.persist.CloseableIterator;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

final class CommitLogicImpl implements CommitLogic {
  private final Persist persist;
  private final IndexesLogicImpl indexesLogic;

  CommitLogicImpl(Persist persist) {
    this.persist = persist;
    this.indexesLogic = new IndexesLogicImpl(persist);
  }

  IndexesLogicImpl indexesLogic() {
    return indexesLogic;
  }

  @Override
  public CommitObj doCommit(CreateCommit createCommit, List<Obj> additionalObjects)
      throws CommitConflictException, ObjNotFoundException {
    // A handler that always answers CONFLICT makes every conflict fatal, so nothing is dropped or
    // forced through.
    CommitObj commit = buildCommitObj(createCommit, c -> ConflictResolution.CONFLICT);
    storeCommit(commit, additionalObjects);
    return commit;
  }

  @Override
  public CommitObj buildCommitObj(CreateCommit createCommit, ConflictHandler conflictHandler)
      throws CommitConflictException, ObjNotFoundException {
    CommitObj parent = fetchCommit(createCommit.parentCommitId());
    // A root commit has no parent commit, so its operations are checked against an empty index.
    StoreIndex<CommitOp> content = indexesLogic.buildCompleteIndexOrEmpty(parent);
    StoreIndex<CommitOp> ops = newStoreIndex(COMMIT_OP_SERIALIZER);
    List<CommitConflict> conflicts = new ArrayList<>();

    // Unchanged operations are only checked: they never enter ops, so IGNORE and DROP both leave
    // them out of the commit.
    for (CreateCommit.Unchanged u : createCommit.unchanged()) {
      CommitOp op = commitOp(CommitOp.Action.NONE, u.payload(), u.expectedValue(), u.contentId());
      CommitConflict conflict = checkExpected(content, u.key(), op, u.expectedValue());
      if (conflict != null && conflictHandler.onConflict(conflict) == ConflictResolution.CONFLICT) {
        conflicts.add(conflict);
      }
    }
    // Removes are added before adds, and add on the index replaces an element with the same key,
    // so a remove and an add of one key leave only the add in the commit.
    for (CreateCommit.Remove r : createCommit.removes()) {
      CommitOp op = commitOp(CommitOp.Action.REMOVE, r.payload(), r.expectedValue(), r.contentId());
      apply(ops, conflicts, conflictHandler, r.key(), op, checkExpected(content, r.key(), op, r.expectedValue()));
    }
    for (CreateCommit.Add a : createCommit.adds()) {
      CommitOp op = commitOp(CommitOp.Action.ADD, a.payload(), a.value(), a.contentId());
      CommitConflict conflict;
      // With an expected value, the add is a change to an existing key; without one, the key must
      // not exist, and a key whose stored action does not count as existing is free to add.
      if (a.expectedValue() != null) {
        conflict = checkExpected(content, a.key(), op, a.expectedValue());
      } else {
        StoreIndexElement<CommitOp> existing = content.get(a.key());
        conflict =
            existing != null && existing.content().action().exists()
                ? commitConflict(a.key(), CommitConflict.ConflictType.KEY_EXISTS, op, existing.content())
                : null;
      }
      apply(ops, conflicts, conflictHandler, a.key(), op, conflict);
    }
    // Conflicts are gathered over all operations first, so the exception lists each of them, not
    // only the first.
    if (!conflicts.isEmpty()) {
      throw new CommitConflictException(conflicts);
    }

    // seq counts from 1 at a root commit; a parent with seq 7 gives 8.
    ImmutableCommitObj.Builder commit =
        CommitObj.commitBuilder()
            .created(persist.config().currentTimeMicros())
            .seq(parent != null ? parent.seq() + 1 : 1L)
            .message(createCommit.message())
            .headers(createCommit.headers())
            .commitType(createCommit.commitType())
            .secondaryParents(createCommit.secondaryParents())
            .tail(indexesLogic.newTail(createCommit.parentCommitId(), parent));
    indexesLogic.buildIndexes(commit, parent, ops);
    ImmutableCommitObj built = commit.build();
    // The id is computed from the fully built commit, indexes included, and is then set with
    // withId.
    return built.withId(ObjSerialization.hashObj(built));
  }

  private static void apply(
      StoreIndex<CommitOp> ops,
      List<CommitConflict> conflicts,
      ConflictHandler conflictHandler,
      StoreKey key,
      CommitOp op,
      @Nullable CommitConflict conflict) {
    // No conflict counts as IGNORE, which adds the op; DROP adds nothing and records no conflict.
    ConflictResolution resolution =
        conflict != null ? conflictHandler.onConflict(conflict) : ConflictResolution.IGNORE;
    if (resolution == ConflictResolution.CONFLICT) {
      conflicts.add(conflict);
    } else if (resolution == ConflictResolution.IGNORE) {
      ops.add(indexElement(key, op));
    }
  }

  @Nullable
  private static CommitConflict checkExpected(
      StoreIndex<CommitOp> content, StoreKey key, CommitOp op, ObjId expectedValue) {
    StoreIndexElement<CommitOp> element = content.get(key);
    // A key that is absent, or present with an action whose exists() is false, counts as missing.
    if (element == null || !element.content().action().exists()) {
      return commitConflict(key, CommitConflict.ConflictType.KEY_DOES_NOT_EXIST, op, null);
    }
    CommitOp existing = element.content();
    CommitConflict.ConflictType type = null;
    UUID contentId = op.contentId();
    // The checks run in a fixed order and the first difference names the type: payload, then
    // content id (compared only when both sides have one), then value. For example, the same
    // payload, null content ids, a stored value X and an expected Y give VALUE_DIFFERS.
    if (existing.payload() != op.payload()) {
      type = CommitConflict.ConflictType.PAYLOAD_DIFFERS;
    } else if (contentId != null && existing.contentId() != null && !contentId.equals(existing.contentId())) {
      type = CommitConflict.ConflictType.CONTENT_ID_DIFFERS;
    } else if (!Objects.equals(existing.value(), expectedValue)) {
      type = CommitConflict.ConflictType.VALUE_DIFFERS;
    }
    return type != null ? commitConflict(key, type, op, existing) : null;
  }

  @Override
  public boolean storeCommit(CommitObj commit, List<Obj> additionalObjects) {
    // The additional objects are written first, so the commit is stored only after them.
    persist.storeObjs(additionalObjects.toArray(new Obj[0]));
    return persist.storeObj(commit);
  }

  @Override
  public CommitObj fetchCommit(ObjId commitId) throws ObjNotFoundException {
    // EMPTY_OBJ_ID stands for no commit and is answered without touching storage.
    return EMPTY_OBJ_ID.equals(commitId) ? null : persist.fetchTypedObj(commitId, ObjType.COMMIT, CommitObj.class);
  }

  @Override
  public CommitObj[] fetchCommits(ObjId[] commitIds) throws ObjNotFoundException {
    ObjId[] ids = new ObjId[commitIds.length];
    for (int i = 0; i < ids.length; i++) {
      // Empty ids are passed to fetchObjs as null; any null entry that comes back stays null in
      // the result.
      ids[i] = EMPTY_OBJ_ID.equals(commitIds[i]) ? null : commitIds[i];
    }
    Obj[] objs = persist.fetchObjs(ids);
    CommitObj[] commits = new CommitObj[objs.length];
    List<ObjId> notCommits = new ArrayList<>();
    for (int i = 0; i < objs.length; i++) {
      // An object that exists but is not a commit is collected, and all such ids fail the call
      // together.
      if (objs[i] instanceof CommitObj) {
        commits[i] = (CommitObj) objs[i];
      } else if (objs[i] != null) {
        notCommits.add(ids[i]);
      }
    }
    if (!notCommits.isEmpty()) {
      throw new ObjNotFoundException(notCommits);
    }
    return commits;
  }

  @Override
  public CommitObj headCommit(Reference reference) throws ObjNotFoundException {
    return fetchCommit(reference.pointer());
  }

  @Override
  public PagedResult<CommitObj, ObjId> commitLog(ObjId head, @Nullable PagingToken pagingToken) {
    class CommitLog extends AbstractIterator<CommitObj> implements PagedResult<CommitObj, ObjId> {
      private ObjId next = head;
      private boolean resume = pagingToken != null;

      @Override
      protected CommitObj computeNext() {
        try {
          // On resume, the token's commit is looked up first and the walk starts at its direct
          // parent, so that commit is not returned again; a token commit that resolves to null
          // ends the log.
          if (resume) {
            resume = false;
            CommitObj after =
                fetchCommit(ObjId.objIdFromBytes(Objects.requireNonNull(pagingToken).token().toByteArray()));
            next = after != null ? after.directParent() : EMPTY_OBJ_ID;
          }
          CommitObj commit = fetchCommit(next);
          // A null commit means next reached EMPTY_OBJ_ID, the end of the parent chain.
          if (commit == null) {
            return endOfData();
          }
          next = commit.directParent();
          return commit;
        } catch (ObjNotFoundException e) {
          // computeNext cannot throw a checked exception, so a missing commit reaches the
          // iterating caller as an IllegalStateException.
          throw new IllegalStateException(e);
        }
      }

      @Override
      public PagingToken tokenForKey(ObjId key) {
        // The token holds the raw id bytes, the form the resume step reads back.
        return PagingToken.pagingToken(ByteString.copyFrom(key.asByteArray()));
      }
    }
    return new CommitLog();
  }

  @Override
  public HeadsAndForkPoints identifyAllHeadsAndForkPoints(
      int expectedCommitCount, Consumer<CommitObj> commitConsumer) {
    long scanStarted = persist.config().currentTimeMicros();
    Set<ObjId> heads = new HashSet<>();
    // An initial capacity of twice expectedCommitCount keeps the set from resizing at the default
    // load factor while it holds up to that many parent ids.
    Set<ObjId> parents = new HashSet<>(expectedCommitCount * 2);
    Set<ObjId> forkPoints = new HashSet<>();
    try (CloseableIterator<Obj> objs = persist.scanAllObjects(EnumSet.of(ObjType.COMMIT))) {
      while (objs.hasNext()) {
        CommitObj commit = (CommitObj) objs.next();
        // Internal commits are skipped entirely: they are neither passed to the consumer nor
        // counted as heads, parents or fork points.
        if (commit.commitType() == CommitType.INTERNAL) {
          continue;
        }
        commitConsumer.accept(commit);
        // A commit is a head unless an already scanned commit named it as parent, and a later
        // child removes it below. Scanning B (parent A), A (parent EMPTY), then C (parent A): B
        // becomes a head, A does not because it is in parents, C becomes a head, and A's second
        // appearance as a parent makes it a fork point, giving heads {B, C} and fork points {A}.
        if (!parents.contains(commit.id())) {
          heads.add(commit.id());
        }
        ObjId parent = commit.directParent();
        // EMPTY_OBJ_ID is the parent of every root commit, so repeats of it are not fork points;
        // only direct parents are tracked here, not secondary ones.
        if (!parents.add(parent) && !EMPTY_OBJ_ID.equals(parent)) {
          forkPoints.add(parent);
        }
        heads.remove(parent);
      }
    }
    return HeadsAndForkPoints.headsAndForkPoints(heads, forkPoints, scanStarted);
  }

  /**
   * Commits (with retries) to an internal reference: sets {@code key} to {@code value} (removes it if
   * {@code null}); creates the reference if it does not exist.
   */
  void commitToInternalRef(String refName, StoreKey key, @Nullable ObjId value, List<Obj> objs)
      throws RetryTimeoutException {
    try {
      CommitRetry.commitRetry(
          persist,
          () -> {
            // Each attempt re-reads the reference, so a retry builds on whatever head another
            // writer left.
            Reference ref = persist.fetchReference(refName);
            ObjId head = ref != null ? ref.pointer() : EMPTY_OBJ_ID;
            try {
              StoreIndexElement<CommitOp> el = indexesLogic.buildCompleteIndexOrEmpty(fetchCommit(head)).get(key);
              // A key whose action does not count as existing is treated as absent.
              ObjId existing = el != null && el.content().action().exists() ? el.content().value() : null;
              CreateCommit.Builder c =
                  CreateCommit.newCommitBuilder()
                      .parentCommitId(head)
                      .headers(CommitHeaders.EMPTY_COMMIT_HEADERS)
                      .message((value != null ? "Set " : "Remove ") + key)
                      .commitType(CommitType.INTERNAL);
              if (value != null) {
                c.addAdds(CreateCommit.commitAdd(key, 0, value, existing, null));
              } else if (existing != null) {
                c.addRemoves(CreateCommit.commitRemove(key, 0, existing, null));
              } else {
                // Removing a key that is already absent needs no commit.
                return null;
              }
              // The commit is stored before the reference moves; if the move fails, the retry
              // builds and stores a new commit on the new head.
              ObjId id = doCommit(c.build(), objs).id();
              if (ref == null) {
                persist.addReference(Reference.reference(refName, id, false));
              } else {
                persist.updateReferencePointer(ref, id);
              }
              return null;
            } catch (RefConditionFailedException | RefAlreadyExistsException | RefNotFoundException e) {
              // A lost race on creating or moving the reference becomes a retry signal for
              // CommitRetry.
              throw new CommitRetry.RetryException();
            } catch (ObjNotFoundException e) {
              throw new CommitWrappedException(e);
            }
          });
    } catch (CommitWrappedException | CommitConflictException e) {
      // Wrapped missing-object errors and commit conflicts end the call as an
      // IllegalStateException, while RetryTimeoutException passes through to the caller.
      throw new IllegalStateException(e);
    }
  }
}
