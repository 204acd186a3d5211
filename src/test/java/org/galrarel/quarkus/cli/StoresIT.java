package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.datastax.oss.driver.api.core.CqlSession;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * `info` of the jar on each server store of the new storage, and every job on each legacy one (servers of
 * stubs/start-servers.sh; skipped outside CI when not up).
 */
class StoresIT {
  /**
   * Settings are one space-separated string of properties per store. config() splits it.
   */
  @ParameterizedTest
  @CsvSource({
    "JDBC, 15432, quarkus.datasource.db-kind=postgresql quarkus.datasource.username=nessie"
        + " quarkus.datasource.password=nessie quarkus.datasource.jdbc.url=jdbc:postgresql://127.0.0.1:15432/nessie",
    "MONGODB, 27117, quarkus.mongodb.connection-string=mongodb://127.0.0.1:27117",
    "DYNAMODB, 18000, quarkus.dynamodb.endpoint-override=http://127.0.0.1:18000 quarkus.dynamodb.aws.credentials.type=static"
        + " quarkus.dynamodb.aws.credentials.static-provider.access-key-id=x"
        + " quarkus.dynamodb.aws.credentials.static-provider.secret-access-key=y",
    "CASSANDRA, 19042, quarkus.cassandra.contact-points=127.0.0.1:19042 quarkus.cassandra.local-datacenter=datacenter1",
    "BIGTABLE, 18086, nessie.version.store.persist.bigtable.emulator-host=127.0.0.1"
        + " nessie.version.store.persist.bigtable.emulator-port=18086"
  })
  void infoWithoutRepository(String type, int port, String settings) throws Exception {
    // Outside CI a closed port skips the test. In CI the test runs and fails if the server is
    // absent.
    assumeServer(type, port);
    // The store does not create the keyspace, so it is created here, idempotently.
    if (type.equals("CASSANDRA")) { // as README says: the keyspace must exist
      try (CqlSession session = CqlSession.builder().addContactPoint(new InetSocketAddress("127.0.0.1", port))
          .withLocalDatacenter("datacenter1").build()) {
        session.execute("CREATE KEYSPACE IF NOT EXISTS nessie"
            + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
      }
    }
    // A random repository id means no repository exists yet.
    Result info = Cli.run(config(type, settings, "nessie.version.store.persist.repository-id"), "info");
    assertEquals(1, info.exit(), info.err());
    assertTrue(info.err().contains("No Nessie repository exists in the " + type + " version store.\n"), info.err());
    // The missing repository is reported as a message, not a stack trace.
    assertFalse(info.err().contains("Exception"), info.err());
  }

  /**
   * One second to connect. The assumption holds whenever CI is set, so in CI the test goes on to
   * fail on a dead server.
   */
  static void assumeServer(String type, int port) {
    try (Socket s = new Socket()) {
      s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
    } catch (Exception e) {
      assumeTrue(System.getenv("CI") != null, type + " server not running: bash stubs/start-servers.sh");
    }
  }

  /** The settings, the store type and a new repository id of the given property. */
  static List<String> config(String type, String settings, String repositoryIdProperty) {
    // Split on single spaces, so no property value may contain a space.
    List<String> config = new ArrayList<>(List.of(settings.split(" ")));
    config.add("nessie.version.store.type=" + type);
    // A random id keeps runs against shared servers from seeing each other's repositories.
    config.add(repositoryIdProperty + "=" + UUID.randomUUID());
    return config;
  }

  private static Result ok(Result result) {
    assertEquals(0, result.exit(), result.err());
    return result;
  }

  @ParameterizedTest
  @CsvSource({
    "TRANSACTIONAL, 15432, quarkus.datasource.db-kind=postgresql quarkus.datasource.username=nessie"
        + " quarkus.datasource.password=nessie quarkus.datasource.jdbc.url=jdbc:postgresql://127.0.0.1:15432/nessie",
    "MONGO, 27117, quarkus.mongodb.connection-string=mongodb://127.0.0.1:27117",
    "DYNAMO, 18000, quarkus.dynamodb.endpoint-override=http://127.0.0.1:18000"
        + " quarkus.dynamodb.aws.credentials.type=static"
        + " quarkus.dynamodb.aws.credentials.static-provider.access-key-id=x"
        + " quarkus.dynamodb.aws.credentials.static-provider.secret-access-key=y"
  })
  void legacyStore(String type, int port, String settings, @TempDir Path dir) throws Exception {
    assumeServer(type, port);
    // Two repositories on one server. Importing into config must leave other empty.
    List<String> config = config(type, settings, "nessie.version.store.advanced.repository-id");
    List<String> other = config(type, settings, "nessie.version.store.advanced.repository-id");
    String imported = ok(Cli.run(config, "import", "-p", ImportRepositoryIT.EXPORT)).out();
    assertTrue(imported.endsWith(ImportRepositoryIT.COUNTS), imported);
    assertTrue(ok(Cli.run(config, "info")).out().contains("Default branch commit count:    3\n"));
    assertTrue(ok(Cli.run(other, "info")).out().contains("Default branch commit count:    0\n"));
    // check-content on dev must pass on each legacy store.
    ok(Cli.run(config, "check-content", "-r", "dev"));
    assertTrue(ok(Cli.run(config, "maintenance")).out().contains("  Commits:           6\n"));

    Path export = dir.resolve("export");
    ok(Cli.run(config, "export", "-p", export.toString()));
    // The legacy export is imported into a new-storage RocksDB store. Whole Results are compared,
    // so content-info output must match exactly.
    List<String> rocksdb = ImportRepositoryIT.rocks("ROCKSDB", dir.resolve("rocksdb"));
    ok(Cli.run(rocksdb, "import", "-p", export.toString()));
    assertEquals(ok(Cli.run(rocksdb, "content-info", "-r", "dev")), ok(Cli.run(config, "content-info", "-r", "dev")));

    // The confirmation code is taken from the refused erase.
    Matcher code = Pattern.compile("--confirmation-code (\\w+)").matcher(Cli.run(config, "erase-repository").err());
    assertTrue(code.find());
    ok(Cli.run(config, "erase-repository", "--confirmation-code", code.group(1), "-r", "fresh"));
    String info = ok(Cli.run(config, "info")).out();
    // "count:    0" matches the default branch commit count line.
    assertTrue(info.contains("Default branch (repository):    fresh\n") && info.contains("count:    0\n"), info);
  }
}
