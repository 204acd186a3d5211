/*
 * Maps the abstract adapter's table reads and writes onto a KeyValueStore connector, putting the
 * repository prefix in front of every key so that several repositories can share the store's
 * tables. A repository's description, named references and ref-log head live together in one
 * serialized GlobalPointer. Reads parse that pointer, and changes replace it whole through the
 * connector's compareAndSet, so a change lands only if no other writer replaced the pointer since
 * it was read. Erasing walks the four tables and deletes the prefixed keys it finds.
 */
package org.galrarel.versioned.persist.nontx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.persist.adapter.AbstractDatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;

/**
 * The adapter over a key-value store. A repository's entries have keys that start with its id and ':'; its
 * description, named references and ref-log head are one global pointer, changed by compare-and-set.
 */
public class NonTransactionalDatabaseAdapter<P extends DatabaseConnectionProvider<?> & KeyValueStore>
    extends AbstractDatabaseAdapter<NonTransactionalDatabaseAdapterConfig> {
  /**
   * Used both as the table name and as the key inside that table, so a pointer's full key is the
   * repository prefix followed by this name.
   */
  static final String GLOBAL_POINTER = "global_pointer";

  /** The global pointer of a repository. */
  record GlobalPointer(RepositoryDescription description, Map<String, RefPointer> namedReferences, Hash refLogHead) {}

  protected final P connector;
  private final String prefix;

  public NonTransactionalDatabaseAdapter(NonTransactionalDatabaseAdapterConfig config, P connector) {
    super(config);
    this.connector = connector;
    // Example: repository id "main" gives the prefix "main:", so key "abc" is stored as
    // "main:abc".
    this.prefix = config.getRepositoryId() + ":";
  }

  @Override
  protected byte[] read(String table, String key) {
    return connector.get(table, prefix + key);
  }

  @Override
  protected void write(String table, Map<String, byte[]> entries) {
    entries.forEach((key, value) -> connector.put(table, prefix + key, value));
  }

  @Override
  protected void scan(String table, Consumer<byte[]> values) {
    scanEntries(table, (key, value) -> values.accept(value));
  }

  /** The repository's own entries: those of repository "a:b" start with "a:" too, but have another ':'. */
  private void scanEntries(String table, BiConsumer<String, byte[]> entries) {
    connector.scan(table, prefix, (key, value) -> {
      // Example: with prefix "a:", key "a:b:x" has a ':' at index 3, which is at or after index 2,
      // so it is skipped; key "a:x" has no such ':' and passes.
      if (key.indexOf(':', prefix.length()) < 0) {
        entries.accept(key, value);
      }
    });
  }

  private GlobalPointer globalPointer(byte[] pointer) {
    // Null bytes mean no pointer is stored yet, so the result is null and no parse is attempted.
    return pointer != null ? parse(pointer, GlobalPointer.class) : null;
  }

  @Override
  public RepositoryDescription fetchRepositoryDescription() {
    GlobalPointer pointer = globalPointer(read(GLOBAL_POINTER, GLOBAL_POINTER));
    return pointer != null ? pointer.description() : null;
  }

  @Override
  protected boolean storeRepositoryDescription(RepositoryDescription description) {
    // An expected value of null makes this succeed only when no pointer exists yet, so a second
    // call for the same repository returns false. The new pointer starts with no named references
    // and NO_ANCESTOR as its ref-log head.
    return connector.compareAndSet(
        GLOBAL_POINTER, prefix + GLOBAL_POINTER, null, json(new GlobalPointer(description, Map.of(), NO_ANCESTOR)));
  }

  @Override
  protected Map<String, RefPointer> fetchNamedRefs() {
    GlobalPointer pointer = globalPointer(read(GLOBAL_POINTER, GLOBAL_POINTER));
    // With no pointer yet the repository has no references, so an empty map is returned.
    return pointer != null ? pointer.namedReferences() : Map.of();
  }

  /** The ref-log entry is written first: when the compare-and-set fails, it is written again for the next try. */
  @Override
  protected boolean updateNamedRef(String name, RefPointer expected, RefPointer next, String operation) {
    while (true) {
      // The raw bytes are kept because they are the expected value of the compare-and-set below,
      // so any change by another writer in between makes that call fail.
      byte[] current = read(GLOBAL_POINTER, GLOBAL_POINTER);
      GlobalPointer pointer = globalPointer(current);
      // A missing pointer, or a current value for the name other than expected (null meaning the
      // name must be absent), ends without a change. After a lost compare-and-set, this check is
      // made again against the newer pointer.
      if (pointer == null || !Objects.equals(pointer.namedReferences().get(name), expected)) {
        return false;
      }
      RefLogDetails entry = refLogEntry(pointer.refLogHead(), name, expected, next, operation);
      write(REF_LOG, Map.of(entry.getRefLogId().asString(), json(entry)));
      // Builds a fresh sorted copy, so the parsed map is not changed in place.
      Map<String, RefPointer> refs = new TreeMap<>(pointer.namedReferences());
      refs.put(name, next);
      GlobalPointer updated = new GlobalPointer(pointer.description(), refs, entry.getRefLogId());
      // On failure the loop reads the pointer again and retries from the check.
      if (connector.compareAndSet(GLOBAL_POINTER, prefix + GLOBAL_POINTER, current, json(updated))) {
        return true;
      }
    }
  }

  @Override
  public void eraseRepo() {
    // Uses scanEntries so that only this repository's keys are collected. The keys are gathered
    // first and deleted only after the scan has ended.
    for (String table : List.of(COMMIT_LOG, CONTENT_VALUES, REF_LOG, GLOBAL_POINTER)) {
      List<String> keys = new ArrayList<>();
      scanEntries(table, (key, value) -> keys.add(key));
      keys.forEach(key -> connector.delete(table, key));
    }
  }
}
