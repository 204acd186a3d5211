/*
 * Builds an in-memory DatabaseAdapter from the injected non-transactional config and
 * InmemoryStore, as a dependent bean selected by the INMEMORY store type.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.inmem.InmemoryDatabaseAdapterFactory;
import org.galrarel.versioned.persist.inmem.InmemoryStore;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

/**
 * INMEMORY is the qualifier value that injection points must name to select this builder.
 */
@StoreType(value = VersionStoreConfig.VersionStoreType.INMEMORY)
@Dependent
public class InmemoryDatabaseAdapterBuilder
    implements org.galrarel.quarkus.providers.DatabaseAdapterBuilder {

  @Inject NonTransactionalDatabaseAdapterConfig config;
  @Inject InmemoryStore store;

  @Override
  public DatabaseAdapter newDatabaseAdapter() {

    // Each call runs the factory's builder again, so every call returns a new adapter over the
    // same injected store.
    return new InmemoryDatabaseAdapterFactory()
        .newBuilder()
        .withConfig(config)
        .withConnector(store)
        .build();
  }
}
