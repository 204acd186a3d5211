/*
 * Stands in at injection points for the application-scoped synchronous DynamoDbClient made by a
 * producer method. The constructor captures the bean and its active context once; each overridden
 * operation then fetches the current client through arc$delegate and forwards the request,
 * returning the response or letting the SDK's exceptions pass through unchanged. Unlike the async
 * proxy in this package, it also forwards transactWriteItems.
 */
package software.amazon.awssdk.services.dynamodb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import software.amazon.awssdk.services.dynamodb.model.*;

// Delegates what the DynamoDB storage layers call; the interface's default methods cover the rest
public class DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_ClientProxy implements ClientProxy, DynamoDbClient {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The bean's scope is looked up here, so that scope's context must be active when the proxy is
    // made.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private DynamoDbClient arc$delegate() {
    // The client is resolved from the context on every call rather than cached.
    return (DynamoDbClient) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * An operation without an override falls to the SDK's default method of DynamoDbClient, which
   * throws UnsupportedOperationException.
   */
  public GetItemResponse getItem(GetItemRequest request) {
    return arc$delegate().getItem(request);
  }

  public PutItemResponse putItem(PutItemRequest request) {
    return arc$delegate().putItem(request);
  }

  public UpdateItemResponse updateItem(UpdateItemRequest request) {
    return arc$delegate().updateItem(request);
  }

  public DeleteItemResponse deleteItem(DeleteItemRequest request) {
    return arc$delegate().deleteItem(request);
  }

  public BatchGetItemResponse batchGetItem(BatchGetItemRequest request) {
    return arc$delegate().batchGetItem(request);
  }

  public BatchWriteItemResponse batchWriteItem(BatchWriteItemRequest request) {
    return arc$delegate().batchWriteItem(request);
  }

  public QueryResponse query(QueryRequest request) {
    return arc$delegate().query(request);
  }

  public ScanResponse scan(ScanRequest request) {
    return arc$delegate().scan(request);
  }

  public CreateTableResponse createTable(CreateTableRequest request) {
    return arc$delegate().createTable(request);
  }

  public DescribeTableResponse describeTable(DescribeTableRequest request) {
    return arc$delegate().describeTable(request);
  }

  public DeleteTableResponse deleteTable(DeleteTableRequest request) {
    return arc$delegate().deleteTable(request);
  }

  public ListTablesResponse listTables(ListTablesRequest request) {
    return arc$delegate().listTables(request);
  }

  public TransactWriteItemsResponse transactWriteItems(TransactWriteItemsRequest request) {
    return arc$delegate().transactWriteItems(request);
  }

  public String serviceName() {
    return arc$delegate().serviceName();
  }

  public void close() {
    // Closes the shared client, which every holder of this proxy uses.
    arc$delegate().close();
  }

  public String toString() {
    // Printing the proxy describes the real client.
    return arc$delegate().toString();
  }
}
