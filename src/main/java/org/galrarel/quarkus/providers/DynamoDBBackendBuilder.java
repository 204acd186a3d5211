/*
 * Builds a DynamoDB-based Backend over the injected DynamoDbClient; each newBackend call makes a
 * new backend that shares that one client.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.dynamodb.DynamoDBBackend;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

@StoreType(VersionStoreType.DYNAMODB)
@Dependent
public class DynamoDBBackendBuilder implements BackendBuilder {
  @Inject DynamoDbClient client;

  @Override
  public Backend newBackend() {
    return new DynamoDBBackend(client, "nessie");
  }
}
