package org.galrarel.versioned.persist.inmem;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapterFactory;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/** Creates the legacy in-memory adapter. */
public class InmemoryDatabaseAdapterFactory
    extends DatabaseAdapterFactory<NonTransactionalDatabaseAdapterConfig, InmemoryStore> {
  @Override
  protected DatabaseAdapter create(NonTransactionalDatabaseAdapterConfig config, InmemoryStore store) {
    // The generic non-transactional adapter holds the logic; the store only supplies key-value
    // storage.
    return new NonTransactionalDatabaseAdapter<>(config, store);
  }
}
