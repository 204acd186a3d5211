package org.galrarel.versioned.persist.tx;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/** The JDBC adapter: its config and connections; its operations come with a later issue. */
public class TxDatabaseAdapter implements DatabaseAdapter {
  protected final TxDatabaseAdapterConfig config;
  protected final TxConnectionProvider connector;

  public TxDatabaseAdapter(TxDatabaseAdapterConfig config, TxConnectionProvider connector) {
    this.config = config;
    this.connector = connector;
  }
}
