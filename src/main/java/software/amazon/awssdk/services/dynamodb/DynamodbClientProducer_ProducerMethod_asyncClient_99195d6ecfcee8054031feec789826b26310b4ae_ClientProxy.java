/*
 * Stands in at injection points for the application-scoped DynamoDbAsyncClient made by a producer
 * method. Bean and context are captured once in the constructor, and each overridden operation
 * fetches the current client through arc$delegate and forwards the request unchanged. The returned
 * CompletableFuture is the delegate's own, so completion, failures and callback threads are those
 * of the real client.
 */
package software.amazon.awssdk.services.dynamodb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.concurrent.CompletableFuture;

import software.amazon.awssdk.services.dynamodb.model.*;

// Delegates what the DynamoDB storage layers call; the interface's default methods cover the rest
public class DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_ClientProxy implements ClientProxy, DynamoDbAsyncClient {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The bean's scope is looked up here, so that scope's context must be active when the proxy is
    // made.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private DynamoDbAsyncClient arc$delegate() {
    // No client is cached in the proxy; each call resolves it from the context.
    return (DynamoDbAsyncClient) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Operations without an override here fall to the SDK's default methods of DynamoDbAsyncClient,
   * which throw UnsupportedOperationException.
   */
  public CompletableFuture<GetItemResponse> getItem(GetItemRequest request) {
    return arc$delegate().getItem(request);
  }

  public CompletableFuture<PutItemResponse> putItem(PutItemRequest request) {
    return arc$delegate().putItem(request);
  }

  public CompletableFuture<UpdateItemResponse> updateItem(UpdateItemRequest request) {
    return arc$delegate().updateItem(request);
  }

  public CompletableFuture<DeleteItemResponse> deleteItem(DeleteItemRequest request) {
    return arc$delegate().deleteItem(request);
  }

  public CompletableFuture<BatchGetItemResponse> batchGetItem(BatchGetItemRequest request) {
    return arc$delegate().batchGetItem(request);
  }

  public CompletableFuture<BatchWriteItemResponse> batchWriteItem(BatchWriteItemRequest request) {
    return arc$delegate().batchWriteItem(request);
  }

  public CompletableFuture<QueryResponse> query(QueryRequest request) {
    return arc$delegate().query(request);
  }

  public CompletableFuture<ScanResponse> scan(ScanRequest request) {
    return arc$delegate().scan(request);
  }

  public CompletableFuture<CreateTableResponse> createTable(CreateTableRequest request) {
    return arc$delegate().createTable(request);
  }

  public CompletableFuture<DescribeTableResponse> describeTable(DescribeTableRequest request) {
    return arc$delegate().describeTable(request);
  }

  public CompletableFuture<DeleteTableResponse> deleteTable(DeleteTableRequest request) {
    return arc$delegate().deleteTable(request);
  }

  public CompletableFuture<ListTablesResponse> listTables(ListTablesRequest request) {
    return arc$delegate().listTables(request);
  }

  public String serviceName() {
    return arc$delegate().serviceName();
  }

  /**
   * Reaches the shared client itself, so it affects every holder of this proxy.
   */
  public void close() {
    arc$delegate().close();
  }

  /**
   * Printing the proxy describes the real client.
   */
  public String toString() {
    return arc$delegate().toString();
  }
}
