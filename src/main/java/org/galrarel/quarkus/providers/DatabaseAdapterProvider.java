package org.galrarel.quarkus.providers;

import io.quarkus.runtime.Startup;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;

/**
 * The legacy store's {@link DatabaseAdapter}, from the {@link DatabaseAdapterBuilder} of the configured type, with
 * its repository initialized (default branch of the server config) when there is none; {@code null} for the new
 * storage types (nothing is opened then).
 */
@ApplicationScoped
public class DatabaseAdapterProvider {
  private final Instance<DatabaseAdapterBuilder> databaseAdapterBuilder;
  private final VersionStoreConfig storeConfig;
  private final ServerConfig serverConfig;

  @Inject
  public DatabaseAdapterProvider(
      @Any Instance<DatabaseAdapterBuilder> databaseAdapterBuilder,
      VersionStoreConfig storeConfig,
      ServerConfig serverConfig) {
    this.databaseAdapterBuilder = databaseAdapterBuilder;
    this.storeConfig = storeConfig;
    this.serverConfig = serverConfig;
  }

  // For the client proxy.
  DatabaseAdapterProvider() {
    this(null, null, null);
  }

  /**
   * The adapter is created eagerly at startup, once per application.
   */
  @Produces
  @Singleton
  @Startup
  public DatabaseAdapter produceDatabaseAdapter() {
    VersionStoreType type = storeConfig.getVersionStoreType();
    // For new-storage types, PersistProvider opens the store instead, and nothing is built here.
    if (type.isNewStorage()) {
      return null;
    }
    // This picks the builder qualified with the configured type. get fails if no builder carries
    // that qualifier.
    DatabaseAdapter databaseAdapter =
        databaseAdapterBuilder.select(new StoreType.Literal(type)).get().newDatabaseAdapter();
    // This runs before the adapter is handed out, so every consumer sees an initialized
    // repository.
    databaseAdapter.initializeRepo(serverConfig.getDefaultBranch());
    return databaseAdapter;
  }
}
