/*
 * Implements version store operations on a Persist: branches and tags are references named under
 * refs/heads/ and refs/tags/, commits are built against the branch head's full key index, and
 * content values are stored as separate objects. Reads look up a commit's index by hash and fetch
 * the value objects its live entries point to. Storage exceptions are translated into the version
 * store's not-found and conflict exceptions in each public method.
 */
package org.galrarel.versioned.storage.versionstore;

import static org.galrarel.versioned.storage.common.logic.CreateCommit.commitAdd;
import static org.galrarel.versioned.storage.common.logic.CreateCommit.commitRemove;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.hashToObjId;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.keyToStoreKey;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.namedRef;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.objIdToHash;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.refName;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.storeKeyToKey;

import com.google.common.collect.Streams;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.model.ImmutableIdentifiedContentKey;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.Operation;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.logic.CommitConflictException;
import org.galrarel.versioned.storage.common.logic.CommitLogic;
import org.galrarel.versioned.storage.common.logic.CreateCommit;
import org.galrarel.versioned.storage.common.logic.IndexesLogic;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.ReferenceLogic;
import org.galrarel.versioned.storage.common.logic.RetryTimeoutException;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

/** The version store over the new storage model. */
public class VersionStoreImpl implements VersionStore {
  private final Persist persist;
  private final StoreWorker storeWorker = StoreWorker.instance();
  private final ReferenceLogic referenceLogic;
  private final CommitLogic commitLogic;
  private final IndexesLogic indexesLogic;

  public VersionStoreImpl(Persist persist) {
    this.persist = persist;
    // All three logic objects work on the same persist, so they see the same references and
    // objects.
    this.referenceLogic = Logics.referenceLogic(persist);
    this.commitLogic = Logics.commitLogic(persist);
    this.indexesLogic = Logics.indexesLogic(persist);
  }

  @Override
  public ReferenceInfo getNamedRef(String name) throws ReferenceNotFoundException {
    // The branch name is requested before the tag name and the first non-null entry is returned,
    // so with both present the branch is chosen.
    for (Reference ref :
        referenceLogic.getReferences(
            List.of(ReferenceLogic.REFS_HEADS + name, ReferenceLogic.REFS_TAGS + name))) {
      if (ref != null) {
        return new ReferenceInfo(namedRef(ref.name()), objIdToHash(ref.pointer()));
      }
    }
    throw new ReferenceNotFoundException("Named reference '" + name + "' not found");
  }

  @Override
  public Stream<ReferenceInfo> getNamedRefs() {
    // namedRef gives null for names under refs/ that are neither heads nor tags, and those
    // references are filtered out.
    return Streams.stream(referenceLogic.queryReferences("refs/", null))
        .filter(r -> namedRef(r.name()) != null)
        .map(r -> new ReferenceInfo(namedRef(r.name()), objIdToHash(r.pointer())));
  }

  @Override
  public Hash create(NamedRef ref, Optional<Hash> target)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException {
    // With no target, the new reference points to the empty object id.
    ObjId pointer = target.map(TypeMapping::hashToObjId).orElse(EMPTY_OBJ_ID);
    try {
      // Fetching the commit first turns a missing target into ReferenceNotFoundException before
      // any reference is written.
      commitLogic.fetchCommit(pointer);
      referenceLogic.createReference(refName(ref), pointer, null);
    } catch (ObjNotFoundException e) {
      throw new ReferenceNotFoundException("Commit " + pointer + " not found");
    } catch (RefAlreadyExistsException e) {
      throw new ReferenceAlreadyExistsException("Named reference '" + ref.getName() + "' already exists");
    } catch (RetryTimeoutException e) {
      throw new IllegalStateException(e);
    }
    return objIdToHash(pointer);
  }

  @Override
  public Hash commit(
      BranchName branch, Optional<Hash> expectedHead, String message, List<Operation> operations)
      throws ReferenceNotFoundException, ReferenceConflictException {
    try {
      Reference ref = referenceLogic.getReference(refName(branch));
      // Compared with the pointer read just above.
      if (expectedHead.isPresent() && !hashToObjId(expectedHead.get()).equals(ref.pointer())) {
        throw new ReferenceConflictException(
            "Branch '" + branch.getName() + "' is not at the expected commit " + expectedHead.get());
      }
      // The head commit's full index supplies each key's current value id, payload and content id.
      StoreIndex<CommitOp> index = indexesLogic.buildCompleteIndexOrEmpty(commitLogic.headCommit(ref));
      CreateCommit.Builder create =
          CreateCommit.newCommitBuilder()
              .parentCommitId(ref.pointer())
              .headers(CommitHeaders.EMPTY_COMMIT_HEADERS)
              .message(message);
      List<Obj> values = new ArrayList<>();
      for (Operation op : operations) {
        StoreKey key = keyToStoreKey(op.getKey());
        StoreIndexElement<CommitOp> existing = index.get(key);
        // Only a live entry yields an expected value id; a missing or removed key gives null, and
        // a Put on it adds the key as new.
        ObjId expected = existing != null && existing.content().action().exists() ? existing.content().value() : null;
        if (op instanceof Put) {
          Content content = ((Put) op).getValue();
          String contentId = Objects.requireNonNull(content.getId(), "content id");
          ContentValueObj value =
              ContentValueObj.contentValue(
                  contentId, storeWorker.getPayload(content), storeWorker.toStoreOnReferenceState(content));
          values.add(value);
          // The content id must parse as a UUID; UUID.fromString throws IllegalArgumentException
          // otherwise.
          create.addAdds(commitAdd(key, value.payload(), value.id(), expected, UUID.fromString(contentId)));
        } else if (op instanceof Delete && expected != null) {
          CommitOp c = existing.content();
          create.addRemoves(commitRemove(key, c.payload(), expected, c.contentId()));
        } else {
          throw new ReferenceConflictException("Key '" + op.getKey() + "' does not exist");
        }
      }
      // The new value objects are passed with the commit, and its id becomes the branch's new
      // pointer.
      ObjId commitId = commitLogic.doCommit(create.build(), values).id();
      referenceLogic.assignReference(ref, commitId);
      return objIdToHash(commitId);
    } catch (RefNotFoundException | ObjNotFoundException e) {
      throw new ReferenceNotFoundException(e.getMessage());
    } catch (CommitConflictException | RefConditionFailedException e) {
      throw new ReferenceConflictException(e.getMessage());
    }
  }

  @Override
  public Stream<IdentifiedContentKey> getKeys(Hash commit, KeyRestrictions restrictions)
      throws ReferenceNotFoundException {
    ContentKey prefix = restrictions.prefixKey();
    // Without an explicit minimum the prefix is the lower bound, so iteration starts where
    // prefixed keys begin; restrict still drops keys past the prefix range.
    ContentKey min = restrictions.minKey() != null ? restrictions.minKey() : prefix;
    ContentKey max = restrictions.maxKey();
    StoreIndex<CommitOp> index = index(commit);
    return restrict(
        Streams.stream(
                index.iterator(min != null ? keyToStoreKey(min) : null, max != null ? keyToStoreKey(max) : null))
            .filter(e -> e.content().action().exists())
            .map(e -> identifiedKey(storeKeyToKey(e.key()), e.content().payload(), e.content().contentId())),
        restrictions);
  }

  /** The keys that the prefix and the predicate of the restrictions let through. */
  public static Stream<IdentifiedContentKey> restrict(Stream<IdentifiedContentKey> keys, KeyRestrictions restrictions) {
    ContentKey prefix = restrictions.prefixKey();
    // Prefix matching is by elements: prefix [a, b] keeps [a, b, c] but not [a, bc].
    return keys
        .filter(k -> prefix == null || startsWith(k.contentKey(), prefix))
        .filter(
            k -> restrictions.contentKeyPredicate() == null
                || restrictions.contentKeyPredicate().test(k.contentKey()));
  }

  @Override
  public Map<ContentKey, Content> getValues(Hash commit, Collection<ContentKey> keys)
      throws ReferenceNotFoundException {
    // found and ids grow together, so position i in both refers to the same key.
    StoreIndex<CommitOp> index = index(commit);
    List<ContentKey> found = new ArrayList<>();
    List<ObjId> ids = new ArrayList<>();
    for (ContentKey key : keys) {
      StoreIndexElement<CommitOp> e = index.get(keyToStoreKey(key));
      if (e != null && e.content().action().exists()) {
        found.add(key);
        ids.add(e.content().value());
      }
    }
    Obj[] objs;
    try {
      // objs[i] is paired with found.get(i) below, which relies on fetchObjs returning objects in
      // the order of the ids.
      objs = persist.fetchObjs(ids.toArray(new ObjId[0]));
    } catch (ObjNotFoundException e) {
      throw new IllegalStateException("Content values not found: " + e.getMessage(), e);
    }
    // Absent and removed keys are left out; a LinkedHashMap keeps the order of the found keys.
    Map<ContentKey, Content> values = new LinkedHashMap<>();
    for (int i = 0; i < objs.length; i++) {
      ContentValueObj value = (ContentValueObj) objs[i];
      values.put(found.get(i), storeWorker.valueFromStore(value.payload(), value.data()));
    }
    return values;
  }

  private StoreIndex<CommitOp> index(Hash commit) throws ReferenceNotFoundException {
    try {
      // A hash that names no stored commit becomes ReferenceNotFoundException.
      return indexesLogic.commitIndex(hashToObjId(commit)).index();
    } catch (ObjNotFoundException e) {
      throw new ReferenceNotFoundException("Commit " + commit + " not found");
    }
  }

  /** The key with its content id and the type of its payload ({@code null} for an unknown payload). */
  public static IdentifiedContentKey identifiedKey(ContentKey key, int payload, Object contentId) {
    Content.Type type;
    try {
      // forPayload throws IllegalArgumentException for an unknown payload, which leaves the type
      // null.
      type = Content.Type.forPayload(payload);
    } catch (IllegalArgumentException e) {
      type = null;
    }
    return ImmutableIdentifiedContentKey.builder()
        .contentKey(key)
        .type(type)
        .contentId(contentId != null ? contentId.toString() : null)
        .build();
  }

  private static boolean startsWith(ContentKey key, ContentKey prefix) {
    List<String> k = key.getElements();
    List<String> p = prefix.getElements();
    // Example: key [a, b, c] and prefix [a, b] give size 3 ≥ 2 and a sublist [a, b] equal to the
    // prefix, so the result is true.
    return k.size() >= p.size() && k.subList(0, p.size()).equals(p);
  }
}
