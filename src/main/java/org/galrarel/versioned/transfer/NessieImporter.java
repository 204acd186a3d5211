/*
 * Reads an export's meta file and refuses an unknown version or a repository that is not empty. It
 * then replays the export through a Target: PersistTarget for the new storage, or AdapterTarget
 * for a legacy DatabaseAdapter. Commits are read in the order the meta lists their files,
 * buffered, and stored every commitBatchSize commits. After the last batch the target finishes the
 * commits; for the new storage this means building full key indexes. Only then are named
 * references created or moved onto their exported heads. Commit ids, and value ids where the
 * export carries them, are kept.
 */
package org.galrarel.versioned.transfer;

import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_HEADS;
import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_TAGS;
import static org.galrarel.versioned.storage.common.objtypes.CommitOp.COMMIT_OP_SERIALIZER;
import static org.galrarel.versioned.storage.common.objtypes.CommitOp.commitOp;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.galrarel.versioned.storage.common.persist.ObjId.objIdFromString;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.keyToStoreKey;

import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.VersionStore.ReferenceInfo;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.ContentValue;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.KeyEntry;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreIndexes;
import org.galrarel.versioned.storage.common.logic.IndexesLogic;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.ReferenceLogic;
import org.galrarel.versioned.storage.common.logic.RetryTimeoutException;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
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
import org.galrarel.versioned.transfer.ExportFiles.Commit;
import org.galrarel.versioned.transfer.ExportFiles.NamedReference;
import org.galrarel.versioned.transfer.ExportFiles.Op;
import org.galrarel.versioned.transfer.files.ImportFileSupplier;
import org.immutables.value.Value;

/**
 * Imports an export into an empty repository of the new storage or of a legacy database adapter, keeping the
 * commit ids; in the new storage it then builds the commits' key indexes. Then it creates the named references.
 */
@Value.Immutable
public abstract class NessieImporter {
  public static ImmutableNessieImporter.Builder builder() {
    return ImmutableNessieImporter.builder();
  }

  @Nullable
  abstract Persist persist();

  @Nullable
  abstract DatabaseAdapter databaseAdapter();

  abstract ImportFileSupplier importFileSupplier();

  /**
   * Commits buffered before each store call; the count runs across file boundaries.
   */
  @Value.Default
  int commitBatchSize() {
    return 20;
  }

  @Value.Default
  ObjectMapper objectMapper() {
    return new ObjectMapper();
  }

  @Value.Default
  StoreWorker storeWorker() {
    return StoreWorker.instance();
  }

  @Value.Default
  ProgressListener progressListener() {
    return (event, meta) -> {};
  }

  /** Whether the repository has nothing but (at most) one empty branch. */
  public static boolean isEmptyRepository(Persist persist) {
    // A repository that was never initialized counts as empty.
    if (!Logics.repositoryLogic(persist).repositoryExists()) {
      return true;
    }
    // Lists every reference under refs/. For example, a single branch at the empty id is empty,
    // while a second reference or any branch with commits is not; no references at all also counts
    // as empty.
    List<Reference> refs = Lists.newArrayList(Logics.referenceLogic(persist).queryReferences("refs/", null));
    return refs.size() <= 1 && refs.stream().allMatch(r -> EMPTY_OBJ_ID.equals(r.pointer()));
  }

  /** Whether the legacy repository has nothing but (at most) one empty branch. */
  public static boolean isEmptyRepository(DatabaseAdapter databaseAdapter) {
    List<ReferenceInfo> refs = databaseAdapter.namedRefs().toList();
    // Same rule for the legacy adapter, where an empty head is the adapter's no-ancestor hash.
    return refs.size() <= 1 && refs.stream().allMatch(r -> databaseAdapter.noAncestorHash().equals(r.hash()));
  }

  public ImportResult importNessieRepository() throws IOException {
    ProgressListener listener = progressListener();
    ExportMeta meta;
    // The meta is read first, because its file list and commit count drive the rest of the import.
    try (InputStream in = importFileSupplier().newFileInput(ExportFiles.META)) {
      meta = objectMapper().readValue(in, ExportMeta.class);
    }
    if (meta.version() != ExportFiles.VERSION) {
      throw new IllegalArgumentException("Unsupported export version " + meta.version());
    }
    // Persist is preferred when both storages are set.
    Target target = persist() != null ? new PersistTarget(persist()) : new AdapterTarget(databaseAdapter());
    // Emptiness is checked before anything is written, so a repository that is not empty is left
    // untouched.
    if (!target.isEmpty()) {
      throw new IllegalStateException(
          "The repository is not empty: it has commits or named references. Erase it before importing.");
    }
    listener.progress(ProgressEvent.STARTED, meta);
    // Sets up the repository with the export's default branch before any commit is added.
    target.initialize(meta.defaultBranch());

    listener.progress(ProgressEvent.START_COMMITS, meta);
    long commitCount = 0;
    // Files are read in the order the meta lists them, which is the order in which the exporter
    // wrote the commits.
    for (String file : meta.commitsFiles()) {
      try (MappingIterator<Commit> commits = read(file, Commit.class)) {
        while (commits.hasNext()) {
          target.add(commits.next());
          commitCount++;
          // For example, 45 commits with a batch size of 20 are stored at 20 and 40, and the final
          // call below stores the last 5.
          if (commitCount % commitBatchSize() == 0) {
            target.storeBatch();
          }
          listener.progress(ProgressEvent.COMMIT_WRITTEN, meta);
        }
      }
    }
    // Stores whatever is left, which may be an empty batch.
    target.storeBatch();
    // Must follow the last store, because the new storage completes indexes along chains whose
    // commits must all be present.
    target.completeCommits(meta);
    listener.progress(ProgressEvent.END_COMMITS, meta);

    listener.progress(ProgressEvent.START_NAMED_REFERENCES, meta);
    long refCount = 0;
    // References are created only after all commits are stored, so each head points to a stored
    // commit.
    try (MappingIterator<NamedReference> refs = read(ExportFiles.NAMED_REFERENCES, NamedReference.class)) {
      while (refs.hasNext()) {
        target.namedReference(refs.next());
        refCount++;
        listener.progress(ProgressEvent.NAMED_REFERENCE_WRITTEN, meta);
      }
    }
    listener.progress(ProgressEvent.END_NAMED_REFERENCES, meta);
    listener.progress(ProgressEvent.FINISHED, meta);
    return new ImportResult(meta, commitCount, refCount);
  }

  /**
   * Reads a file as a stream of values of one type; a top-level JSON array yields its elements one
   * at a time, so a large commits file is not held in memory.
   */
  private <T> MappingIterator<T> read(String file, Class<T> type) throws IOException {
    return objectMapper().readerFor(type).readValues(importFileSupplier().newFileInput(file));
  }

  /** An operation's value as the new storage keeps it: under the exported id, else its own; none for a removal. */
  @Nullable
  private ContentValueObj value(Op op) {
    // Removals carry no value and return null.
    if (op.value() == null) {
      return null;
    }
    // Converts the exported Content back into stored bytes.
    ByteString data = storeWorker().toStoreOnReferenceState(op.value());
    // With an exported value id, the value keeps that id. Contents-only exports carry none, so
    // contentValue assigns the id.
    return op.valueId() != null
        ? ContentValueObj.contentValue(objIdFromString(op.valueId()), op.contentId(), op.payload(), data)
        : ContentValueObj.contentValue(op.contentId(), op.payload(), data);
  }

  /** The id of an operation's value: that of {@code value}, else the exported one (of a removal). */
  @Nullable
  private static ObjId valueId(Op op, @Nullable ContentValueObj value) {
    // For example, an ADD yields its value object's id, a REMOVE with an exported id yields that
    // id, and a REMOVE without one yields null.
    return value != null ? value.id() : op.valueId() != null ? objIdFromString(op.valueId()) : null;
  }

  /** Where an import writes. */
  private interface Target {
    /**
     * Checked before initialize, so an import never writes into a repository that has data.
     */
    boolean isEmpty();

    void initialize(String defaultBranch);

    /** Adds a commit and its values to the batch. */
    void add(Commit commit);

    /**
     * Writes the pending batch and empties it; it may be called with nothing pending.
     */
    void storeBatch();

    /** After all commits are stored. */
    void completeCommits(ExportMeta meta);

    /**
     * Creates one named reference at its exported head, or moves it there if it exists.
     */
    void namedReference(NamedReference ref);
  }

  private final class PersistTarget implements Target {
    private final Persist persist;
    /**
     * Values and commits waiting for storeBatch; each commit's values are added before the commit
     * itself.
     */
    private final List<Obj> batch = new ArrayList<>();

    PersistTarget(Persist persist) {
      this.persist = persist;
    }

    @Override
    public boolean isEmpty() {
      return isEmptyRepository(persist);
    }

    /** An empty repository may hold a default branch of its own: the export's replaces it. */
    @Override
    public void initialize(String defaultBranch) {
      // An existing repository, which isEmpty allowed to hold at most one empty branch, is erased
      // so the export's default branch replaces it.
      if (Logics.repositoryLogic(persist).repositoryExists()) {
        persist.erase();
      }
      Logics.repositoryLogic(persist).initialize(defaultBranch, true, b -> {});
    }

    /** Adds the commit's values and the commit, with only its own operations in its index, to the batch. */
    @Override
    public void add(Commit commit) {
      // The index holds only this commit's own operations; the commit is flagged as having an
      // incomplete index, and completeCommits fills it in later.
      StoreIndex<CommitOp> index = StoreIndexes.newStoreIndex(COMMIT_OP_SERIALIZER);
      for (Op op : commit.operations()) {
        // A missing content id stays null instead of going through UUID parsing.
        UUID contentId = op.contentId() != null ? UUID.fromString(op.contentId()) : null;
        ContentValueObj valueObj = value(op);
        ObjId value = valueId(op, valueObj);
        CommitOp.Action action = CommitOp.Action.valueOf(op.action());
        if (valueObj != null) {
          batch.add(valueObj);
        }
        index.add(
            StoreIndexElement.indexElement(keyToStoreKey(op.key()), commitOp(action, op.payload(), value, contentId)));
      }
      CommitHeaders.Builder headers = CommitHeaders.newCommitHeaders();
      // Each header name is added once per value, which restores repeated headers.
      commit.headers().forEach((name, values) -> values.forEach(v -> headers.add(name, v)));
      // The commit keeps its exported id; its direct parent becomes the single tail entry, and its
      // secondary parents are kept by id.
      batch.add(
          CommitObj.commitBuilder()
              .id(objIdFromString(commit.id()))
              .created(commit.created())
              .seq(commit.seq())
              .message(commit.message())
              .headers(headers.build())
              .addTail(objIdFromString(commit.parent()))
              .secondaryParents(commit.secondaryParents().stream().map(ObjId::objIdFromString).toList())
              .incrementalIndex(index.serialize())
              .incompleteIndex(true)
              .build());
    }

    @Override
    public void storeBatch() {
      // Stores all batched objects in one call, then clears the list for the next batch.
      persist.storeObjs(batch.toArray(new Obj[0]));
      batch.clear();
    }

    @Override
    public void completeCommits(ExportMeta meta) {
      IndexesLogic indexesLogic = Logics.indexesLogic(persist);
      try {
        // Finds the heads of all stored commit chains and completes the key indexes along each
        // one. The expected count is the meta's commit count, capped at 1 << 24 (16,777,216) so
        // the int cast cannot overflow.
        for (ObjId head :
            Logics.commitLogic(persist)
                .identifyAllHeadsAndForkPoints((int) Math.min(meta.commitCount(), 1 << 24), c -> {})
                .getHeads()) {
          indexesLogic.completeIndexesInCommitChain(head, () -> {});
        }
      } catch (ObjNotFoundException e) {
        // A parent or value named along a chain but not stored by the import ends here.
        throw new IllegalStateException("The export misses commits: " + e.getMessage(), e);
      }
    }

    @Override
    public void namedReference(NamedReference ref) {
      ReferenceLogic referenceLogic = Logics.referenceLogic(persist);
      // Tags go under the tags prefix and every other type under the heads prefix.
      String name = ("TAG".equals(ref.type()) ? REFS_TAGS : REFS_HEADS) + ref.name();
      ObjId head = objIdFromString(ref.head());
      try {
        try {
          referenceLogic.createReference(name, head, null);
        } catch (RefAlreadyExistsException e) {
          // The default branch created by initialize already exists, so such a reference is moved
          // from its current pointer to the exported head.
          referenceLogic.assignReference(referenceLogic.getReference(name), head);
        }
      } catch (RetryTimeoutException | RefNotFoundException | RefConditionFailedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private final class AdapterTarget implements Target {
    private final DatabaseAdapter databaseAdapter;
    /**
     * Commits and their values waiting for storeBatch, which writes both together.
     */
    private final List<CommitLogEntry> commits = new ArrayList<>();
    private final List<ContentValue> values = new ArrayList<>();

    AdapterTarget(DatabaseAdapter databaseAdapter) {
      this.databaseAdapter = databaseAdapter;
    }

    @Override
    public boolean isEmpty() {
      return isEmptyRepository(databaseAdapter);
    }

    /** An empty repository may hold a default branch of its own: the export's replaces it. */
    @Override
    public void initialize(String defaultBranch) {
      // A repository with a description is erased first, so the export's default branch replaces
      // any existing one.
      if (databaseAdapter.fetchRepositoryDescription() != null) {
        databaseAdapter.eraseRepo();
      }
      databaseAdapter.initializeRepo(defaultBranch);
    }

    @Override
    public void add(Commit commit) {
      List<KeyEntry> puts = new ArrayList<>();
      List<KeyEntry> deletes = new ArrayList<>();
      for (Op op : commit.operations()) {
        ContentValueObj value = value(op);
        ObjId id = valueId(op, value);
        // The ObjId becomes a legacy Hash through its string form, which keeps the exported ids.
        Hash valueId = id != null ? Hash.of(id.toString()) : null;
        if (value != null) {
          // Only operations with a value, which are the adds, store a content value.
          values.add(new ContentValue(valueId, op.contentId(), op.payload(), value.data().toByteArray()));
        }
        // Actions that exist go into puts and all others into deletes.
        KeyEntry key = new KeyEntry(op.key(), op.contentId(), op.payload(), valueId);
        (CommitOp.Action.valueOf(op.action()).exists() ? puts : deletes).add(key);
      }
      // The commit keeps its exported hash, parent and secondary parents.
      commits.add(
          new CommitLogEntry(
              Hash.of(commit.id()),
              Hash.of(commit.parent()),
              commit.secondaryParents().stream().map(Hash::of).toList(),
              commit.created(),
              commit.seq(),
              commit.message(),
              commit.headers(),
              puts,
              deletes));
    }

    @Override
    public void storeBatch() {
      // Writes the batched commits with their values in one call, then clears both lists.
      databaseAdapter.writeMultipleCommits(commits, values);
      commits.clear();
      values.clear();
    }

    /**
     * The legacy adapter needs no step after the commits.
     */
    @Override
    public void completeCommits(ExportMeta meta) {}

    @Override
    public void namedReference(NamedReference ref) {
      NamedRef name = "TAG".equals(ref.type()) ? TagName.of(ref.name()) : BranchName.of(ref.name());
      Hash head = Hash.of(ref.head());
      try {
        try {
          databaseAdapter.create(name, head);
        } catch (ReferenceAlreadyExistsException e) {
          // An existing reference, such as the default branch, is reassigned with its current hash
          // as the expected one.
          databaseAdapter.assign(name, databaseAdapter.namedRef(ref.name()).hash(), head);
        }
      } catch (ReferenceNotFoundException | ReferenceConflictException e) {
        // Reference failures end the import with an unchecked exception.
        throw new IllegalStateException(e);
      }
    }
  }
}
