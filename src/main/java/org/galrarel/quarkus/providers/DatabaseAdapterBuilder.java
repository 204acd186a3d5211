/*
 * Contract for an object that yields a DatabaseAdapter through newDatabaseAdapter.
 */
package org.galrarel.quarkus.providers;

import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

public interface DatabaseAdapterBuilder {
  DatabaseAdapter newDatabaseAdapter();
}
