/*
 * Creates the legacy MongoDB adapter by handing its config and the MongoDB client, which serves as
 * the key-value store, to the non-transactional adapter shared with the other stores.
 */
package org.galrarel.versioned.persist.mongodb;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapterFactory;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/** Creates the legacy MongoDB adapter. */
public class MongoDatabaseAdapterFactory
    extends DatabaseAdapterFactory<NonTransactionalDatabaseAdapterConfig, MongoDatabaseClient> {
  @Override
  protected DatabaseAdapter create(NonTransactionalDatabaseAdapterConfig config, MongoDatabaseClient client) {
    return new NonTransactionalDatabaseAdapter<>(config, client);
  }
}
