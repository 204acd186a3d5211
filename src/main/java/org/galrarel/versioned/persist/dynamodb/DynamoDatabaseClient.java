package org.galrarel.versioned.persist.dynamodb;

import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

/** The legacy DynamoDB adapter's connection: a client owned by its creator. */
public class DynamoDatabaseClient implements DatabaseConnectionProvider<DynamoDbClient> {
  private DynamoDbClient client;

  @Override
  public void configure(DynamoDbClient client) {
    this.client = client;
  }

  @Override
  public void initialize() {}

  @Override
  public void close() {}
}
