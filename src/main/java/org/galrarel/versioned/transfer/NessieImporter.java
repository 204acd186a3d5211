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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreIndexes;
import org.galrarel.versioned.storage.common.logic.IndexesLogic;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.ReferenceLogic;
import org.galrarel.versioned.storage.common.logic.RepositoryLogic;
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
 * Imports an export into an empty repository of the new storage, keeping the commit ids, then builds
 * the commits' key indexes and creates the named references.
 */
@Value.Immutable
public abstract class NessieImporter {
  public static ImmutableNessieImporter.Builder builder() {
    return ImmutableNessieImporter.builder();
  }

  abstract Persist persist();

  abstract ImportFileSupplier importFileSupplier();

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
    if (!Logics.repositoryLogic(persist).repositoryExists()) {
      return true;
    }
    List<Reference> refs = Lists.newArrayList(Logics.referenceLogic(persist).queryReferences("refs/", null));
    return refs.size() <= 1 && refs.stream().allMatch(r -> EMPTY_OBJ_ID.equals(r.pointer()));
  }

  public ImportResult importNessieRepository() throws IOException {
    Persist persist = persist();
    ProgressListener listener = progressListener();
    ExportMeta meta;
    try (InputStream in = importFileSupplier().newFileInput(ExportFiles.META)) {
      meta = objectMapper().readValue(in, ExportMeta.class);
    }
    if (meta.version() != ExportFiles.VERSION) {
      throw new IllegalArgumentException("Unsupported export version " + meta.version());
    }
    if (!isEmptyRepository(persist)) {
      throw new IllegalStateException(
          "The repository is not empty: it has commits or named references. Erase it before importing.");
    }
    listener.progress(ProgressEvent.STARTED, meta);
    RepositoryLogic repositoryLogic = Logics.repositoryLogic(persist);
    repositoryLogic.initialize(meta.defaultBranch(), true, b -> {});

    listener.progress(ProgressEvent.START_COMMITS, meta);
    long commitCount = 0;
    List<Obj> batch = new ArrayList<>();
    for (String file : meta.commitsFiles()) {
      try (MappingIterator<Commit> commits = read(file, Commit.class)) {
        while (commits.hasNext()) {
          importCommit(commits.next(), batch);
          commitCount++;
          if (commitCount % commitBatchSize() == 0) {
            storeBatch(batch);
          }
          listener.progress(ProgressEvent.COMMIT_WRITTEN, meta);
        }
      }
    }
    storeBatch(batch);
    IndexesLogic indexesLogic = Logics.indexesLogic(persist);
    try {
      for (ObjId head :
          Logics.commitLogic(persist)
              .identifyAllHeadsAndForkPoints((int) Math.min(meta.commitCount(), 1 << 24), c -> {})
              .getHeads()) {
        indexesLogic.completeIndexesInCommitChain(head, () -> {});
      }
    } catch (ObjNotFoundException e) {
      throw new IllegalStateException("The export misses commits: " + e.getMessage(), e);
    }
    listener.progress(ProgressEvent.END_COMMITS, meta);

    listener.progress(ProgressEvent.START_NAMED_REFERENCES, meta);
    ReferenceLogic referenceLogic = Logics.referenceLogic(persist);
    long refCount = 0;
    try (MappingIterator<NamedReference> refs = read(ExportFiles.NAMED_REFERENCES, NamedReference.class)) {
      while (refs.hasNext()) {
        NamedReference ref = refs.next();
        String name = ("TAG".equals(ref.type()) ? REFS_TAGS : REFS_HEADS) + ref.name();
        ObjId head = objIdFromString(ref.head());
        try {
          referenceLogic.createReference(name, head, null);
        } catch (RefAlreadyExistsException e) {
          referenceLogic.assignReference(referenceLogic.getReference(name), head);
        } catch (RetryTimeoutException e) {
          throw new IllegalStateException(e);
        }
        refCount++;
        listener.progress(ProgressEvent.NAMED_REFERENCE_WRITTEN, meta);
      }
    } catch (RefNotFoundException | RefConditionFailedException e) {
      throw new IllegalStateException(e);
    }
    listener.progress(ProgressEvent.END_NAMED_REFERENCES, meta);
    listener.progress(ProgressEvent.FINISHED, meta);
    return new ImportResult(meta, commitCount, refCount);
  }

  private <T> MappingIterator<T> read(String file, Class<T> type) throws IOException {
    return objectMapper().readerFor(type).readValues(importFileSupplier().newFileInput(file));
  }

  /** Adds the commit's values and the commit, with only its own operations in its index, to the batch. */
  private void importCommit(Commit commit, List<Obj> batch) {
    StoreIndex<CommitOp> index = StoreIndexes.newStoreIndex(COMMIT_OP_SERIALIZER);
    for (Op op : commit.operations()) {
      UUID contentId = op.contentId() != null ? UUID.fromString(op.contentId()) : null;
      ObjId value = op.valueId() != null ? objIdFromString(op.valueId()) : null;
      CommitOp.Action action = CommitOp.Action.valueOf(op.action());
      if (op.value() != null) {
        ContentValueObj v =
            value != null
                ? ContentValueObj.contentValue(
                    value, op.contentId(), op.payload(), storeWorker().toStoreOnReferenceState(op.value()))
                : ContentValueObj.contentValue(
                    op.contentId(), op.payload(), storeWorker().toStoreOnReferenceState(op.value()));
        batch.add(v);
        value = v.id();
      }
      index.add(StoreIndexElement.indexElement(keyToStoreKey(op.key()), commitOp(action, op.payload(), value, contentId)));
    }
    CommitHeaders.Builder headers = CommitHeaders.newCommitHeaders();
    commit.headers().forEach((name, values) -> values.forEach(v -> headers.add(name, v)));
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

  private void storeBatch(List<Obj> batch) {
    persist().storeObjs(batch.toArray(new Obj[0]));
    batch.clear();
  }
}
