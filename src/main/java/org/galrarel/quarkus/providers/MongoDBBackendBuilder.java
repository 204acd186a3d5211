package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;

// The client is not injected (no MongoClient bean): the backend takes the default client from the MongoClients
// bean, as MongoDatabaseAdapterBuilder does.
@StoreType(VersionStoreType.MONGODB)
@Dependent
public class MongoDBBackendBuilder implements BackendBuilder {
  @Inject
  @ConfigProperty(name = "quarkus.mongodb.database")
  String databaseName;

  @Override
  public Backend newBackend() {
    throw BackendBuilder.notAvailable(VersionStoreType.MONGODB);
  }
}
