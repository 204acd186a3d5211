package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.ImmutableDeltaLakeTable;
import org.galrarel.model.ImmutableIcebergTable;
import org.galrarel.model.ImmutableIcebergView;
import org.galrarel.model.ImmutableNamespace;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.quarkus.cli.Cli.Result;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Operation;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackend;
import org.galrarel.versioned.storage.rocksdb.RocksDBBackendConfig;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** check-content through the jar on a ROCKSDB repository with every content kind on two branches. */
class CheckContentIT {
  static final ObjectMapper MAPPER = new ObjectMapper();
  static final ContentKey TABLE = ContentKey.of("ns", "table");
  static final Map<ContentKey, Content> MAIN = new LinkedHashMap<>();
  static final Map<ContentKey, Content> DEV = new LinkedHashMap<>();

  static {
    MAIN.put(ContentKey.of("ns"), ImmutableNamespace.builder().id(id()).addElements("ns").build());
    MAIN.put(TABLE, ImmutableIcebergTable.builder().id(id()).metadataLocation("s3://t").snapshotId(1).schemaId(2)
        .specId(3).sortOrderId(4).build());
    MAIN.put(ContentKey.of("ns", "view"), ImmutableIcebergView.builder().id(id()).metadataLocation("s3://v")
        .versionId(1).schemaId(1).sqlText("select 1").dialect("spark").build());
    DEV.putAll(MAIN);
    DEV.put(ContentKey.of("ns", "delta"), ImmutableDeltaLakeTable.builder().id(id()).addMetadataLocationHistory("d1")
        .lastCheckpoint("c1").build());
  }

  @TempDir Path dir;

  static String id() {
    return UUID.randomUUID().toString();
  }

  static List<String> config(Path dir) {
    return List.of("nessie.version.store.type=ROCKSDB", "nessie.version.store.persist.rocks.database-path=" + dir);
  }

  static RocksDBBackend open(Path dir) {
    return new RocksDBBackend(RocksDBBackendConfig.builder().databasePath(dir).build());
  }

  static Persist persist(RocksDBBackend backend) {
    return backend.createFactory().newPersist(new StoreConfig() {});
  }

  /** main holds MAIN, dev holds DEV. */
  static void createRepository(Path dir) throws Exception {
    try (RocksDBBackend backend = open(dir)) {
      Persist persist = persist(backend);
      Logics.repositoryLogic(persist).initialize("main");
      VersionStore store = new VersionStoreImpl(persist);
      Hash main = store.commit(BranchName.of("main"), Optional.empty(), "main", puts(MAIN));
      store.create(BranchName.of("dev"), Optional.of(main));
      store.commit(BranchName.of("dev"), Optional.empty(), "dev", puts(DEV).subList(MAIN.size(), DEV.size()));
    }
  }

  static List<Operation> puts(Map<ContentKey, Content> contents) {
    return contents.entrySet().stream().map(e -> (Operation) Put.of(e.getKey(), e.getValue())).toList();
  }

  static List<JsonNode> lines(String out) throws Exception {
    List<JsonNode> nodes = new ArrayList<>();
    for (String line : out.lines().toList()) {
      nodes.add(MAPPER.readTree(line));
    }
    return nodes;
  }

  @Test
  void checkContent() throws Exception {
    createRepository(dir);
    Result main = Cli.run(config(dir), "check-content");
    assertEquals(0, main.exit(), main.err());
    assertEquals(3, lines(main.out()).get(0).get("checked").asInt(), main.out());
    assertEquals(0, lines(main.out()).get(0).get("failed").asInt());
    Result dev = Cli.run(config(dir), "check-content", "-r", "dev", "-B", "2");
    assertEquals(0, dev.exit(), dev.err());
    assertEquals(1, lines(dev.out()).size());
    assertEquals(4, lines(dev.out()).get(0).get("checked").asInt());

    Content table = MAIN.get(TABLE);
    StoreWorker worker = StoreWorker.instance();
    int payload = worker.getPayload(table);
    try (RocksDBBackend backend = open(dir)) {
      ContentValueObj value = ContentValueObj.contentValue(table.getId(), payload, worker.toStoreOnReferenceState(table));
      persist(backend).upsertObj(
          ContentValueObj.contentValue(value.id(), table.getId(), payload, ByteString.copyFromUtf8("{broken")));
    }
    Result corrupt = Cli.run(config(dir), "check-content", "--ref", "dev", "--batch", "2");
    assertEquals(1, corrupt.exit(), corrupt.err());
    List<JsonNode> out = lines(corrupt.out());
    assertEquals(2, out.size(), corrupt.out());
    assertEquals(MAPPER.valueToTree(TABLE), out.get(0).get("key"));
    assertEquals(table.getId(), out.get(0).get("contentId").asText());
    assertTrue(out.get(0).get("error").asText().startsWith("Cannot parse stored ICEBERG_TABLE content value"));
    assertEquals(1, out.get(1).get("failed").asInt());

    Result unknown = Cli.run(config(dir), "check-content", "-r", "nope");
    assertEquals(1, unknown.exit());
    assertEquals("", unknown.out());
    assertTrue(unknown.err().contains("Named reference 'nope' not found"), unknown.err());
    assertFalse(unknown.err().contains("Exception"), unknown.err());
  }
}
