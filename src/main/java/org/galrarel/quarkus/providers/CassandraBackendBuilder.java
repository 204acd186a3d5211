/*
 * Builds a Cassandra-based Backend from the injected asynchronous CQL session, the keyspace and
 * the DDL and DML timeouts.
 */
package org.galrarel.quarkus.providers;

import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;
import java.time.Duration;
import java.util.concurrent.CompletionStage;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.cassandra.CassandraBackend;
import org.galrarel.versioned.storage.cassandra.ImmutableCassandraBackendConfig;
import org.galrarel.versioned.storage.common.persist.Backend;

@StoreType(VersionStoreType.CASSANDRA)
@Dependent
public class CassandraBackendBuilder implements BackendBuilder {
  @Inject CompletionStage<QuarkusCqlSession> client;

  /**
   * These are ISO-8601 durations: PT5S here is five seconds, and dml-timeout's PT3S is three
   * seconds.
   */
  @Inject
  @ConfigProperty(name = "nessie.version.store.cassandra.ddl-timeout", defaultValue = "PT5S")
  Duration ddlTimeout;

  @Inject
  @ConfigProperty(name = "nessie.version.store.cassandra.dml-timeout", defaultValue = "PT3S")
  Duration dmlTimeout;

  /**
   * The keyspace property has no default, so it must be set for injection to succeed.
   */
  @Inject
  @ConfigProperty(name = "quarkus.cassandra.keyspace")
  String keyspace;

  @Override
  public Backend newBackend() {
    // join blocks until the session stage completes; a failed stage surfaces from newBackend as a
    // CompletionException.
    return new CassandraBackend(ImmutableCassandraBackendConfig.builder()
        .client(client.toCompletableFuture().join())
        .keyspace(keyspace)
        .ddlTimeout(ddlTimeout)
        .dmlTimeout(dmlTimeout)
        .build());
  }
}
