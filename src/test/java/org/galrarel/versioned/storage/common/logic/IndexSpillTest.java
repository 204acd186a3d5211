/*
 * Builds commit chains on an in-memory store with small index limits so that a commit's key index
 * outgrows the commit itself. One test commits 60 times, tracking the expected key-to-value map
 * and checking every commit's full index against it; the other stores 30 incomplete commits as an
 * import would and lets completeIndexesInCommitChain fill in sequence numbers, tails and reference
 * indexes.
 */
package org.galrarel.versioned.storage.common.logic;

import static org.galrarel.versioned.storage.common.logic.CreateCommit.commitAdd;
import static org.galrarel.versioned.storage.common.logic.CreateCommit.commitRemove;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.common.collect.Iterables;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreIndexes;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.IndexObj;
import org.galrarel.versioned.storage.common.objtypes.IndexSegmentsObj;
import org.galrarel.versioned.storage.common.objtypes.IndexStripe;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.inmemory.InmemoryBackend;
import org.junit.jupiter.api.Test;

/** A commit's key index spills from the commit to index stripes, then to an index-segments object. */
class IndexSpillTest {
  /**
   * Limit on one serialized index segment, also used to check each stored segment's size.
   */
  private static final int SEGMENT_LIMIT = 1500;

  /**
   * Overrides only the three index limits; every other setting keeps StoreConfig's defaults.
   */
  private final Persist persist =
      new InmemoryBackend()
          .createFactory()
          .newPersist(
              new StoreConfig() {
                @Override
                public int maxIncrementalIndexSize() {
                  return 2000;
                }

                @Override
                public int maxSerializedIndexSize() {
                  return SEGMENT_LIMIT;
                }

                @Override
                public int maxReferenceStripesPerCommit() {
                  // At most 3 stripes stay inside a commit; more move into the index-segments
                  // object checked at the end.
                  return 3;
                }
              });
  private final CommitLogic commitLogic = Logics.commitLogic(persist);
  private final IndexesLogic indexesLogic = Logics.indexesLogic(persist);

  @Test
  void spill() throws Exception {
    Map<StoreKey, ObjId> expected = new TreeMap<>();
    ObjId head = EMPTY_OBJ_ID;
    boolean sawStripesInCommit = false;
    // 60 commits of 10 new keys each, named key-(i*1000+c): commit 5 adds key-5, key-1005 up to
    // key-9005, so no key repeats.
    for (int c = 0; c < 60; c++) {
      CreateCommit.Builder create = newCommit(head, "commit " + c);
      for (int i = 0; i < 10; i++) {
        StoreKey key = StoreKey.key("ns", "key-" + (i * 1000 + c));
        ObjId value = ObjId.randomObjId();
        create.addAdds(commitAdd(key, 1, value, null, null));
        expected.put(key, value);
      }
      // Every seventh commit also removes a key added three commits earlier: commit 6 removes
      // key-3, commit 13 key-10, passing the value id taken out of the map.
      if (c % 7 == 6) {
        StoreKey gone = StoreKey.key("ns", "key-" + (c - 3));
        create.addRemoves(commitRemove(gone, 1, expected.remove(gone), null));
      }
      CommitObj commit = commitLogic.doCommit(create.build(), List.of());
      head = commit.id();
      // Sequence numbers start at 1 for the first commit on the empty id.
      assertEquals(c + 1, commit.seq());
      // The test allows the incremental index up to 1000 over its 2000 limit.
      assertTrue(commit.incrementalIndex().size() <= 2000 + 1000);
      sawStripesInCommit |= !commit.referenceIndexStripes().isEmpty();
      assertContent(commit, expected);
      // Only this commit's own operations count: 10 adds, plus the removal on every seventh
      // commit.
      assertEquals(c % 7 == 6 ? 11 : 10, Iterables.size(indexesLogic.commitOperations(commit)));
    }
    CommitObj last = commitLogic.fetchCommit(head);
    assertTrue(sawStripesInCommit);
    assertNotNull(last.referenceIndex());
    // By the last commit the index lives outside the commit, in the index-segments object that
    // referenceIndex names.
    assertTrue(last.referenceIndexStripes().isEmpty());
    IndexSegmentsObj segments =
        persist.fetchTypedObj(last.referenceIndex(), ObjType.INDEX_SEGMENTS, IndexSegmentsObj.class);
    // More than 3 stripes, which the limit would not allow inside a commit.
    assertTrue(segments.stripes().size() > 3);
    for (IndexStripe stripe : segments.stripes()) {
      IndexObj segment = persist.fetchTypedObj(stripe.segment(), ObjType.INDEX, IndexObj.class);
      assertTrue(segment.index().size() <= SEGMENT_LIMIT);
    }
    // An unknown key yields null, not an exception.
    assertNull(indexesLogic.buildCompleteIndex(last).get(StoreKey.key("ns", "nope")));
  }

  @Test
  void completeImportedChain() throws Exception {
    Map<StoreKey, ObjId> expected = new TreeMap<>();
    ObjId parent = EMPTY_OBJ_ID;
    for (int c = 0; c < 30; c++) {
      // an imported commit: its given id, only its own operations, no reference index, seq and tail yet
      StoreIndex<CommitOp> ops = StoreIndexes.newStoreIndex(CommitOp.COMMIT_OP_SERIALIZER);
      for (int i = 0; i < 10; i++) {
        // Keys t.k0 to t.k299, ten per commit, none repeated.
        StoreKey key = StoreKey.key("t", "k" + (c * 10 + i));
        ObjId value = ObjId.randomObjId();
        ops.add(StoreIndexElement.indexElement(key, CommitOp.commitOp(CommitOp.Action.ADD, 1, value, null)));
        expected.put(key, value);
      }
      // Each commit keeps a random id, and its only tail entry is the previous commit's id, or the
      // empty id for the first.
      ObjId id = ObjId.randomObjId();
      CommitObj incomplete =
          CommitObj.commitBuilder()
              .id(id)
              .created(c)
              .seq(0)
              .message("imported " + c)
              .headers(CommitHeaders.EMPTY_COMMIT_HEADERS)
              .addTail(parent)
              .incrementalIndex(ops.serialize())
              .incompleteIndex(true)
              .build();
      assertTrue(commitLogic.storeCommit(incomplete, List.of()));
      parent = id;
    }
    int[] progress = {0};
    // The callback runs once per completed commit, so the counter reaches 30.
    indexesLogic.completeIndexesInCommitChain(parent, () -> progress[0]++);
    assertEquals(30, progress[0]);
    CommitObj head = commitLogic.fetchCommit(parent);
    // The head's sequence number is now its position in the chain, 30.
    assertEquals(30, head.seq());
    // The tail is filled up to the default parents-per-commit count.
    assertEquals(StoreConfig.DEFAULT_PARENTS_PER_COMMIT, head.tail().size());
    // Either form of reference index is accepted.
    assertTrue(head.referenceIndex() != null || !head.referenceIndexStripes().isEmpty());
    assertContent(head, expected);
  }

  private CreateCommit.Builder newCommit(ObjId parent, String message) {
    return CreateCommit.newCommitBuilder()
        .parentCommitId(parent)
        .headers(CommitHeaders.EMPTY_COMMIT_HEADERS)
        .message(message);
  }

  /**
   * Compares the entries whose action marks the key as existing with the expected map, then looks
   * each expected key up with get, so both iteration and lookup are checked.
   */
  private void assertContent(CommitObj commit, Map<StoreKey, ObjId> expected) {
    Map<StoreKey, ObjId> actual = new TreeMap<>();
    for (StoreIndexElement<CommitOp> e : indexesLogic.buildCompleteIndex(commit)) {
      if (e.content().action().exists()) {
        actual.put(e.key(), e.content().value());
      }
    }
    assertEquals(expected, actual);
    expected.forEach(
        (k, v) -> assertEquals(v, indexesLogic.buildCompleteIndex(commit).get(k).content().value()));
  }
}
