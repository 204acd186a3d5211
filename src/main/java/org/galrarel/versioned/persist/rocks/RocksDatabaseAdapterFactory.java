/*
 * Builds the non-transactional adapter over a RocksDbInstance, which serves both as its connection
 * provider and as its key-value store.
 */
package org.galrarel.versioned.persist.rocks;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapterFactory;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/** Creates the legacy RocksDB adapter. */
public class RocksDatabaseAdapterFactory
    extends DatabaseAdapterFactory<NonTransactionalDatabaseAdapterConfig, RocksDbInstance> {
  @Override
  protected DatabaseAdapter create(NonTransactionalDatabaseAdapterConfig config, RocksDbInstance instance) {
    return new NonTransactionalDatabaseAdapter<>(config, instance);
  }
}
