/*
 * Stands in for the application-scoped DynamoDbClientBuilder at injection points. The constructor
 * looks up the bean by identifier and its active scope context once; every builder method then
 * fetches the context's builder through arc$delegate and forwards the call, so all holders of the
 * proxy configure one shared builder. Setters return whatever the delegate returns, so a chained
 * call continues on that object rather than on the proxy.
 */
package software.amazon.awssdk.services.dynamodb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.net.URI;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.client.config.ClientOverrideConfiguration;
import software.amazon.awssdk.http.SdkHttpClient;
import software.amazon.awssdk.regions.Region;

public class DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_ClientProxy implements ClientProxy, DynamoDbClientBuilder {

  private final InjectableBean bean;
  private final InjectableContext context;

  public DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_ClientProxy(String beanId) {
    bean = Arc.container().bean(beanId);
    // The context is captured here, so the bean's scope must be active when the proxy is
    // constructed.
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private DynamoDbClientBuilder arc$delegate() {
    // The proxy keeps no builder reference; each call asks the context for the bean's current
    // instance.
    return (DynamoDbClientBuilder) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Builds from the shared builder, so the client reflects settings made through any holder of the
   * proxy.
   */
  public DynamoDbClient build() {
    return arc$delegate().build();
  }

  public DynamoDbClientBuilder enableEndpointDiscovery() {
    return arc$delegate().enableEndpointDiscovery();
  }

  public DynamoDbClientBuilder endpointDiscoveryEnabled(boolean enabled) {
    return arc$delegate().endpointDiscoveryEnabled(enabled);
  }

  public DynamoDbClientBuilder credentialsProvider(AwsCredentialsProvider credentialsProvider) {
    return arc$delegate().credentialsProvider(credentialsProvider);
  }

  public DynamoDbClientBuilder region(Region region) {
    return arc$delegate().region(region);
  }

  public DynamoDbClientBuilder dualstackEnabled(Boolean enabled) {
    return arc$delegate().dualstackEnabled(enabled);
  }

  public DynamoDbClientBuilder fipsEnabled(Boolean enabled) {
    return arc$delegate().fipsEnabled(enabled);
  }

  public DynamoDbClientBuilder overrideConfiguration(ClientOverrideConfiguration configuration) {
    return arc$delegate().overrideConfiguration(configuration);
  }

  /**
   * The no-argument overload reads the delegate's configuration instead of replacing it.
   */
  public ClientOverrideConfiguration overrideConfiguration() {
    return arc$delegate().overrideConfiguration();
  }

  public DynamoDbClientBuilder endpointOverride(URI endpoint) {
    return arc$delegate().endpointOverride(endpoint);
  }

  public DynamoDbClientBuilder httpClient(SdkHttpClient httpClient) {
    return arc$delegate().httpClient(httpClient);
  }

  public DynamoDbClientBuilder httpClientBuilder(SdkHttpClient.Builder httpClientBuilder) {
    return arc$delegate().httpClientBuilder(httpClientBuilder);
  }

  /**
   * Printing the proxy describes the real builder.
   */
  public String toString() {
    return arc$delegate().toString();
  }
}
