package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClientBeanUtil;
import io.quarkus.mongodb.runtime.MongoClients;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.mongodb.MongoDBBackend;

// The client is not injected (no MongoClient bean): the backend takes the default client from the MongoClients
// bean, as MongoDatabaseAdapterBuilder does.
@StoreType(VersionStoreType.MONGODB)
@Dependent
public class MongoDBBackendBuilder implements BackendBuilder {
  /**
   * There is no default, so quarkus.mongodb.database must be set.
   */
  @Inject
  @ConfigProperty(name = "quarkus.mongodb.database")
  String databaseName;

  @Override
  public Backend newBackend() {
    // The MongoClients bean is looked up from the container on each call, not injected.
    MongoClients clients = Arc.container().instance(MongoClients.class).get();
    return new MongoDBBackend(clients.createMongoClient(MongoClientBeanUtil.DEFAULT_MONGOCLIENT_NAME), databaseName);
  }
}
