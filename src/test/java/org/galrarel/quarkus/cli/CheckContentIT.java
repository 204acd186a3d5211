/*
 * Checks the check-content command end to end: the same export is imported into a fresh store of
 * each kind, the command runs on main and dev, then the stored value of db.orders is overwritten
 * with unparseable bytes and a failure report for that key is expected. Output is one JSON line
 * per failed key followed by one summary line; an unknown reference must fail with exit 1 and only
 * a stderr message.
 */
package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.quarkus.cli.Cli.Result;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.ContentValue;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.KeyEntry;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;
import org.galrarel.versioned.persist.rocks.RocksDbInstance;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackend;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackendConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** check-content through the jar on a ROCKSDB and a ROCKS import of the hand-made export (every kind on main, dev). */
class CheckContentIT {
  static final ObjectMapper MAPPER = new ObjectMapper();

  @TempDir Path dir;

  /**
   * Returns the store's CLI options so later runs hit the same database; the import must exit 0,
   * and its stderr serves as the assertion message.
   */
  static List<String> imported(String type, Path dir) throws Exception {
    List<String> config = ImportRepositoryIT.rocks(type, dir);
    Result imported = Cli.run(config, "import", "--path", "src/test/resources/hand-made-export");
    assertEquals(0, imported.exit(), imported.err());
    return config;
  }

  static List<JsonNode> lines(String out) throws Exception {
    List<JsonNode> nodes = new ArrayList<>();
    for (String line : out.lines().toList()) {
      nodes.add(MAPPER.readTree(line));
    }
    return nodes;
  }

  static void assertSummary(Result result, int exit, int checked, int failed) throws Exception {
    assertEquals(exit, result.exit(), result.err());
    List<JsonNode> out = lines(result.out());
    assertEquals(checked, out.get(out.size() - 1).get("checked").asInt(), result.out());
    assertEquals(failed, out.get(out.size() - 1).get("failed").asInt(), result.out());
    // One line per failure plus the summary; for example failed 1 means 2 lines.
    assertEquals(failed + 1, out.size(), result.out());
  }

  @Test
  void checkContent() throws Exception {
    List<String> config = imported("ROCKSDB", dir);
    // Main holds 3 keys and dev 4; passing -B 2 must leave the counts unchanged.
    assertSummary(Cli.run(config, "check-content"), 0, 3, 0);
    assertSummary(Cli.run(config, "check-content", "-r", "dev", "-B", "2"), 0, 4, 0);

    // Make the value of db.orders (on main and dev) unparseable.
    try (RocksDBBackend backend = new RocksDBBackend(RocksDBBackendConfig.builder().databasePath(dir).build())) {
      // The backend is closed by the try-with-resources before the next CLI run reopens the same
      // RocksDB directory.
      Persist persist = backend.createFactory().newPersist(new StoreConfig() {});
      ObjId head = Logics.referenceLogic(persist).getReference("refs/heads/main").pointer();
      // Finds db.orders through the index of main's head commit; the entry's content value is the
      // id of the stored value object.
      ObjId id = Logics.indexesLogic(persist).commitIndex(head).index().get(StoreKey.key("db", "orders")).content()
          .value();
      ContentValueObj value = (ContentValueObj) persist.fetchObj(id);
      // Upserting under the same id replaces the object every reference to it sees, keeping
      // content id and payload but storing invalid JSON.
      persist.upsertObj(
          ContentValueObj.contentValue(id, value.contentId(), value.payload(), ByteString.copyFromUtf8("{broken")));
    }
    assertCorrupt(config);

    Result unknown = Cli.run(config, "check-content", "-r", "nope");
    assertEquals(new Result(1, "", "Named reference 'nope' not found\n"), unknown);
  }

  /** check-content on dev names db.orders, the key of the unparseable value. */
  static void assertCorrupt(List<String> config) throws Exception {
    Result corrupt = Cli.run(config, "check-content", "--ref", "dev", "--batch", "2");
    // 4 keys checked and 1 failed, so the failure is the first of two output lines.
    assertSummary(corrupt, 1, 4, 1);
    JsonNode failure = lines(corrupt.out()).get(0);
    assertEquals(MAPPER.readTree("[\"db\",\"orders\"]"), failure.get("key"));
    assertEquals("00000000-0000-0000-0000-000000000002", failure.get("contentId").asText());
    assertTrue(failure.get("error").asText().startsWith("Cannot parse stored ICEBERG_TABLE content value"));
  }

  @Test
  void checkContentOnLegacyStore() throws Exception {
    List<String> config = imported("ROCKS", dir);
    assertSummary(Cli.run(config, "check-content", "-r", "dev"), 0, 4, 0);

    // The legacy store is reached through RocksDbInstance, configured with the temp directory and
    // closed by try (rocks) before the CLI runs again.
    RocksDbInstance rocks = new RocksDbInstance();
    rocks.configure(dir::toString);
    rocks.initialize();
    try (rocks) {
      DatabaseAdapter adapter =
          new NonTransactionalDatabaseAdapter<>(new NonTransactionalDatabaseAdapterConfig() {}, rocks);
      // Legacy keys print dot-joined, so db.orders is matched by its string form.
      KeyEntry key = adapter.keys(adapter.namedRef("main").hash()).filter(k -> k.key().toString().equals("db.orders"))
          .findFirst().orElseThrow();
      // No commits, only a content value written under the existing value id, which replaces the
      // stored bytes with invalid JSON.
      adapter.writeMultipleCommits(List.of(),
          List.of(new ContentValue(key.valueId(), key.contentId(), key.payload(), "{broken".getBytes())));
    }
    assertCorrupt(config);
  }
}
