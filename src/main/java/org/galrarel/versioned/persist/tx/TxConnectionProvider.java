/*
 * Hands out JDBC connections from a given data source and holds the TxConnectionConfig that the
 * adapter uses to qualify table names. initialize and close do nothing, so closing the data source
 * is left to its creator.
 */
package org.galrarel.versioned.persist.tx;

import java.sql.Connection;
import java.sql.SQLException;
import javax.sql.DataSource;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;

/** The JDBC adapter's connections: a data source owned by its creator. */
public class TxConnectionProvider implements DatabaseConnectionProvider<TxConnectionConfig> {
  private final DataSource dataSource;
  private TxConnectionConfig config;

  public TxConnectionProvider(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void configure(TxConnectionConfig config) {
    this.config = config;
  }

  @Override
  public void initialize() {}

  @Override
  public void close() {}

  public TxConnectionConfig getConfig() {
    return config;
  }

  /** A connection for one transaction: without auto-commit. */
  public Connection borrowConnection() throws SQLException {
    Connection connection = dataSource.getConnection();
    // With auto-commit off, the caller decides whether to commit or roll back and must close the
    // connection.
    connection.setAutoCommit(false);
    return connection;
  }
}
