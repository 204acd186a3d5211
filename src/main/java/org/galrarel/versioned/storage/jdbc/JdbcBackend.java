/*
 * Keeps the references and objects of many repositories in two JDBC tables keyed by repo and name
 * or id, and hands out a JdbcPersist per repository. Each helper borrows a connection from the
 * data source per call, closes it afterwards and turns SQLException into IllegalStateException.
 * Only insert maps a constraint violation to false, which is how the primary keys make inserts
 * create-only.
 */
package org.galrarel.versioned.storage.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;
import javax.sql.DataSource;

import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;

/**
 * The tables refs (repo, ref_name, pointer, deleted) and objs (repo, obj_id, obj_type, data) of a JDBC database;
 * data holds the ObjSerialization bytes. The data source is the caller's: {@link #close()} leaves it open.
 */
public final class JdbcBackend implements Backend {
  final DataSource dataSource;

  public JdbcBackend(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * Lets lambdas passed to sql and queryOne throw SQLException.
   */
  interface SqlFunction<T, R> {
    R apply(T t) throws SQLException;
  }

  <R> R sql(SqlFunction<Connection, R> fn) {
    try (Connection c = dataSource.getConnection()) {
      return fn.apply(c);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Binds args to the 1-based JDBC parameters in order; the caller closes the returned statement.
   */
  public static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
    PreparedStatement ps = c.prepareStatement(sql);
    for (int i = 0; i < args.length; i++) {
      ps.setObject(i + 1, args[i]);
    }
    return ps;
  }

  int update(String sql, Object... args) {
    return sql(
        c -> {
          try (PreparedStatement ps = prepare(c, sql, args)) {
            // Returns the affected row count.
            return ps.executeUpdate();
          }
        });
  }

  /** Runs an INSERT; returns false if the row exists (integrity constraint violation, SQL state class 23). */
  boolean insert(String sql, Object... args) {
    try (Connection c = dataSource.getConnection();
        PreparedStatement ps = prepare(c, sql, args)) {
      ps.executeUpdate();
      return true;
    } catch (SQLException e) {
      // String.valueOf turns a null state into "null", which falls through to the throw; for
      // example, "23505" returns false and "08001" is rethrown.
      if (String.valueOf(e.getSQLState()).startsWith("23")) {
        return false;
      }
      throw new IllegalStateException(e);
    }
  }

  /** The first row mapped, or {@code null}. */
  @Nullable
  <R> R queryOne(String sql, SqlFunction<ResultSet, R> row, Object... args) {
    return sql(
        c -> {
          try (PreparedStatement ps = prepare(c, sql, args);
              ResultSet rs = ps.executeQuery()) {
            // Only the first row is mapped; any further rows are ignored.
            return rs.next() ? row.apply(rs) : null;
          }
        });
  }

  @Override
  public String setupSchema() {
    return sql(
        c -> {
          String product = c.getMetaData().getDatabaseProductName();
          // matches needs the whole name, so "MySQL" and "MariaDB" get LONGBLOB, "PostgreSQL" gets
          // BYTEA and any other product gets BLOB.
          String bytes =
              product.equals("PostgreSQL") ? "BYTEA" : product.matches("MySQL|MariaDB") ? "LONGBLOB" : "BLOB";
          try (Statement st = c.createStatement()) {
            // IF NOT EXISTS lets setupSchema run again without error.
            st.executeUpdate(
                "CREATE TABLE IF NOT EXISTS refs (repo VARCHAR(255) NOT NULL, ref_name VARCHAR(255) NOT NULL,"
                    + " pointer VARCHAR(128) NOT NULL, deleted BOOLEAN NOT NULL, PRIMARY KEY (repo, ref_name))");
            st.executeUpdate(
                "CREATE TABLE IF NOT EXISTS objs (repo VARCHAR(255) NOT NULL, obj_id VARCHAR(128) NOT NULL,"
                    + " obj_type VARCHAR(2) NOT NULL, data " + bytes + " NOT NULL, PRIMARY KEY (repo, obj_id))");
          }
          return product + " database " + c.getMetaData().getURL();
        });
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new JdbcPersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    // Each DELETE borrows its own connection, so refs and objs are cleared by separate statements.
    for (String repo : repositoryIds) {
      update("DELETE FROM refs WHERE repo = ?", repo);
      update("DELETE FROM objs WHERE repo = ?", repo);
    }
  }

  @Override
  public void close() {}
}
