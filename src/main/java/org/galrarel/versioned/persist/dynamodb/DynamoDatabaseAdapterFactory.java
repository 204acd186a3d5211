/*
 * Creates the legacy DynamoDB adapter by handing its config and the DynamoDB client, which serves
 * as the key-value store, to the non-transactional adapter, so the adapter logic is the same one
 * the in-memory and MongoDB stores use.
 */
package org.galrarel.versioned.persist.dynamodb;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapterFactory;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapter;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/** Creates the legacy DynamoDB adapter. */
public class DynamoDatabaseAdapterFactory
    extends DatabaseAdapterFactory<NonTransactionalDatabaseAdapterConfig, DynamoDatabaseClient> {
  @Override
  protected DatabaseAdapter create(NonTransactionalDatabaseAdapterConfig config, DynamoDatabaseClient client) {
    return new NonTransactionalDatabaseAdapter<>(config, client);
  }
}
