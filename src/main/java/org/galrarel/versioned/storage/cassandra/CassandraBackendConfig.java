package org.galrarel.versioned.storage.cassandra;

import java.time.Duration;

import com.datastax.oss.driver.api.core.CqlSession;
import org.immutables.value.Value;

/** Settings of the Cassandra backend: the session, the keyspace (created if absent) and statement timeouts. */
@Value.Immutable
public interface CassandraBackendConfig {
  /**
   * Client connection pool.
   * @return cassandra client
   */
  CqlSession client();

  /**
   * The keyspace name is concatenated unquoted into every table name and CQL statement.
   */
  @Value.Default
  default String keyspace() {
    return "nessie";
  }

  /**
   * Applies only to the schema statements of setupSchema; every prepared statement uses
   * dmlTimeout.
   */
  @Value.Default
  default Duration ddlTimeout() {
    return Duration.ofSeconds(30);
  }

  @Value.Default
  default Duration dmlTimeout() {
    return Duration.ofSeconds(10);
  }
}
