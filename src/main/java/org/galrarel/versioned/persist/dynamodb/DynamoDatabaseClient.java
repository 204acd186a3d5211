/*
 * Serves the non-transactional adapter's key-value calls with single DynamoDB item requests on the
 * client passed to configure, which must come before any other call; initialize and close do
 * nothing and leave the client to its owner. Every request finds its table through table(), and
 * compare-and-set is done as a conditional put.
 */
package org.galrarel.versioned.persist.dynamodb;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.galrarel.versioned.persist.nontx.KeyValueStore;
import org.galrarel.versioned.storage.dynamodb.DynamoDBBackend;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.ConditionalCheckFailedException;
import software.amazon.awssdk.services.dynamodb.model.DeleteItemRequest;
import software.amazon.awssdk.services.dynamodb.model.GetItemRequest;
import software.amazon.awssdk.services.dynamodb.model.PutItemRequest;

/**
 * The legacy DynamoDB adapter's connection: a client owned by its creator, a table per table name (created when
 * first used, if missing), items {k: key, v: value}.
 */
public class DynamoDatabaseClient implements DatabaseConnectionProvider<DynamoDbClient>, KeyValueStore {
  private final Set<String> tables = ConcurrentHashMap.newKeySet();
  private DynamoDbClient client;

  @Override
  public void configure(DynamoDbClient client) {
    this.client = client;
  }

  @Override
  public void initialize() {}

  @Override
  public void close() {}

  /**
   * Checks the set without locking, then again inside the lock, so concurrent first uses of one
   * table ask for its creation only once per instance, and calls after that never take the lock.
   */
  private String table(String table) {
    if (!tables.contains(table)) {
      synchronized (tables) {
        if (!tables.contains(table)) {
          DynamoDBBackend.createTableIfMissing(client, table);
          tables.add(table);
        }
      }
    }
    return table;
  }

  private static Map<String, AttributeValue> key(String key) {
    return Map.of("k", AttributeValue.builder().s(key).build());
  }

  private static AttributeValue bytes(byte[] value) {
    return AttributeValue.builder().b(SdkBytes.fromByteArray(value)).build();
  }

  private static Map<String, AttributeValue> item(String key, byte[] value) {
    return Map.of("k", AttributeValue.builder().s(key).build(), "v", bytes(value));
  }

  @Override
  public byte[] get(String table, String key) {
    // Reads consistently, so a value written just before is seen; a missing item comes back as an
    // empty map, which becomes null.
    Map<String, AttributeValue> item =
        client.getItem(GetItemRequest.builder().tableName(table(table)).key(key(key)).consistentRead(true).build())
            .item();
    return item.isEmpty() ? null : item.get("v").b().asByteArray();
  }

  @Override
  public void put(String table, String key, byte[] value) {
    client.putItem(PutItemRequest.builder().tableName(table(table)).item(item(key, value)).build());
  }

  @Override
  public boolean compareAndSet(String table, String key, byte[] expected, byte[] value) {
    PutItemRequest.Builder put =
        PutItemRequest.builder().tableName(table(table)).item(item(key, value));
    // With an expected value the put goes through only if the stored v equals it byte for byte;
    // with null it goes through only if no item has this key, so both an update and a creation
    // fail when another writer changed the key first.
    if (expected != null) {
      put.conditionExpression("v = :e").expressionAttributeValues(Map.of(":e", bytes(expected)));
    } else {
      put.conditionExpression("attribute_not_exists(k)");
    }
    try {
      client.putItem(put.build());
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  @Override
  public void delete(String table, String key) {
    client.deleteItem(DeleteItemRequest.builder().tableName(table(table)).key(key(key)).build());
  }

  @Override
  public void scan(String table, String prefix, BiConsumer<String, byte[]> entries) {
    // The prefix is handed to the backend's scan, and each returned item's k string and v bytes go
    // to the consumer.
    DynamoDBBackend.scan(client, table(table), prefix)
        .forEachRemaining(item -> entries.accept(item.get("k").s(), item.get("v").b().asByteArray()));
  }
}
