package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.datastax.oss.driver.api.core.CqlSession;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** `info` of the jar on each server store (servers of stubs/start-servers.sh; skipped outside CI when not up). */
class StoresIT {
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
    try (Socket s = new Socket()) {
      s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
    } catch (Exception e) {
      assumeTrue(System.getenv("CI") != null, type + " server not running: bash stubs/start-servers.sh");
    }
    if (type.equals("CASSANDRA")) { // as README says: the keyspace must exist
      try (CqlSession session = CqlSession.builder().addContactPoint(new InetSocketAddress("127.0.0.1", port))
          .withLocalDatacenter("datacenter1").build()) {
        session.execute("CREATE KEYSPACE IF NOT EXISTS nessie"
            + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
      }
    }
    List<String> config = new ArrayList<>(List.of(settings.split(" ")));
    config.add("nessie.version.store.type=" + type);
    config.add("nessie.version.store.persist.repository-id=" + UUID.randomUUID());
    Result info = Cli.run(config, "info");
    assertEquals(1, info.exit(), info.err());
    assertTrue(info.err().contains("No Nessie repository exists in the " + type + " version store.\n"), info.err());
    assertFalse(info.err().contains("Exception"), info.err());
  }
}
