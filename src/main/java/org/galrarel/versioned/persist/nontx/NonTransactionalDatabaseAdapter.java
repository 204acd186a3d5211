package org.galrarel.versioned.persist.nontx;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;

/** The adapter over a key-value store: its config and connector; its operations come with a later issue. */
public class NonTransactionalDatabaseAdapter<P extends DatabaseConnectionProvider<?>> implements DatabaseAdapter {
  protected final NonTransactionalDatabaseAdapterConfig config;
  protected final P connector;

  public NonTransactionalDatabaseAdapter(NonTransactionalDatabaseAdapterConfig config, P connector) {
    this.config = config;
    this.connector = connector;
  }
}
