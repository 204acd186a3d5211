/*
 * Drives each storage backend through the common persistence and logic layers: schema setup,
 * repository initialization, two commits on main, a failed conditional assign, a tag created and
 * deleted, then a reread through a second Persist and an erase of the repository. Servers are
 * reached on fixed local ports, each run uses a random repository id, and clients opened for a
 * backend are collected and closed when the run ends. A second test makes two concurrent reads
 * against a legacy DynamoDB table that does not exist yet.
 */
package org.galrarel.versioned.storage;

import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.datastax.oss.driver.api.core.CqlSession;
import com.google.cloud.bigtable.admin.v2.BigtableTableAdminClient;
import com.google.cloud.bigtable.admin.v2.BigtableTableAdminSettings;
import com.google.cloud.bigtable.data.v2.BigtableDataClient;
import com.google.cloud.bigtable.data.v2.BigtableDataSettings;
import com.google.common.collect.Lists;
import com.mongodb.client.MongoClients;
import io.agroal.api.AgroalDataSource;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.persist.dynamodb.DynamoDatabaseClient;
import org.galrarel.versioned.storage.bigtable.BigTableBackend;
import org.galrarel.versioned.storage.bigtable.BigTableBackendConfig;
import org.galrarel.versioned.storage.cassandra.CassandraBackend;
import org.galrarel.versioned.storage.cassandra.ImmutableCassandraBackendConfig;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.logic.CommitLogic;
import org.galrarel.versioned.storage.common.logic.CreateCommit;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.ReferenceLogic;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.CloseableIterator;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;
import org.galrarel.versioned.storage.dynamodb.DynamoDBBackend;
import org.galrarel.versioned.storage.inmemory.InmemoryBackend;
import org.galrarel.versioned.storage.jdbc.DataSourceProducer;
import org.galrarel.versioned.storage.jdbc.JdbcBackend;
import org.galrarel.versioned.storage.mongodb.MongoDBBackend;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

/**
 * Each backend through the storage logic, against the servers of stubs/start-servers.sh (ports there). Outside CI a
 * backend whose server does not answer is skipped.
 */
class BackendContractTest {
  /**
   * Clients registered during one parameterized run; the finally block in repository closes them
   * in registration order.
   */
  private final List<AutoCloseable> clients = new ArrayList<>();

  /**
   * Registers a client for closing and returns it unchanged, so it can wrap a constructor argument
   * inline.
   */
  private <C extends AutoCloseable> C client(C client) {
    clients.add(client);
    return client;
  }

  private static void assumeServer(String kind) throws Exception {
    // Maps a backend kind to its server port; kinds without a server, such as inmemory, get 0 and
    // skip the check.
    int port = switch (kind) {
      case "jdbc" -> 15432;
      case "mongodb" -> 27117;
      case "dynamodb" -> 18000;
      case "cassandra" -> 19042;
      case "bigtable" -> 18086;
      default -> 0;
    };
    if (port != 0) {
      try (Socket s = new Socket()) {
        s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
      } catch (Exception e) {
        // Outside CI the run is aborted as skipped with the start hint; with CI set the assumption
        // holds and the run goes on to fail at the backend.
        assumeTrue(System.getenv("CI") != null, kind + " server not running: bash stubs/start-servers.sh");
      }
    }
  }

  /**
   * Client for the local DynamoDB endpoint on port 18000 with static credentials, shared by both
   * tests.
   */
  private static DynamoDbClient dynamoClient() {
    return DynamoDbClient.builder().httpClient(UrlConnectionHttpClient.create())
        .endpointOverride(URI.create("http://127.0.0.1:18000")).region(Region.US_WEST_2)
        .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create("x", "y"))).build();
  }

  private Backend backend(String kind) throws Exception {
    // Checks the server first, so an unreachable one skips before any client is built.
    assumeServer(kind);
    switch (kind) {
      case "inmemory":
        return new InmemoryBackend();
      case "jdbc":
        AgroalDataSource ds = DataSourceProducer.builder().jdbcUrl("jdbc:postgresql://127.0.0.1:15432/nessie")
            .jdbcUser("nessie").jdbcPass("nessie").build().createNewDataSource();
        return new JdbcBackend(client(ds));
      case "mongodb":
        return new MongoDBBackend(client(MongoClients.create("mongodb://127.0.0.1:27117")), "nessie");
      case "dynamodb":
        return new DynamoDBBackend(client(dynamoClient()), "nessie");
      case "cassandra":
        return new CassandraBackend(ImmutableCassandraBackendConfig.builder().client(client(CqlSession.builder()
            .addContactPoint(new InetSocketAddress("127.0.0.1", 19042)).withLocalDatacenter("datacenter1").build()))
            .build());
      // Every other kind, bigtable in the parameter list, uses the emulator on port 18086 for both
      // the data and the admin client.
      default:
        return new BigTableBackend(BigTableBackendConfig.builder()
            .dataClient(BigtableDataClient.create(BigtableDataSettings.newBuilderForEmulator("127.0.0.1", 18086)
                .setProjectId("p").setInstanceId("i").build()))
            .tableAdminClient(BigtableTableAdminClient.create(BigtableTableAdminSettings
                .newBuilderForEmulator("127.0.0.1", 18086).setProjectId("p").setInstanceId("i").build()))
            .build());
    }
  }

  private static Persist persist(Backend backend, String repositoryId) {
    // Default StoreConfig values except the repository id; calling it twice with one id reaches
    // the same repository.
    return backend.createFactory().newPersist(StoreConfig.withRepositoryId(new StoreConfig() {}, repositoryId));
  }

  @ParameterizedTest
  @ValueSource(strings = {"inmemory", "jdbc", "mongodb", "dynamodb", "cassandra", "bigtable"})
  void repository(String kind) throws Exception {
    // A random id keeps runs apart on shared servers and lets the erase below touch only this
    // run's data.
    String repo = "test-" + UUID.randomUUID();
    try (Backend backend = backend(kind)) {
      backend.setupSchema();
      // Setting up the schema twice checks that setup can run again on an existing schema.
      backend.setupSchema();
      Persist persist = persist(backend, repo);
      // Creates the repository with main as default branch, which getReference of refs/heads/main
      // below relies on.
      Logics.repositoryLogic(persist).initialize("main");
      ReferenceLogic refs = Logics.referenceLogic(persist);
      CommitLogic commits = Logics.commitLogic(persist);
      Reference main = refs.getReference("refs/heads/main");
      ObjId previous = null;
      // Two commits on main that each set key a.b; previous is null for the first and the first
      // value's id for the second.
      for (int i = 0; i < 2; i++) {
        ContentValueObj value = ContentValueObj.contentValue("cid", 1, ByteString.copyFromUtf8("table" + i));
        CommitObj commit = commits.doCommit(CreateCommit.newCommitBuilder().parentCommitId(main.pointer())
            .headers(CommitHeaders.newCommitHeaders().add("author", "me").build()).message("commit " + i)
            .addAdds(CreateCommit.commitAdd(StoreKey.key("a", "b"), 1, value.id(), previous, null)).build(),
            List.of(value));
        // doCommit has already stored the value, so storing it again must return false.
        assertFalse(persist.storeObj(value));
        // main is replaced by the assigned reference so the next commit's parent is the new head.
        main = refs.assignReference(main, commit.id());
        previous = value.id();
      }
      // A reference claiming main points at the empty id does not match the stored pointer, so
      // assigning through it must throw.
      Reference stale = Reference.reference("refs/heads/main", EMPTY_OBJ_ID, false);
      assertThrows(RefConditionFailedException.class, () -> refs.assignReference(stale, EMPTY_OBJ_ID));
      // The tag is created at main's head and deleted with that same expected pointer, so it must
      // be gone after reopening.
      refs.createReference("refs/tags/t", main.pointer(), null);
      refs.deleteReference("refs/tags/t", main.pointer());

      Persist reopened = persist(backend, repo);
      assertEquals("main", Logics.repositoryLogic(reopened).fetchRepositoryDescription().defaultBranchName());
      assertThrows(RefNotFoundException.class, () -> Logics.referenceLogic(reopened).getReference("refs/tags/t"));
      CommitObj head = Logics.commitLogic(reopened)
          .headCommit(Logics.referenceLogic(reopened).getReference("refs/heads/main"));
      assertEquals("commit 1", head.message());
      assertEquals(2, Lists.newArrayList(Logics.commitLogic(reopened).commitLog(head.id(), null)).size());
      // The full index of the head maps a.b to the second value, whose data is table1.
      ObjId valueId = Logics.indexesLogic(reopened).buildCompleteIndex(head).get(StoreKey.key("a", "b"))
          .content().value();
      assertEquals(ByteString.copyFromUtf8("table1"), ((ContentValueObj) reopened.fetchObj(valueId)).data());
      try (CloseableIterator<Obj> values = reopened.scanAllObjects(EnumSet.of(ObjType.VALUE))) {
        assertEquals(2, Lists.newArrayList(values).size());
      }

      // After the erase the repository must no longer exist and a scan over all object types must
      // find nothing.
      backend.eraseRepositories(Set.of(repo));
      assertFalse(Logics.repositoryLogic(reopened).repositoryExists());
      try (CloseableIterator<Obj> all = reopened.scanAllObjects(EnumSet.allOf(ObjType.class))) {
        assertFalse(all.hasNext());
      }
    } finally {
      // Runs even when an assertion fails; try-with-resources has already closed the backend by
      // then.
      for (AutoCloseable c : clients) {
        c.close();
      }
    }
  }

  /** The legacy DYNAMO store creates a table on first use: a second user at that time waits for it. */
  @Test
  void legacyDynamoTableOnFirstUse() throws Exception {
    assumeServer("dynamodb");
    // A fresh random table name ensures the table does not exist when both reads start.
    String table = "legacy-" + UUID.randomUUID();
    ExecutorService threads = Executors.newFixedThreadPool(2);
    try (DynamoDbClient client = dynamoClient()) {
      DynamoDatabaseClient store = new DynamoDatabaseClient();
      store.configure(client);
      Callable<byte[]> read = () -> store.get(table, "k");
      // Both threads read key k at once; each must return null rather than fail while the table is
      // being created.
      for (Future<byte[]> result : threads.invokeAll(List.of(read, read))) {
        assertNull(result.get());
      }
    } finally {
      // Shuts the pool down without waiting; invokeAll has already waited for both tasks.
      threads.shutdown();
    }
  }
}
