/*
 * Builds and reads commit key indexes kept in a Persist. A commit's full view is its serialized
 * incremental index layered over a reference index. That reference index is either a stripe list
 * stored on the commit or, when referenceIndex is set, stripes held in a separate
 * IndexSegmentsObj; stripe segments are loaded on demand. completeIndexesInCommitChain walks back
 * to the first commit with a complete index, then rebuilds the incomplete ones oldest first, so
 * each rebuild sees its already-rebuilt parent. buildIndexes rewrites the full view as new stripes
 * once the incremental index outgrows the persist's size limit.
 */
package org.galrarel.versioned.storage.common.logic;

import static org.galrarel.versioned.storage.common.indexes.StoreIndexElement.indexElement;
import static org.galrarel.versioned.storage.common.indexes.StoreIndexes.deserializeStoreIndex;
import static org.galrarel.versioned.storage.common.indexes.StoreIndexes.layeredIndex;
import static org.galrarel.versioned.storage.common.indexes.StoreIndexes.newStoreIndex;
import static org.galrarel.versioned.storage.common.indexes.StoreIndexes.stripedIndex;
import static org.galrarel.versioned.storage.common.objtypes.CommitOp.COMMIT_OP_SERIALIZER;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.google.common.collect.Iterables;
import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.ImmutableCommitObj;
import org.galrarel.versioned.storage.common.objtypes.IndexObj;
import org.galrarel.versioned.storage.common.objtypes.IndexSegmentsObj;
import org.galrarel.versioned.storage.common.objtypes.IndexStripe;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;

final class IndexesLogicImpl implements IndexesLogic {
  private final Persist persist;

  IndexesLogicImpl(Persist persist) {
    this.persist = persist;
  }

  @Override
  public StoreIndex<CommitOp> buildCompleteIndex(CommitObj commit) {
    StoreIndex<CommitOp> incremental = incrementalIndexFromCommit(commit);
    List<IndexStripe> stripes = referenceStripes(commit);
    // With no reference stripes the incremental index alone is the complete index; otherwise it is
    // layered over the striped one.
    return stripes.isEmpty() ? incremental : layeredIndex(stripedIndex(stripes, this::loadStripe), incremental);
  }

  @Override
  public StoreIndex<CommitOp> buildCompleteIndexOrEmpty(@Nullable CommitObj commit) {
    return commit != null ? buildCompleteIndex(commit) : newStoreIndex(COMMIT_OP_SERIALIZER);
  }

  @Override
  public SuppliedCommitIndex commitIndex(ObjId commitId) throws ObjNotFoundException {
    // EMPTY_OBJ_ID names no stored commit, so it maps to null and thus to an empty index, without
    // a fetch.
    CommitObj commit =
        EMPTY_OBJ_ID.equals(commitId) ? null : persist.fetchTypedObj(commitId, ObjType.COMMIT, CommitObj.class);
    return SuppliedCommitIndex.suppliedCommitIndex(commitId, buildCompleteIndexOrEmpty(commit));
  }

  @Override
  public StoreIndex<CommitOp> incrementalIndexFromCommit(CommitObj commit) {
    return deserializeStoreIndex(commit.incrementalIndex(), COMMIT_OP_SERIALIZER);
  }

  @Override
  public Iterable<StoreIndexElement<CommitOp>> commitOperations(CommitObj commit) {
    // The filter is a lazy view: the index is deserialized once per call, and elements are tested
    // as the result is iterated.
    return Iterables.filter(incrementalIndexFromCommit(commit), e -> e.content().action().currentCommit());
  }

  @Override
  public void completeIndexesInCommitChain(ObjId commitId, Runnable progress) throws ObjNotFoundException {
    Deque<CommitObj> incomplete = new ArrayDeque<>();
    CommitObj parent = null;
    // Following directParent, each incomplete commit is pushed onto the front of the deque, newest
    // first. Popping later therefore yields the oldest one first.
    for (ObjId id = commitId; !EMPTY_OBJ_ID.equals(id); ) {
      CommitObj c = persist.fetchTypedObj(id, ObjType.COMMIT, CommitObj.class);
      if (!c.incompleteIndex()) {
        parent = c;
        // parent stays null when the walk reaches EMPTY_OBJ_ID without finding a complete commit,
        // so the oldest rebuild starts from an empty index with seq 1.
        break;
      }
      incomplete.push(c);
      id = c.directParent();
    }
    while (!incomplete.isEmpty()) {
      CommitObj c = incomplete.pop();
      // seq counts on from the parent: a parent with seq 7 gives 8, and a commit with no parent
      // gets 1.
      ImmutableCommitObj.Builder b =
          CommitObj.commitBuilder()
              .from(c)
              .incompleteIndex(false)
              .seq(parent != null ? parent.seq() + 1 : 1L)
              .tail(newTail(c.directParent(), parent));
      buildIndexes(b, parent, commitOperations(c));
      CommitObj completed = b.build();
      // The completed commit replaces the stored incomplete one and becomes the parent for the
      // next, newer commit in the deque.
      persist.upsertObj(completed);
      parent = completed;
      progress.run();
    }
  }

  /**
   * The direct parent comes first, followed by up to parentsPerCommit - 1 entries of the parent's
   * own tail. For example, with parentsPerCommit 3 and a parent tail of [p1, p2, p3], the result
   * is [parentId, p1, p2]. parentsPerCommit must be at least 1, since Stream.limit rejects a
   * negative size.
   */
  List<ObjId> newTail(ObjId parentId, @Nullable CommitObj parent) {
    List<ObjId> tail = new ArrayList<>();
    tail.add(parentId);
    if (parent != null) {
      int max = persist.config().parentsPerCommit();
      parent.tail().stream().limit(max - 1).forEach(tail::add);
    }
    return tail;
  }

  /**
   * Sets the incremental and reference index of a commit on top of {@code parent} with the operations
   * {@code ops} (ADD/REMOVE elements). The incremental index carries the parent's recent changes; when it
   * outgrows the limit, the full index is written as reference index stripes and the incremental index keeps
   * only this commit's operations.
   */
  void buildIndexes(
      ImmutableCommitObj.Builder commit,
      @Nullable CommitObj parent,
      Iterable<StoreIndexElement<CommitOp>> ops) {
    StoreIndex<CommitOp> incremental = newStoreIndex(COMMIT_OP_SERIALIZER);
    if (parent != null) {
      // The parent's ADD and REMOVE entries are copied in as INCREMENTAL_ADD and
      // INCREMENTAL_REMOVE, so they stay distinct from this commit's own ADD and REMOVE entries.
      // Other actions are copied unchanged.
      for (StoreIndexElement<CommitOp> e : incrementalIndexFromCommit(parent)) {
        CommitOp op = e.content();
        if (op.action() == CommitOp.Action.ADD) {
          op = op.withAction(CommitOp.Action.INCREMENTAL_ADD);
        } else if (op.action() == CommitOp.Action.REMOVE) {
          op = op.withAction(CommitOp.Action.INCREMENTAL_REMOVE);
        }
        incremental.add(indexElement(e.key(), op));
      }
      // Unless the spill below replaces it, the new commit inherits the parent's reference index
      // as it is, whether that is a segments id or inline stripes.
      commit.referenceIndex(parent.referenceIndex()).referenceIndexStripes(parent.referenceIndexStripes());
    } else {
      commit.referenceIndex(null).referenceIndexStripes(List.of());
    }
    // ops is iterated here and again on a spill, so it must be re-iterable.
    ops.forEach(incremental::add);

    // On a spill, the parent's stripes and the grown incremental index are merged and rewritten as
    // fresh stripes. These replace the inherited reference index entirely.
    if (incremental.estimatedSerializedSize() > persist.effectiveIncrementalIndexSizeLimit()) {
      List<IndexStripe> parentStripes = parent != null ? referenceStripes(parent) : List.of();
      StoreIndex<CommitOp> full =
          parentStripes.isEmpty()
              ? incremental
              : layeredIndex(stripedIndex(parentStripes, this::loadStripe), incremental);
      List<IndexStripe> stripes = writeStripes(full);
      // When there are too many stripes to keep on the commit, they go into one IndexSegmentsObj.
      // The commit then refers to it by id and keeps an empty inline list, which is the exclusive
      // choice that referenceStripes expects.
      if (stripes.size() > persist.config().maxReferenceStripesPerCommit()) {
        IndexSegmentsObj segments = IndexSegmentsObj.indexSegments(stripes);
        persist.storeObj(segments);
        commit.referenceIndex(segments.id()).referenceIndexStripes(List.of());
      } else {
        commit.referenceIndex(null).referenceIndexStripes(stripes);
      }
      // After a spill the full state lives in the stripes, so the incremental index restarts with
      // only this commit's operations and drops the inherited entries.
      StoreIndex<CommitOp> own = newStoreIndex(COMMIT_OP_SERIALIZER);
      ops.forEach(own::add);
      incremental = own;
    }
    commit.incrementalIndex(incremental.serialize());
  }

  /** Stores the existing keys of {@code full} as index segments of at most the segment size limit. */
  private List<IndexStripe> writeStripes(StoreIndex<CommitOp> full) {
    // Removal entries are skipped, and the remaining entries are stored with action NONE, so the
    // stripes hold only existing keys.
    int limit = persist.effectiveIndexSegmentSizeLimit();
    List<IndexStripe> stripes = new ArrayList<>();
    List<Obj> segments = new ArrayList<>();
    StoreIndex<CommitOp> stripe = newStoreIndex(COMMIT_OP_SERIALIZER);
    for (StoreIndexElement<CommitOp> e : full) {
      if (!e.content().action().exists()) {
        continue;
      }
      StoreIndexElement<CommitOp> element = indexElement(e.key(), e.content().withAction(CommitOp.Action.NONE));
      stripe.add(element);
      // When an element pushes the stripe past the limit, it is taken back out, the stripe is
      // sealed, and the element starts the next stripe. The elementCount check stops an empty
      // stripe from being sealed when one element alone exceeds the limit.
      if (stripe.estimatedSerializedSize() > limit && stripe.elementCount() > 1) {
        stripe.remove(element.key());
        addStripe(stripe, stripes, segments);
        stripe = newStoreIndex(COMMIT_OP_SERIALIZER);
        stripe.add(element);
      }
    }
    if (stripe.elementCount() > 0) {
      addStripe(stripe, stripes, segments);
    }
    // All segments are stored in one batch after the loop, before the stripes that name them are
    // returned.
    persist.storeObjs(segments.toArray(new Obj[0]));
    return stripes;
  }

  private static void addStripe(StoreIndex<CommitOp> stripe, List<IndexStripe> stripes, List<Obj> segments) {
    IndexObj segment = IndexObj.index(stripe.serialize());
    segments.add(segment);
    // Each stripe records its first key, last key and the id of the segment holding its serialized
    // elements.
    stripes.add(IndexStripe.indexStripe(stripe.first(), stripe.last(), segment.id()));
  }

  private List<IndexStripe> referenceStripes(CommitObj commit) {
    ObjId segmentsId = commit.referenceIndex();
    // A null referenceIndex means the stripes are kept inline on the commit.
    if (segmentsId == null) {
      return commit.referenceIndexStripes();
    }
    try {
      return persist.fetchTypedObj(segmentsId, ObjType.INDEX_SEGMENTS, IndexSegmentsObj.class).stripes();
    } catch (ObjNotFoundException e) {
      // A missing object is rethrown unchecked, because buildCompleteIndex, buildIndexes and the
      // stripe loader function declare no ObjNotFoundException.
      throw new IllegalStateException(e);
    }
  }

  private StoreIndex<CommitOp> loadStripe(IndexStripe stripe) {
    try {
      IndexObj segment = persist.fetchTypedObj(stripe.segment(), ObjType.INDEX, IndexObj.class);
      return deserializeStoreIndex(segment.index(), COMMIT_OP_SERIALIZER);
    } catch (ObjNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
