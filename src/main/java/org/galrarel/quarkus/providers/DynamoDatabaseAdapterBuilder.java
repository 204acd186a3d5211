/*
 * Builds the legacy DYNAMO DatabaseAdapter. It wraps the injected DynamoDbClient in a
 * DynamoDatabaseClient, then hands that connector and the non-transactional adapter config to the
 * factory's builder.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.dynamodb.DynamoDatabaseAdapterFactory;
import org.galrarel.versioned.persist.dynamodb.DynamoDatabaseClient;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

@StoreType(VersionStoreType.DYNAMO)
@Dependent
public class DynamoDatabaseAdapterBuilder implements DatabaseAdapterBuilder {
  @Inject NonTransactionalDatabaseAdapterConfig config;
  @Inject DynamoDbClient dynamoClient;

  @Override
  public DatabaseAdapter newDatabaseAdapter() {
    DynamoDatabaseClient client = new DynamoDatabaseClient();
    // configure runs before initialize, and each call creates and initializes a new connector.
    client.configure(dynamoClient);
    client.initialize();
    return new DynamoDatabaseAdapterFactory().newBuilder().withConfig(config).withConnector(client).build();
  }
}
