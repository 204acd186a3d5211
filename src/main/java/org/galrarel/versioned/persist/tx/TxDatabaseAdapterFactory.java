/*
 * Builds a TxDatabaseAdapter from its config and a TxConnectionProvider. The adapter's constructor
 * creates any missing tables, so creating one runs a transaction at once.
 */
package org.galrarel.versioned.persist.tx;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapterFactory;

/** Creates the JDBC adapter. */
public class TxDatabaseAdapterFactory extends DatabaseAdapterFactory<TxDatabaseAdapterConfig, TxConnectionProvider> {
  @Override
  protected DatabaseAdapter create(TxDatabaseAdapterConfig config, TxConnectionProvider connector) {
    return new TxDatabaseAdapter(config, connector);
  }
}
