/*
 * Provides the content-info command and the loading routine check-content shares. load resolves
 * the named reference, lists its keys once, keeps the requested ones and fails if any is absent;
 * loadValues fetches values in batches and reports each to a Loaded callback; entry turns one
 * callback's arguments into the JSON object both commands print.
 */
package org.galrarel.quarkus.cli;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;
import java.io.PrintWriter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.VersionStore.KeyRestrictions;
import org.galrarel.versioned.VersionStore.ReferenceInfo;
import org.galrarel.versioned.VersionStoreException;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.store.PersistVersionStore;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/** Prints one JSON object per content key: key (its elements), content id, type and the stored value. */
@Command(
    name = "content-info",
    description = "Print, as JSON, what is stored for content keys on a reference.")
public class ContentInfo extends BaseCommand {
  /**
   * Shared with CheckContent both for building nodes and for converting content values.
   */
  static final ObjectMapper MAPPER = new ObjectMapper();

  @Option(
      names = {"-r", "--ref"},
      description = "Reference to read (default: the default branch's head).")
  String ref;

  @Option(
      names = {"-k", "--key"},
      paramLabel = "<key>",
      description = "Content key, repeatable (default: all keys on the reference).")
  List<String> keys;

  @Override
  protected Integer callWithPersist(Persist persist) {
    return print(new VersionStoreImpl(persist));
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) {
    return print(new PersistVersionStore(databaseAdapter));
  }

  private int print(VersionStore store) {
    PrintWriter out = spec.commandLine().getOut();
    try {
      load(store, ref != null ? ref : serverConfig.getDefaultBranch(), keys, 100,
          (key, content, error) -> out.println(entry(key, content, error)));
    } catch (VersionStoreException e) {
      spec.commandLine().getErr().println(e.getMessage());
      return 1;
    }
    return 0;
  }

  /**
   * Receives either the content or the error for a key; both are null when a loaded batch has no
   * value for that key.
   */
  interface Loaded {
    void accept(IdentifiedContentKey key, Content content, RuntimeException error);
  }

  /**
   * Loads the content of the given keys (dotted, default: all) on the named reference, {@code batchSize} values
   * at a time, and passes each value or the error of loading it to {@code loaded}.
   */
  static ReferenceInfo load(VersionStore store, String refName, List<String> keyNames, int batchSize, Loaded loaded)
      throws VersionStoreException {
    ReferenceInfo ref = store.getNamedRef(refName);
    // Each name is split on dots, so "db.tbl" becomes the key with elements db and tbl, and a dot
    // inside one element cannot be expressed; repeated names collapse in the set, keeping their
    // order.
    Set<ContentKey> wanted =
        keyNames == null
            ? null
            : keyNames.stream().map(k -> ContentKey.of(k.split("\\."))).collect(Collectors.toCollection(LinkedHashSet::new));
    List<IdentifiedContentKey> found;
    // All keys at the reference's hash are streamed once and filtered in memory;
    // try-with-resources closes the stream the store opens.
    try (Stream<IdentifiedContentKey> all = store.getKeys(ref.hash(), KeyRestrictions.NO_KEY_RESTRICTIONS)) {
      found = all.filter(k -> wanted == null || wanted.contains(k.contentKey())).toList();
    }
    // Found keys are removed, so what remains are the names missing on the reference; asking for
    // a.b and a.c when only a.b exists fails naming a.c, before any value is loaded.
    if (wanted != null) {
      found.forEach(k -> wanted.remove(k.contentKey()));
      if (!wanted.isEmpty()) {
        throw new VersionStoreException("Content keys not found on reference '" + refName + "': " + wanted);
      }
    }
    loadValues(store, ref.hash(), found, batchSize, loaded);
    return ref;
  }

  /** A batch that cannot be loaded is loaded again key by key, so that each error names its key. */
  private static void loadValues(
      VersionStore store, Hash hash, List<IdentifiedContentKey> keys, int batchSize, Loaded loaded)
      throws VersionStoreException {
    for (List<IdentifiedContentKey> batch : Lists.partition(keys, batchSize)) {
      Map<ContentKey, Content> values;
      try {
        values = store.getValues(hash, batch.stream().map(IdentifiedContentKey::contentKey).toList());
      } catch (RuntimeException e) {
        // With batch size 4 and one bad key among four, the retry makes four single-key calls:
        // three report values and the bad one reports its own error.
        if (batch.size() > 1) {
          loadValues(store, hash, batch, 1, loaded);
        } else {
          loaded.accept(batch.get(0), null, e);
        }
        // Skips the forEach below, since values was never assigned for this batch.
        continue;
      }
      batch.forEach(k -> loaded.accept(k, values.get(k.contentKey()), null));
    }
  }

  static ObjectNode entry(IdentifiedContentKey key, Content content, RuntimeException error) {
    ObjectNode node = MAPPER.createObjectNode();
    // The content key is converted whole by Jackson, giving its elements; a null content id or
    // type becomes JSON null.
    node.set("key", MAPPER.valueToTree(key.contentKey()));
    node.put("contentId", key.contentId());
    node.put("type", key.type() != null ? key.type().name() : null);
    if (content != null) {
      node.set("value", MAPPER.valueToTree(content));
    }
    if (error != null) {
      // Falls back to toString for exceptions without a message, so the field is never null.
      node.put("error", error.getMessage() != null ? error.getMessage() : error.toString());
    }
    return node;
  }
}
