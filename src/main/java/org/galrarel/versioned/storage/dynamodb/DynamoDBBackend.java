package org.galrarel.versioned.storage.dynamodb;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.AbstractIterator;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeDefinition;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.BillingMode;
import software.amazon.awssdk.services.dynamodb.model.CreateTableRequest;
import software.amazon.awssdk.services.dynamodb.model.DeleteItemRequest;
import software.amazon.awssdk.services.dynamodb.model.DescribeTableRequest;
import software.amazon.awssdk.services.dynamodb.model.KeySchemaElement;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ResourceNotFoundException;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;
import software.amazon.awssdk.services.dynamodb.model.ScanRequest;
import software.amazon.awssdk.services.dynamodb.model.ScanResponse;
import software.amazon.awssdk.services.dynamodb.model.TableStatus;

/**
 * The tables {prefix}_refs (k: repository id + NUL + name, d: serialized reference) and {prefix}_objs (k:
 * repository id + NUL + obj id, t: obj type, d: serialized obj). Uses only the client methods that take a request
 * object; the client is the caller's: {@link #close()} leaves it open.
 */
public final class DynamoDBBackend implements Backend {
  final DynamoDbClient client;
  final String refsTable;
  final String objsTable;

  public DynamoDBBackend(DynamoDbClient client, String tablePrefix) {
    this.client = client;
    this.refsTable = tablePrefix + "_refs";
    this.objsTable = tablePrefix + "_objs";
  }

  static AttributeValue s(String s) {
    return AttributeValue.builder().s(s).build();
  }

  static AttributeValue b(byte[] b) {
    return AttributeValue.builder().b(SdkBytes.fromByteArray(b)).build();
  }

  static String prefix(String repositoryId) {
    return repositoryId + '\u0000';
  }

  @Override
  public String setupSchema() {
    for (String table : new String[] {refsTable, objsTable}) {
      createTableIfMissing(client, table);
    }
    return "DynamoDB tables " + refsTable + ", " + objsTable;
  }

  /** Creates the table of string keys "k", if missing, and waits until it is active. */
  public static void createTableIfMissing(DynamoDbClient client, String table) {
    DescribeTableRequest describe = DescribeTableRequest.builder().tableName(table).build();
    try {
      client.describeTable(describe);
    } catch (ResourceNotFoundException e) {
      client.createTable(
          CreateTableRequest.builder()
              .tableName(table)
              .attributeDefinitions(
                  AttributeDefinition.builder().attributeName("k").attributeType(ScalarAttributeType.S).build())
              .keySchema(KeySchemaElement.builder().attributeName("k").keyType(KeyType.HASH).build())
              .billingMode(BillingMode.PAY_PER_REQUEST)
              .build());
      while (client.describeTable(describe).table().tableStatus() != TableStatus.ACTIVE) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException ie) {
          throw new IllegalStateException(ie);
        }
      }
    }
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new DynamoDBPersist(this, config);
  }

  /** The items of a table whose key starts with the repository's prefix, page by page. */
  Iterator<Map<String, AttributeValue>> scan(String table, String repositoryId) {
    return scan(client, table, prefix(repositoryId));
  }

  /** The items of a table whose key "k" starts with {@code prefix}, page by page. */
  public static Iterator<Map<String, AttributeValue>> scan(DynamoDbClient client, String table, String prefix) {
    return new AbstractIterator<>() {
      private Iterator<Map<String, AttributeValue>> page = Collections.emptyIterator();
      private Map<String, AttributeValue> start;

      @Override
      protected Map<String, AttributeValue> computeNext() {
        while (!page.hasNext()) {
          if (start != null && start.isEmpty()) {
            return endOfData();
          }
          ScanResponse response =
              client.scan(
                  ScanRequest.builder()
                      .tableName(table)
                      .consistentRead(true)
                      .filterExpression("begins_with(k, :p)")
                      .expressionAttributeValues(Map.of(":p", s(prefix)))
                      .exclusiveStartKey(start)
                      .build());
          page = response.items().iterator();
          start = response.lastEvaluatedKey();
        }
        return page.next();
      }
    };
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    for (String repositoryId : repositoryIds) {
      for (String table : new String[] {refsTable, objsTable}) {
        scan(table, repositoryId)
            .forEachRemaining(
                item ->
                    client.deleteItem(
                        DeleteItemRequest.builder().tableName(table).key(Map.of("k", item.get("k"))).build()));
      }
    }
  }

  @Override
  public void close() {}
}
