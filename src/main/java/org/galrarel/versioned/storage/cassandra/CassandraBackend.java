/*
 * Connects the storage layer to Cassandra: it creates the keyspace and the two tables, and deletes
 * whole repositories row by row. Every statement of CassandraPersist runs through execute, which
 * prepares each distinct CQL text once and binds values with the DML timeout. Each
 * CassandraPersist it creates shares this backend, its session and its statement cache, and
 * differs only in its repository id.
 */
package org.galrarel.versioned.storage.cassandra;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.cql.PreparedStatement;
import com.datastax.oss.driver.api.core.cql.ResultSet;
import com.datastax.oss.driver.api.core.cql.Row;
import com.datastax.oss.driver.api.core.cql.SimpleStatement;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;

/**
 * The tables refs (repo, ref_name, data: serialized reference) and objs (repo, obj_id, obj_type, data: serialized
 * obj) of a keyspace, each row its own partition; conditional writes are lightweight transactions. The session is
 * the caller's: {@link #close()} leaves it open.
 */
public final class CassandraBackend implements Backend {
  private final CassandraBackendConfig config;
  private final CqlSession session;
  /**
   * Keyed by the full CQL text, so each statement string is prepared once and then reused by all
   * threads and repositories.
   */
  private final Map<String, PreparedStatement> statements = new ConcurrentHashMap<>();
  final String refs;
  final String objs;

  public CassandraBackend(CassandraBackendConfig config) {
    this.config = config;
    this.session = config.client();
    this.refs = config.keyspace() + ".refs";
    this.objs = config.keyspace() + ".objs";
  }

  ResultSet execute(String cql, Object... values) {
    PreparedStatement statement = statements.computeIfAbsent(cql, session::prepare);
    return session.execute(statement.bind(values).setTimeout(config.dmlTimeout()));
  }

  static byte[] bytes(Row row, int column) {
    ByteBuffer buffer = row.getByteBuffer(column);
    byte[] bytes = new byte[buffer.remaining()];
    // Reading through a duplicate leaves the row's buffer position untouched, so the column can be
    // read again.
    buffer.duplicate().get(bytes);
    return bytes;
  }

  private void ddl(String cql) {
    session.execute(SimpleStatement.newInstance(cql).setTimeout(config.ddlTimeout()));
  }

  @Override
  public String setupSchema() {
    // The keyspace is created only when the session's metadata lacks it; an existing keyspace
    // keeps its replication settings.
    if (session.getMetadata().getKeyspace(config.keyspace()).isEmpty()) {
      ddl("CREATE KEYSPACE IF NOT EXISTS " + config.keyspace()
          + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
    }
    // The partition keys are the composites (repo, ref_name) and (repo, obj_id), so a query on
    // repo alone cannot use the key, which is why the repository scans need ALLOW FILTERING.
    ddl("CREATE TABLE IF NOT EXISTS " + refs
        + " (repo text, ref_name text, data blob, PRIMARY KEY ((repo, ref_name)))");
    ddl("CREATE TABLE IF NOT EXISTS " + objs
        + " (repo text, obj_id blob, obj_type text, data blob, PRIMARY KEY ((repo, obj_id)))");
    return "Cassandra keyspace " + config.keyspace();
  }

  @Override
  public PersistFactory createFactory() {
    // The lambda's config is the per-repository StoreConfig, not this backend's config field.
    return config -> new CassandraPersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    for (String repo : repositoryIds) {
      for (Row row : execute("SELECT ref_name FROM " + refs + " WHERE repo = ? ALLOW FILTERING", repo)) {
        execute("DELETE FROM " + refs + " WHERE repo = ? AND ref_name = ?", repo, row.getString(0));
      }
      for (Row row : execute("SELECT obj_id FROM " + objs + " WHERE repo = ? ALLOW FILTERING", repo)) {
        execute("DELETE FROM " + objs + " WHERE repo = ? AND obj_id = ?", repo, row.getByteBuffer(0));
      }
    }
  }

  @Override
  public void close() {}
}
