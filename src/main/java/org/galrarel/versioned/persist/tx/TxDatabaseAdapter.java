/*
 * Keeps a repository's legacy data in SQL tables that all repositories share, told apart by the
 * repo_id column; the constructor creates those tables. Every read and change goes through
 * inTransaction, which borrows a connection, commits on return, rolls back on failure and wraps
 * SQL errors in IllegalStateException. Each change to a named reference also appends a ref-log row
 * and moves the ref-log head, all in one transaction under a row lock on that head.
 * storeRepositoryDescription must succeed before updateNamedRef can, since it creates the head
 * row.
 */
package org.galrarel.versioned.persist.tx;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.galrarel.versioned.storage.jdbc.JdbcBackend.prepare;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.RefLogDetails;
import org.galrarel.versioned.persist.adapter.AbstractDatabaseAdapter;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;

/**
 * The JDBC adapter. Its tables, created when missing (in the configured catalog and schema): repo_desc (the
 * description), named_refs, ref_log_head (the {@link RefLogHead}) and commit_log, content_values and ref_log (JSON
 * values under their ids); every row has the repository id. Each change is one database transaction.
 */
public class TxDatabaseAdapter extends AbstractDatabaseAdapter<TxDatabaseAdapterConfig> {
  private static final String REPO_DESC = "repo_desc";
  private static final String NAMED_REFS = "named_refs";
  private static final String REF_LOG_HEAD = "ref_log_head";
  /** The number of ref-log ids that the ref-log head keeps, itself included. */
  private static final int REF_LOG_PARENTS = 20;

  protected final TxConnectionProvider connector;
  private final String repo;

  public TxDatabaseAdapter(TxDatabaseAdapterConfig config, TxConnectionProvider connector) {
    super(config);
    this.connector = connector;
    this.repo = config.getRepositoryId();
    // All tables are created in one transaction, and IF NOT EXISTS lets every adapter instance run
    // this against a database that already has them.
    inTransaction(c -> {
      try (Statement st = c.createStatement()) {
        for (String table : List.of(COMMIT_LOG, CONTENT_VALUES, REF_LOG)) {
          st.executeUpdate("CREATE TABLE IF NOT EXISTS " + table(table) + " (repo_id VARCHAR(255) NOT NULL,"
              + " id VARCHAR(128) NOT NULL, value TEXT NOT NULL, PRIMARY KEY (repo_id, id))");
        }
        st.executeUpdate("CREATE TABLE IF NOT EXISTS " + table(REPO_DESC)
            + " (repo_id VARCHAR(255) NOT NULL, value TEXT NOT NULL, PRIMARY KEY (repo_id))");
        st.executeUpdate("CREATE TABLE IF NOT EXISTS " + table(NAMED_REFS) + " (repo_id VARCHAR(255) NOT NULL,"
            + " ref_name VARCHAR(255) NOT NULL, ref_type VARCHAR(10) NOT NULL, hash VARCHAR(128) NOT NULL,"
            + " PRIMARY KEY (repo_id, ref_name))");
        st.executeUpdate("CREATE TABLE IF NOT EXISTS " + table(REF_LOG_HEAD) + " (repo_id VARCHAR(255) NOT NULL,"
            + " head VARCHAR(128) NOT NULL, parents TEXT NOT NULL, PRIMARY KEY (repo_id))");
      }
      return null;
    });
  }

  /**
   * A function that may throw SQLException, so JDBC calls can run inside the lambdas passed to
   * inTransaction and query.
   */
  private interface SqlFunction<T, R> {
    R apply(T t) throws SQLException;
  }

  /** Runs {@code change} in one transaction: committed when it returns, rolled back when it throws. */
  private <R> R inTransaction(SqlFunction<Connection, R> change) {
    try (Connection c = connector.borrowConnection()) {
      try {
        R result = change.apply(c);
        c.commit();
        return result;
      } catch (SQLException | RuntimeException e) {
        // The rollback runs before the exception leaves, so a failed change leaves no partial
        // rows. A rethrown SQLException then reaches the outer catch and becomes an
        // IllegalStateException, while a RuntimeException passes through unchanged.
        c.rollback();
        throw e;
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The table's name, qualified by the configured catalog and schema. */
  private String table(String name) {
    TxConnectionConfig where = connector.getConfig();
    // Null parts are dropped. For example, a null catalog and schema "s" give "s.ref_log", and
    // both null give the bare name.
    return Stream.of(where.getCatalog(), where.getSchema(), name)
        .filter(Objects::nonNull)
        .collect(Collectors.joining("."));
  }

  private static <R> List<R> query(Connection c, String sql, SqlFunction<ResultSet, R> row, Object... args)
      throws SQLException {
    // All rows are read into a list before the statement and result set close, so callers can use
    // them after the transaction has ended.
    List<R> rows = new ArrayList<>();
    try (PreparedStatement ps = prepare(c, sql, args);
        ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        rows.add(row.apply(rs));
      }
    }
    return rows;
  }

  private static int update(Connection c, String sql, Object... args) throws SQLException {
    try (PreparedStatement ps = prepare(c, sql, args)) {
      // Returns the count of rows changed, which storeRepositoryDescription uses to tell whether
      // its insert happened.
      return ps.executeUpdate();
    }
  }

  @Override
  protected byte[] read(String table, String key) {
    List<String> values = inTransaction(c -> query(c,
        "SELECT value FROM " + table(table) + " WHERE repo_id = ? AND id = ?", rs -> rs.getString(1), repo, key));
    // The primary key (repo_id, id) allows at most one row. Values are stored as text, so the
    // bytes go through UTF-8 in both directions.
    return values.isEmpty() ? null : values.get(0).getBytes(UTF_8);
  }

  @Override
  protected void write(String table, Map<String, byte[]> entries) {
    inTransaction(c -> {
      for (Map.Entry<String, byte[]> e : entries.entrySet()) {
        // Upsert: an existing id has its value replaced. All entries are written in one
        // transaction, so either all of them land or none do.
        update(c, "INSERT INTO " + table(table) + " (repo_id, id, value) VALUES (?, ?, ?)"
            + " ON CONFLICT (repo_id, id) DO UPDATE SET value = EXCLUDED.value",
            repo, e.getKey(), new String(e.getValue(), UTF_8));
      }
      return null;
    });
  }

  @Override
  protected void scan(String table, Consumer<byte[]> values) {
    // Values are collected inside the transaction and handed to the consumer only after it has
    // committed.
    inTransaction(c ->
        query(c, "SELECT value FROM " + table(table) + " WHERE repo_id = ?", rs -> rs.getString(1), repo))
        .forEach(v -> values.accept(v.getBytes(UTF_8)));
  }

  @Override
  public RepositoryDescription fetchRepositoryDescription() {
    List<String> values = inTransaction(c ->
        query(c, "SELECT value FROM " + table(REPO_DESC) + " WHERE repo_id = ?", rs -> rs.getString(1), repo));
    return values.isEmpty() ? null : parse(values.get(0).getBytes(UTF_8), RepositoryDescription.class);
  }

  /** With the ref-log head of the new repository. */
  @Override
  protected boolean storeRepositoryDescription(RepositoryDescription description) {
    return inTransaction(c -> {
      // If the row already exists, the insert changes zero rows, so false is returned and the
      // ref-log head is left alone.
      if (update(c, "INSERT INTO " + table(REPO_DESC) + " (repo_id, value) VALUES (?, ?) ON CONFLICT DO NOTHING",
          repo, new String(json(description), UTF_8)) == 0) {
        return false;
      }
      // The head starts at NO_ANCESTOR, with that same hash as its only parent.
      update(c, "INSERT INTO " + table(REF_LOG_HEAD) + " (repo_id, head, parents) VALUES (?, ?, ?)",
          repo, NO_ANCESTOR.asString(), NO_ANCESTOR.asString());
      return true;
    });
  }

  @Override
  protected Map<String, RefPointer> fetchNamedRefs() {
    Map<String, RefPointer> refs = new TreeMap<>();
    // The row function's return value is dropped; the rows are gathered into the sorted map as a
    // side effect.
    inTransaction(c -> query(c, "SELECT ref_name, ref_type, hash FROM " + table(NAMED_REFS) + " WHERE repo_id = ?",
        rs -> refs.put(rs.getString(1), new RefPointer(rs.getString(2), Hash.of(rs.getString(3)))), repo));
    return refs;
  }

  /** The ref-log head's row is locked first: the changes of a repository's named references are serialized. */
  @Override
  protected boolean updateNamedRef(String name, RefPointer expected, RefPointer next, String operation) {
    return inTransaction(c -> {
      // FOR UPDATE locks the head row until commit, so a concurrent update of the same repository
      // waits here and then sees this one's changes.
      List<RefLogHead> heads = query(c,
          "SELECT head, parents FROM " + table(REF_LOG_HEAD) + " WHERE repo_id = ? FOR UPDATE",
          rs -> RefLogHead.builder()
              .refLogHead(Hash.of(rs.getString(1)))
              .refLogParentsInclHead(Arrays.stream(rs.getString(2).split(",")).map(Hash::of).toList())
              .build(),
          repo);
      List<RefPointer> current = query(c, "SELECT ref_type, hash FROM " + table(NAMED_REFS)
              + " WHERE repo_id = ? AND ref_name = ?",
          rs -> new RefPointer(rs.getString(1), Hash.of(rs.getString(2))), repo, name);
      // No head row means no description was stored, so nothing is changed. An expected value of
      // null requires the name to be absent, and any other value must equal the stored type and
      // hash.
      if (heads.isEmpty() || !Objects.equals(current.isEmpty() ? null : current.get(0), expected)) {
        return false;
      }
      // A null expected value means a new reference, so the row is inserted; otherwise the
      // existing row is updated.
      if (expected == null) {
        update(c, "INSERT INTO " + table(NAMED_REFS) + " (repo_id, ref_name, ref_type, hash) VALUES (?, ?, ?, ?)",
            repo, name, next.type(), next.hash().asString());
      } else {
        update(c, "UPDATE " + table(NAMED_REFS) + " SET ref_type = ?, hash = ? WHERE repo_id = ? AND ref_name = ?",
            next.type(), next.hash().asString(), repo, name);
      }
      RefLogHead head = heads.get(0);
      RefLogDetails entry = refLogEntry(head.getRefLogHead(), name, expected, next, operation);
      update(c, "INSERT INTO " + table(REF_LOG) + " (repo_id, id, value) VALUES (?, ?, ?)",
          repo, entry.getRefLogId().asString(), new String(json(entry), UTF_8));
      // The new id goes in front and the list is cut to REF_LOG_PARENTS ids. For example, after
      // the first change in a new repository the list is [e1, NO_ANCESTOR].
      String parents = Stream.concat(Stream.of(entry.getRefLogId()), head.getRefLogParentsInclHead().stream())
          .limit(REF_LOG_PARENTS).map(Hash::asString).collect(Collectors.joining(","));
      update(c, "UPDATE " + table(REF_LOG_HEAD) + " SET head = ?, parents = ? WHERE repo_id = ?",
          entry.getRefLogId().asString(), parents, repo);
      return true;
    });
  }

  @Override
  public void eraseRepo() {
    inTransaction(c -> {
      // Deletes from all six tables in one transaction, so the repository is erased wholly or not
      // at all.
      for (String table : List.of(COMMIT_LOG, CONTENT_VALUES, REF_LOG, REPO_DESC, NAMED_REFS, REF_LOG_HEAD)) {
        update(c, "DELETE FROM " + table(table) + " WHERE repo_id = ?", repo);
      }
      return null;
    });
  }
}
