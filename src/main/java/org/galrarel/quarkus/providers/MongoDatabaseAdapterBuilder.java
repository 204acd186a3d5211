/*
 * Builds the legacy MONGO DatabaseAdapter from the default Quarkus Mongo client, the database
 * named by quarkus.mongodb.database, and the non-transactional adapter config.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClientBeanUtil;
import io.quarkus.mongodb.runtime.MongoClients;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.mongodb.MongoDatabaseAdapterFactory;
import org.galrarel.versioned.persist.mongodb.MongoDatabaseClient;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

@StoreType(VersionStoreType.MONGO)
@Dependent
public class MongoDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  @Inject NonTransactionalDatabaseAdapterConfig config;

  @Inject
  @ConfigProperty(name = "quarkus.mongodb.database")
  String databaseName;

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    // No MongoClient bean is generated: the default client comes from the MongoClients bean, which closes it.
    MongoClients clients = Arc.container().instance(MongoClients.class).get();
    MongoDatabaseClient client = new MongoDatabaseClient();
    // configure binds the connector to that database, and initialize follows it; each call builds
    // a new connector.
    client.configure(clients.createMongoClient(MongoClientBeanUtil.DEFAULT_MONGOCLIENT_NAME).getDatabase(databaseName));
    client.initialize();
    // The factory's builder receives the config and the initialized connector, and the adapter it
    // builds is what DatabaseAdapterProvider initializes and publishes.
    return new MongoDatabaseAdapterFactory().newBuilder().withConfig(config).withConnector(client).build();
  }
}
