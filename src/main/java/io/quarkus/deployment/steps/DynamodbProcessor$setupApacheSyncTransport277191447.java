/*
 * Sets up the Apache sync transport for DynamoDB. The sync config from DynamodbRecorder is stored
 * under "proxykey319" and passed to configureSync. The result of configureSync goes under
 * "proxykey322", where createClientBuilders reads it to make the sync builder.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$setupApacheSyncTransport277191447() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder amazonClientApacheTransportRecorder = new io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder();
        final io.quarkus.amazon.dynamodb.runtime.DynamodbConfig dynamodbConfig = io.quarkus.runtime.generated.Config.DynamodbConfig;
        context.putValue("proxykey319", new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(dynamodbConfig).getSyncConfig());
        // This reads "proxykey319", which is written on the line above, so the two puts must keep
        // this order.
        context.putValue("proxykey322", amazonClientApacheTransportRecorder.configureSync("dynamodb", ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey319"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
