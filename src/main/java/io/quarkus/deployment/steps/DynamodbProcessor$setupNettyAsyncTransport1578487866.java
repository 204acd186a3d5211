/*
 * Reads the DynamoDB async config from a DynamodbRecorder built on the runtime DynamodbConfig. It
 * stores that config under "proxykey321" in the startup context.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupNettyAsyncTransport1578487866 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$setupNettyAsyncTransport1578487866() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("DynamodbProcessor.setupNettyAsyncTransport");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.amazon.common.runtime.AmazonClientNettyTransportRecorder();
        final io.quarkus.amazon.dynamodb.runtime.DynamodbConfig dynamodbConfig = io.quarkus.runtime.generated.Config.DynamodbConfig;
        // The recorder is built on the same static DynamodbConfig that the other DynamoDB startup
        // tasks use, so all of them read the same settings.
        context.putValue("proxykey321", new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(dynamodbConfig).getAsyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
