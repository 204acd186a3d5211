/*
 * Writes a repository to files through an ExportFileSupplier. Commits are written first, as JSON
 * arrays spread over commits-N.json files by CommitsWriter. Then come the named references, and
 * last a meta record with the commit files and counts. Commits come from the new storage through
 * Persist and its logic classes, or from a legacy DatabaseAdapter. They are walked back from every
 * reference head, or scanned in full, then sorted by sequence number and fetched in batches with
 * their content values. In contents-only mode the branch's keys become a synthetic chain of
 * commits instead. A ProgressListener hears of each step and each written item.
 */
package org.galrarel.versioned.transfer;

import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.galrarel.versioned.storage.versionstore.TypeMapping.storeKeyToKey;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.io.CountingOutputStream;
import jakarta.annotation.Nullable;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.VersionStore.KeyRestrictions;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.CommitLogEntry;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.ContentValue;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.KeyEntry;
import org.galrarel.versioned.persist.store.PersistVersionStore;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.logic.CommitLogic;
import org.galrarel.versioned.storage.common.logic.IndexesLogic;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import org.galrarel.versioned.transfer.ExportFiles.Commit;
import org.galrarel.versioned.transfer.ExportFiles.NamedReference;
import org.galrarel.versioned.transfer.ExportFiles.Op;
import org.galrarel.versioned.transfer.files.ExportFileSupplier;
import org.immutables.value.Value;

/**
 * Exports a repository of the new storage or of a legacy database adapter: its named references and commits
 * (with operations and content values), or only the current contents of one branch, as JSON files.
 */
@Value.Immutable
public abstract class NessieExporter {
  /**
   * Written into the meta's nessieVersion field.
   */
  public static final String NESSIE_VERSION = "0.62.1";

  public static Builder builder() {
    return ImmutableNessieExporter.builder();
  }

  /** Builds exporters; an {@link ExportFileSupplier} and a {@link Persist} or {@link DatabaseAdapter} are required. */
  public interface Builder {
    Builder databaseAdapter(@Nullable DatabaseAdapter databaseAdapter);

    Builder persist(@Nullable Persist persist);

    Builder versionStore(@Nullable VersionStore versionStore);

    /** Also export the commits that no named reference reaches. */
    Builder fullScan(boolean fullScan);

    /** Export only the current contents of this branch (needs the version store). */
    Builder contentsFromBranch(@Nullable String contentsFromBranch);

    /**
     * Keys per synthetic commit when only a branch's contents are exported.
     */
    Builder contentsBatchSize(int contentsBatchSize);

    Builder objectMapper(ObjectMapper objectMapper);

    Builder storeWorker(StoreWorker storeWorker);

    /**
     * Buffer size in bytes for each output file.
     */
    Builder outputBufferSize(int outputBufferSize);

    /** Starts a new commits file when the current one reaches this size. */
    Builder maxFileSize(long maxFileSize);

    /**
     * Initial capacity of the set of seen commits, and the size hint for a full scan.
     */
    Builder expectedCommitCount(int expectedCommitCount);

    /**
     * Commits fetched, with their values, per round.
     */
    Builder commitBatchSize(int commitBatchSize);

    Builder exportFileSupplier(ExportFileSupplier exportFileSupplier);

    Builder progressListener(ProgressListener progressListener);

    NessieExporter build();
  }

  @Nullable
  abstract DatabaseAdapter databaseAdapter();

  @Nullable
  abstract Persist persist();

  @Nullable
  abstract VersionStore versionStore();

  @Value.Default
  boolean fullScan() {
    return false;
  }

  @Value.Default
  @Nullable
  String contentsFromBranch() {
    return null;
  }

  @Value.Default
  int contentsBatchSize() {
    return 100;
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
  int outputBufferSize() {
    return 32768;
  }

  @Value.Default
  long maxFileSize() {
    return Long.MAX_VALUE;
  }

  @Value.Default
  int expectedCommitCount() {
    return 100_000;
  }

  @Value.Default
  int commitBatchSize() {
    return 20;
  }

  abstract ExportFileSupplier exportFileSupplier();

  @Value.Default
  ProgressListener progressListener() {
    return (event, meta) -> {};
  }

  @Value.Lazy
  Clock clock() {
    return Clock.systemUTC();
  }

  @Value.Check
  void check() {
    // Building fails without a storage; when both are set, persist is used throughout the code
    // below.
    if (persist() == null && databaseAdapter() == null) {
      throw new IllegalStateException("persist or databaseAdapter is required");
    }
    if (contentsFromBranch() != null && versionStore() == null) {
      throw new IllegalStateException("contentsFromBranch requires a version store");
    }
  }

  /** Writes the export; fails, without writing anything, when the target already exists. */
  public ExportMeta exportNessieRepository() throws IOException {
    // Validation runs before the first progress event and before any file is opened.
    ExportFileSupplier files = exportFileSupplier();
    files.preValidate();
    ProgressListener listener = progressListener();
    listener.progress(ProgressEvent.STARTED, null);
    // The supplier is closed when the block ends, also on failure.
    try (files) {
      CommitsWriter commits = new CommitsWriter();
      List<NamedReference> refs = new ArrayList<>();
      listener.progress(ProgressEvent.START_COMMITS, null);
      if (contentsFromBranch() != null) {
        // Contents mode exports a single branch reference pointing at the head of the synthetic
        // chain; the repository's other references are left out.
        refs.add(new NamedReference("BRANCH", contentsFromBranch(), exportContents(commits)));
      } else {
        (persist() != null ? new VersionStoreImpl(persist()) : new PersistVersionStore(databaseAdapter()))
            .getNamedRefs()
            .forEach(
                r -> refs.add(
                    new NamedReference(
                        r.namedRef() instanceof TagName ? "TAG" : "BRANCH",
                        r.namedRef().getName(),
                        r.hash().asString())));
        // The same references drive the commit walk, so only the commits they reach are exported
        // unless fullScan is set.
        if (persist() != null) {
          exportCommits(commits, refs);
        } else {
          exportAdapterCommits(commits, refs);
        }
      }
      // Ends the last commits file's array; without this, that file would not be a complete JSON
      // array.
      commits.closeFile();
      listener.progress(ProgressEvent.END_COMMITS, null);

      listener.progress(ProgressEvent.START_NAMED_REFERENCES, null);
      // Named references are written after the commits, all in one file as a JSON array.
      try (JsonGenerator gen = newFile(ExportFiles.NAMED_REFERENCES)) {
        gen.writeStartArray();
        for (NamedReference ref : refs) {
          gen.writeObject(ref);
          listener.progress(ProgressEvent.NAMED_REFERENCE_WRITTEN, null);
        }
        gen.writeEndArray();
      }
      listener.progress(ProgressEvent.END_NAMED_REFERENCES, null);

      listener.progress(ProgressEvent.START_META, null);
      // The repository description supplies the default branch; when it is absent, main is used.
      RepositoryDescription description =
          persist() != null
              ? Logics.repositoryLogic(persist()).fetchRepositoryDescription()
              : databaseAdapter().fetchRepositoryDescription();
      // The meta is built last because it needs the final reference count, commit count and file
      // names.
      ExportMeta meta =
          new ExportMeta(
              ExportFiles.VERSION,
              NESSIE_VERSION,
              clock().millis(),
              description != null ? description.defaultBranchName() : "main",
              refs.size(),
              commits.count,
              commits.fileNames);
      try (JsonGenerator gen = newFile(ExportFiles.META)) {
        gen.writeObject(meta);
      }
      listener.progress(ProgressEvent.END_META, meta);
      listener.progress(ProgressEvent.FINISHED, meta);
      return meta;
    }
  }

  /** All commits (reachable from the references, or all with a full scan), oldest first. */
  private void exportCommits(CommitsWriter writer, List<NamedReference> refs) throws IOException {
    CommitLogic commitLogic = Logics.commitLogic(persist());
    IndexesLogic indexesLogic = Logics.indexesLogic(persist());
    // SeqId pairs each commit id with its sequence number, so ids can be sorted without keeping
    // whole commits in memory.
    record SeqId(long seq, ObjId id) {}
    List<SeqId> ids = new ArrayList<>();
    // A full scan collects every commit that identifyAllHeadsAndForkPoints visits, with
    // expectedCommitCount as its size hint.
    if (fullScan()) {
      commitLogic.identifyAllHeadsAndForkPoints(expectedCommitCount(), c -> ids.add(new SeqId(c.seq(), c.id())));
    } else {
      Set<ObjId> seen = new HashSet<>(expectedCommitCount());
      for (NamedReference ref : refs) {
        for (Iterator<CommitObj> log = commitLogic.commitLog(ObjId.objIdFromString(ref.head()), null);
            log.hasNext(); ) {
          CommitObj c = log.next();
          // A commit already seen means the rest of this log was collected by an earlier
          // reference's walk, because a log from the same commit is the same. Stopping here keeps
          // each commit once and avoids walking shared history again.
          if (!seen.add(c.id())) {
            break;
          }
          ids.add(new SeqId(c.seq(), c.id()));
        }
      }
    }
    // Orders by sequence number, with the id breaking ties so equal numbers come out in the same
    // order on every run. The importer stores commits in this file order.
    ids.sort(Comparator.comparingLong(SeqId::seq).thenComparing(SeqId::id));
    try {
      // Commits are fetched commitBatchSize at a time; for example, 45 ids with a batch size of 20
      // give fetches of 20, 20 and 5.
      for (Iterator<List<SeqId>> batches = Iterators.partition(ids.iterator(), commitBatchSize());
          batches.hasNext(); ) {
        CommitObj[] commits =
            commitLogic.fetchCommits(batches.next().stream().map(SeqId::id).toArray(ObjId[]::new));
        List<ObjId> valueIds = new ArrayList<>();
        for (CommitObj c : commits) {
          // This first pass gathers the value ids of operations whose action exists, so the whole
          // batch's values can be fetched in one fetchObjs call. Removals have no value to fetch.
          indexesLogic.commitOperations(c).forEach(e -> {
            if (e.content().action().exists()) {
              valueIds.add(e.content().value());
            }
          });
        }
        // Maps each value id to its decoded Content; a value shared by several operations ends up
        // as one entry.
        Map<ObjId, Content> values = new LinkedHashMap<>();
        for (Obj obj : persist().fetchObjs(valueIds.toArray(new ObjId[0]))) {
          ContentValueObj v = (ContentValueObj) obj;
          values.put(v.id(), storeWorker().valueFromStore(v.payload(), v.data()));
        }
        for (CommitObj c : commits) {
          List<Op> ops = new ArrayList<>();
          // This second pass builds the exported operations. An add gets its decoded value from
          // the map, while a removal keeps only the removed value's id.
          for (StoreIndexElement<CommitOp> e : indexesLogic.commitOperations(c)) {
            CommitOp op = e.content();
            UUID contentId = op.contentId();
            ops.add(
                new Op(
                    op.action().name(),
                    storeKeyToKey(e.key()),
                    contentId != null ? contentId.toString() : null,
                    op.payload(),
                    op.value() != null ? op.value().toString() : null,
                    op.action().exists() ? values.get(op.value()) : null));
          }
          Map<String, List<String>> headers = new LinkedHashMap<>();
          // A header name can hold several values, so every value of each name is copied as a
          // list.
          c.headers().keySet().forEach(h -> headers.put(h, c.headers().getAll(h)));
          writer.write(
              new Commit(
                  c.id().toString(),
                  c.directParent().toString(),
                  c.secondaryParents().stream().map(ObjId::toString).toList(),
                  c.created(),
                  c.seq(),
                  c.message(),
                  headers,
                  ops));
        }
      }
    } catch (ObjNotFoundException e) {
      // A commit or value named by a log or index but missing from the store ends the export with
      // an unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  /** The legacy adapter's commits, as {@link #exportCommits} exports those of the new storage. */
  private void exportAdapterCommits(CommitsWriter writer, List<NamedReference> refs) throws IOException {
    DatabaseAdapter adapter = databaseAdapter();
    record SeqHash(long seq, Hash hash) {}
    List<SeqHash> hashes = new ArrayList<>();
    try {
      if (fullScan()) {
        // The full scan reads every commit log entry the adapter holds, whether or not a reference
        // reaches it.
        adapter.scanAllCommitLogEntries().forEach(c -> hashes.add(new SeqHash(c.commitSeq(), c.hash())));
      } else {
        Set<Hash> seen = new HashSet<>(expectedCommitCount());
        for (NamedReference ref : refs) {
          // Each reference's log stream is closed after its walk; the same early stop on a seen
          // hash applies as in the new storage walk.
          try (Stream<CommitLogEntry> log = adapter.commitLog(Hash.of(ref.head()))) {
            for (Iterator<CommitLogEntry> i = log.iterator(); i.hasNext(); ) {
              CommitLogEntry c = i.next();
              if (!seen.add(c.hash())) {
                break;
              }
              hashes.add(new SeqHash(c.commitSeq(), c.hash()));
            }
          }
        }
      }
      // Same order as the new storage export: sequence number first, then the hash string.
      hashes.sort(Comparator.comparingLong(SeqHash::seq).thenComparing(h -> h.hash().asString()));
      for (List<SeqHash> batch : Lists.partition(hashes, commitBatchSize())) {
        List<CommitLogEntry> commits = adapter.fetchCommits(batch.stream().map(SeqHash::hash).toList());
        // Fetches the values of all puts in the batch in one call, asking for each distinct value
        // id once.
        Map<Hash, ContentValue> values =
            adapter.fetchValues(
                commits.stream().flatMap(c -> c.puts().stream()).map(KeyEntry::valueId).distinct().toList());
        for (CommitLogEntry c : commits) {
          List<Op> ops = new ArrayList<>();
          for (KeyEntry put : c.puts()) {
            ContentValue v = values.get(put.valueId());
            // Each put becomes an ADD with its decoded value; the raw bytes are wrapped in a
            // ByteString for the store worker.
            ops.add(op("ADD", put, storeWorker().valueFromStore(v.payload(), ByteString.copyFrom(v.data()))));
          }
          // Deletes become REMOVE operations with no value, but they keep the removed value's id
          // from the key entry.
          c.deletes().forEach(delete -> ops.add(op("REMOVE", delete, null)));
          ops.sort(Comparator.comparing(Op::key)); // in key order, as the new storage's commits list them
          writer.write(
              new Commit(
                  c.hash().asString(),
                  c.parent().asString(),
                  c.additionalParents().stream().map(Hash::asString).toList(),
                  c.createdTime(),
                  c.commitSeq(),
                  c.message(),
                  c.headers(),
                  ops));
        }
      }
    } catch (ReferenceNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Copies the key, content id, payload and value id, as a hash string or null, from a legacy key
   * entry.
   */
  private static Op op(String action, KeyEntry key, @Nullable Content value) {
    return new Op(
        action,
        key.key(),
        key.contentId(),
        key.payload(),
        key.valueId() != null ? key.valueId().asString() : null,
        value);
  }

  /** The branch's current contents as a chain of commits of contentsBatchSize keys; returns its head. */
  private String exportContents(CommitsWriter writer) throws IOException {
    VersionStore store = versionStore();
    String branch = contentsFromBranch();
    // The chain starts at the no-ancestor id, so the first part commit has no parent.
    ObjId parent = EMPTY_OBJ_ID;
    try {
      // Every part reads keys and values at this one hash, so later changes to the branch do not
      // mix into the export.
      Hash head = store.getNamedRef(branch).hash();
      Iterator<List<IdentifiedContentKey>> batches =
          Iterators.partition(
              store.getKeys(head, KeyRestrictions.NO_KEY_RESTRICTIONS).iterator(), contentsBatchSize());
      // All parts share one creation time: the current clock in microseconds.
      long micros = TimeUnit.MILLISECONDS.toMicros(clock().millis());
      // n numbers the parts from 1 and also serves as each commit's sequence number. For example,
      // 250 keys with a batch size of 100 give parts 1, 2 and 3 holding 100, 100 and 50 keys, and
      // part 3 is the head.
      for (int n = 1; batches.hasNext(); n++) {
        List<IdentifiedContentKey> keys = batches.next();
        Map<ContentKey, Content> values =
            store.getValues(head, keys.stream().map(IdentifiedContentKey::contentKey).toList());
        List<Op> ops = new ArrayList<>();
        for (IdentifiedContentKey k : keys) {
          Content c = values.get(k.contentKey());
          // The value id stays null, so the importer stores each value under an id of its own.
          ops.add(new Op("ADD", k.contentKey(), k.contentId(), storeWorker().getPayload(c), null, c));
        }
        // The id is derived from the head hash and the part number, so exporting the same head
        // again yields the same ids.
        ObjId id = ObjId.sha256((head.asString() + "/" + n).getBytes(StandardCharsets.UTF_8));
        String message = "Contents of branch " + branch + ", part " + n;
        writer.write(new Commit(id.toString(), parent.toString(), List.of(), micros, n, message, Map.of(), ops));
        parent = id;
      }
    } catch (ReferenceNotFoundException e) {
      // An unknown branch name is reported as an illegal argument.
      throw new IllegalArgumentException(e.getMessage(), e);
    }
    // Returns the last part's id, or the no-ancestor id when the branch has no keys and no commit
    // was written.
    return parent.toString();
  }

  private JsonGenerator newFile(String name) throws IOException {
    return objectMapper().createGenerator(newOutput(name));
  }

  /**
   * The counting stream wraps the buffer, so its count covers every byte handed to the buffer,
   * whether flushed yet or not.
   */
  private CountingOutputStream newOutput(String name) throws IOException {
    return new CountingOutputStream(
        new BufferedOutputStream(exportFileSupplier().newFileOutput(name), outputBufferSize()));
  }

  /** Writes commits to commits-N.json files, each a JSON array, starting a new one at maxFileSize. */
  private final class CommitsWriter {
    /**
     * Names of the files opened so far, in order; they become the meta's commitsFiles.
     */
    final List<String> fileNames = new ArrayList<>();
    /**
     * gen is null while no file is open; out is only read while gen is set.
     */
    CountingOutputStream out;
    JsonGenerator gen;
    /**
     * Commits written across all files, reported as the meta's commitCount.
     */
    long count;

    void write(Commit commit) throws IOException {
      // The size check runs before a commit is written and counts bytes passed to the stream plus
      // bytes the generator still buffers. A file can therefore exceed maxFileSize by about one
      // commit: with a limit of 1000 and 990 bytes written, the next commit still goes into this
      // file, and the one after it opens a new file.
      if (gen != null && out.getCount() + gen.getOutputBuffered() >= maxFileSize()) {
        closeFile();
      }
      if (gen == null) {
        // Numbers follow the list size from 1, so files are named commits-1.json, commits-2.json
        // and so on.
        String name = ExportFiles.commitsFile(fileNames.size() + 1);
        fileNames.add(name);
        out = newOutput(name);
        gen = objectMapper().createGenerator(out);
        gen.writeStartArray();
      }
      gen.writeObject(commit);
      count++;
      progressListener().progress(ProgressEvent.COMMIT_WRITTEN, null);
    }

    /**
     * Does nothing when no file is open, so calling it after the last write is harmless; with no
     * commits at all, no commits file exists and the name list stays empty.
     */
    void closeFile() throws IOException {
      if (gen != null) {
        gen.writeEndArray();
        // Under Jackson's default auto-close setting, closing the generator also closes the
        // wrapped streams, which flushes the buffer into the file.
        gen.close();
        gen = null;
      }
    }
  }
}
