/*
 * Assembles the DynamoDB client builder. A DynamodbRecorder over the runtime DynamodbConfig
 * supplies the AWS config, the SDK config and a sync builder, made from the transport stored under
 * "proxykey322". AmazonClientRecorder.configure then combines the builder with both configs. The
 * result goes under "proxykey334".
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$createClientBuilders1360704104 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$createClientBuilders1360704104() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.amazon.common.runtime.AmazonClientRecorder amazonClientRecorder = new io.quarkus.amazon.common.runtime.AmazonClientRecorder();
        final io.quarkus.amazon.dynamodb.runtime.DynamodbConfig dynamodbConfig = io.quarkus.runtime.generated.Config.DynamodbConfig;
        final io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder dynamodbRecorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(dynamodbConfig);
        context.putValue("proxykey331", dynamodbRecorder.getAwsConfig());
        context.putValue("proxykey332", dynamodbRecorder.getSdkConfig());
        // This reads the transport that setupApacheSyncTransport stores under "proxykey322", so it
        // relies on that task having run first.
        context.putValue("proxykey333", dynamodbRecorder.createSyncBuilder(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey322"))));
        final io.quarkus.amazon.common.runtime.SdkBuildTimeConfig sdkBuildTimeConfig = new io.quarkus.amazon.common.runtime.SdkBuildTimeConfig();
        // Interceptors are set to Optional.empty(), so configure gets no interceptor setting from
        // this build-time object.
        sdkBuildTimeConfig.interceptors = java.util.Optional.empty();
        // The builder and both configs are read back under keys written a few lines above, so
        // those puts must come first. The name "dynamodb" identifies the client.
        context.putValue("proxykey334", amazonClientRecorder.configure(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey333")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey331")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey332")), sdkBuildTimeConfig, "dynamodb"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
