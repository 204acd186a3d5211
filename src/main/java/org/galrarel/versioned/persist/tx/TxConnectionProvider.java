package org.galrarel.versioned.persist.tx;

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
}
