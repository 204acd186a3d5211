package org.galrarel.versioned.persist.adapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.annotation.Nullable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Stream;
import org.galrarel.model.ContentKey;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.ImmutableRefLogDetails;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.VersionStore.ReferenceInfo;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;
import org.galrarel.versioned.storage.common.persist.ObjId;

/**
 * What the legacy adapters share: commits, content values and ref-log entries are JSON values under their ids in
 * tables of the repository; the description and the named references are kept as each adapter keeps them.
 */
public abstract class AbstractDatabaseAdapter<C extends DatabaseAdapterConfig> implements DatabaseAdapter {
  /**
   * Shared by all adapters. It is only used to read and write values, which ObjectMapper allows
   * concurrently.
   */
  protected static final ObjectMapper MAPPER = new ObjectMapper();
  /**
   * Parent of first commits and head of new branches. It is never read from the commit table:
   * commitLog, parent and checkCommitExists all stop at it.
   */
  protected static final Hash NO_ANCESTOR = Hash.of(ObjId.EMPTY_OBJ_ID.toString());
  /**
   * Table names passed to read, write and scan; changing one hides the data already stored.
   */
  protected static final String COMMIT_LOG = "commit_log";
  protected static final String CONTENT_VALUES = "content_values";
  protected static final String REF_LOG = "ref_log";
  /**
   * Type strings stored in each RefPointer. referenceInfo reads anything other than TAG as a
   * branch.
   */
  protected static final String BRANCH = "Branch";
  protected static final String TAG = "Tag";

  /** A stored named reference: its type, {@link #BRANCH} or {@link #TAG}, and its head. */
  public record RefPointer(String type, Hash hash) {}

  protected final C config;

  protected AbstractDatabaseAdapter(C config) {
    this.config = config;
  }

  /** The value under {@code key} in {@code table}, {@code null} when there is none. */
  @Nullable
  protected abstract byte[] read(String table, String key);

  /** Writes, or overwrites, entries of {@code table}. */
  protected abstract void write(String table, Map<String, byte[]> entries);

  /** Passes every value of the repository in {@code table}. */
  protected abstract void scan(String table, Consumer<byte[]> values);

  /** Stores the description of a new repository; {@code false} when the repository has one. */
  protected abstract boolean storeRepositoryDescription(RepositoryDescription description);

  /** The named references by name, none when there is no repository. */
  protected abstract Map<String, RefPointer> fetchNamedRefs();

  /**
   * Sets the named reference {@code name}, if it is at {@code expected} (absent when {@code null}), to {@code next}
   * and writes the ref-log entry of {@code operation}, as one change; {@code false} when it is not at {@code expected}.
   */
  protected abstract boolean updateNamedRef(
      String name, @Nullable RefPointer expected, RefPointer next, String operation);

  @Override
  public DatabaseAdapterConfig getConfig() {
    return config;
  }

  @Override
  public Hash noAncestorHash() {
    return NO_ANCESTOR;
  }

  @Override
  public void initializeRepo(String defaultBranchName) {
    // One instant for both times, so the oldest possible commit time equals the creation time.
    Instant now = Instant.now();
    RepositoryDescription description =
        RepositoryDescription.builder()
            .repositoryCreatedTime(now)
            .oldestPossibleCommitTime(now)
            .defaultBranchName(defaultBranchName)
            .build();
    // Only the call that stores the description creates the default branch. A repeated
    // initialization leaves the references as they are.
    if (storeRepositoryDescription(description)) {
      // Expected absent (null); the branch starts empty, at the no-ancestor hash.
      updateNamedRef(defaultBranchName, null, new RefPointer(BRANCH, NO_ANCESTOR), "CREATE_REFERENCE");
    }
  }

  @Override
  public ReferenceInfo namedRef(String name) throws ReferenceNotFoundException {
    // Reads all references and picks one; an absent name means not found.
    RefPointer ref = fetchNamedRefs().get(name);
    if (ref == null) {
      throw new ReferenceNotFoundException("Named reference '" + name + "' not found");
    }
    return referenceInfo(name, ref);
  }

  @Override
  public Stream<ReferenceInfo> namedRefs() {
    // The TreeMap sorts by name, which gives the ordering namedRefs promises.
    return new TreeMap<>(fetchNamedRefs()).entrySet().stream().map(e -> referenceInfo(e.getKey(), e.getValue()));
  }

  @Override
  public Hash create(NamedRef ref, Hash target)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException {
    // Checked first so a reference is only pointed at a stored commit; the no-ancestor hash
    // passes.
    checkCommitExists(target);
    // Expected absent, so this fails and writes nothing when the name is taken.
    if (!updateNamedRef(ref.getName(), null, pointer(ref, target), "CREATE_REFERENCE")) {
      throw new ReferenceAlreadyExistsException("Named reference '" + ref.getName() + "' already exists");
    }
    return target;
  }

  @Override
  public void assign(NamedRef ref, Hash expectedHead, Hash target)
      throws ReferenceNotFoundException, ReferenceConflictException {
    checkCommitExists(target);
    if (!updateNamedRef(ref.getName(), pointer(ref, expectedHead), pointer(ref, target), "ASSIGN_REFERENCE")) {
      // Throws not-found when the reference is missing; otherwise its head differed, which is a
      // conflict.
      namedRef(ref.getName());
      throw new ReferenceConflictException(
          "Named reference '" + ref.getName() + "' is not at the expected commit " + expectedHead);
    }
  }

  @Override
  public Stream<CommitLogEntry> commitLog(Hash offset) throws ReferenceNotFoundException {
    // An empty branch has no commits, not even a first one.
    if (offset.equals(NO_ANCESTOR)) {
      return Stream.empty();
    }
    // Walks first parents lazily, with one read per step; additional parents are not followed. The
    // offset itself must be stored, else not-found.
    return Stream.iterate(fetchCommits(List.of(offset)).get(0), c -> c != null, this::parent);
  }

  @Nullable
  private CommitLogEntry parent(CommitLogEntry commit) {
    // Returning null ends the walk started in commitLog.
    if (commit.parent().equals(NO_ANCESTOR)) {
      return null;
    }
    CommitLogEntry parent = readCommit(commit.parent());
    // A stored commit with a missing parent means the log is broken, so this is an unchecked error
    // rather than not-found.
    if (parent == null) {
      throw new IllegalStateException("Parent commit " + commit.parent() + " of " + commit.hash() + " not found");
    }
    return parent;
  }

  @Nullable
  private CommitLogEntry readCommit(Hash hash) {
    byte[] commit = read(COMMIT_LOG, hash.asString());
    // Returns null rather than throwing, so callers choose between not-found and a broken log.
    return commit != null ? parse(commit, CommitLogEntry.class) : null;
  }

  @Override
  public List<CommitLogEntry> fetchCommits(List<Hash> hashes) throws ReferenceNotFoundException {
    List<CommitLogEntry> commits = new ArrayList<>();
    // Fails on the first missing id, so no partial list is returned.
    for (Hash hash : hashes) {
      CommitLogEntry commit = readCommit(hash);
      if (commit == null) {
        throw new ReferenceNotFoundException("Commit " + hash + " not found");
      }
      commits.add(commit);
    }
    return commits;
  }

  private void checkCommitExists(Hash hash) throws ReferenceNotFoundException {
    // The no-ancestor hash is not a stored commit, but it is a valid target.
    if (!hash.equals(NO_ANCESTOR)) {
      fetchCommits(List.of(hash));
    }
  }

  @Override
  public Stream<CommitLogEntry> scanAllCommitLogEntries() {
    // Collected into a list because scan pushes values before any stream exists. All commits are
    // held in memory at once.
    List<CommitLogEntry> commits = new ArrayList<>();
    scan(COMMIT_LOG, c -> commits.add(parse(c, CommitLogEntry.class)));
    return commits.stream();
  }

  @Override
  public void writeMultipleCommits(List<CommitLogEntry> commits, List<ContentValue> values) {
    // Content values are written before commits, so a stored commit only names values that were
    // written first. Insertion order is kept.
    Map<String, byte[]> entries = new LinkedHashMap<>();
    values.forEach(v -> entries.put(v.id().asString(), json(v)));
    write(CONTENT_VALUES, entries);
    // The same map is reused for the commit table once the values are written.
    entries.clear();
    commits.forEach(c -> entries.put(c.hash().asString(), json(c)));
    write(COMMIT_LOG, entries);
  }

  /** The latest put of each key, up to the commit, that no later commit deleted. */
  @Override
  public Stream<KeyEntry> keys(Hash commit) throws ReferenceNotFoundException {
    // Keys already touched by a newer commit, whether put or deleted; older puts of these keys are
    // hidden.
    Set<ContentKey> seen = new HashSet<>();
    // The TreeMap gives the key ordering that keys promises.
    Map<ContentKey, KeyEntry> visible = new TreeMap<>();
    // try-with-resources closes the log stream.
    try (Stream<CommitLogEntry> log = commitLog(commit)) {
      log.forEach(c -> {
        // seen.add is true only for the newest commit touching a key. Puts are handled before
        // deletes, so a key both put and deleted in one commit stays visible. Example: commit 3
        // deletes a and commit 2 puts a; the walk visits 3 first, so the put in 2 is hidden.
        c.puts().stream().filter(p -> seen.add(p.key())).forEach(p -> visible.put(p.key(), p));
        c.deletes().forEach(d -> seen.add(d.key()));
      });
    }
    return visible.values().stream();
  }

  @Override
  public Map<Hash, ContentValue> fetchValues(Collection<Hash> ids) {
    // Keeps the order of the ids; a duplicate id yields one entry.
    Map<Hash, ContentValue> values = new LinkedHashMap<>();
    for (Hash id : ids) {
      byte[] value = read(CONTENT_VALUES, id.asString());
      // A put naming a missing value means a broken store, not a missing reference.
      if (value == null) {
        throw new IllegalStateException("Content value " + id + " not found");
      }
      values.put(id, parse(value, ContentValue.class));
    }
    return values;
  }

  /** Counts what the repository holds: nothing needs to be rewritten or removed in this model. */
  @Override
  public Map<String, Long> repoMaintenance() {
    Map<String, Long> figures = new LinkedHashMap<>();
    figures.put("Named references", (long) fetchNamedRefs().size());
    // Each count scans its whole table.
    figures.put("Commits", count(COMMIT_LOG));
    figures.put("Content values", count(CONTENT_VALUES));
    figures.put("Ref-log entries", count(REF_LOG));
    return figures;
  }

  private long count(String table) {
    // An array, so the lambda can increment it.
    long[] count = {0};
    scan(table, v -> count[0]++);
    return count[0];
  }

  /** The ref-log entry of a change of the named reference {@code name} from {@code previous} to {@code next}. */
  protected static RefLogDetails refLogEntry(
      Hash parent, String name, @Nullable RefPointer previous, RefPointer next, String operation) {
    // The id is random, so two identical changes still get distinct entries. The time is
    // milliseconds scaled to microseconds: 1,500 ms gives 1,500,000, with the sub-millisecond
    // digits always zero. The source hashes hold the previous head, and are empty for a creation.
    return ImmutableRefLogDetails.builder()
        .refLogId(Hash.of(ObjId.randomObjId().toString()))
        .parentRefLogId(parent)
        .refName(name)
        .refType(next.type())
        .commitHash(next.hash())
        .operationTime(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()))
        .operation(operation)
        .sourceHashes(previous != null ? List.of(previous.hash()) : List.of())
        .build();
  }

  private static ReferenceInfo referenceInfo(String name, RefPointer ref) {
    // Any type string other than TAG reads back as a branch.
    return new ReferenceInfo(TAG.equals(ref.type()) ? TagName.of(name) : BranchName.of(name), ref.hash());
  }

  private static RefPointer pointer(NamedRef ref, Hash hash) {
    // Every NamedRef that is not a TagName is stored as a branch.
    return new RefPointer(ref instanceof TagName ? TAG : BRANCH, hash);
  }

  protected static byte[] json(Object value) {
    try {
      return MAPPER.writeValueAsBytes(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Parse failures become unchecked, like write failures in json, so callers need not declare
   * IOException.
   */
  protected static <T> T parse(byte[] json, Class<T> type) {
    try {
      return MAPPER.readValue(json, type);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
