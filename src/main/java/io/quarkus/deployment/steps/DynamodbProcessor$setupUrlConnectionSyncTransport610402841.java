/*
 * Reads the DynamoDB sync config from a DynamodbRecorder and stores it under "proxykey326". Unlike
 * the Apache task, it makes no transport recorder call with that config.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$setupUrlConnectionSyncTransport610402841() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
              new io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder();
              final io.quarkus.amazon.dynamodb.runtime.DynamodbConfig dynamodbConfig = io.quarkus.runtime.generated.Config.DynamodbConfig;
              // This is the same getSyncConfig call as in the Apache task. It is stored under a
              // different key, so the two tasks do not overwrite each other's value.
              context.putValue("proxykey326", new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(dynamodbConfig).getSyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
