/*
 * Builds the Mongo client support supplier from two new empty lists and the flag false. The
 * supplier is stored under "proxykey73" in the startup context.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$build872006160 implements io.quarkus.runtime.StartupTask {

    public MongoClientProcessor$build872006160() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("MongoClientProcessor.build");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.mongodb.runtime.MongoClientRecorder mongoClientRecorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        // Both list arguments are new and empty, and the boolean argument is the literal false.
        context.putValue("proxykey73", mongoClientRecorder.mongoClientSupportSupplier(new java.util.ArrayList(), new java.util.ArrayList(), false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
