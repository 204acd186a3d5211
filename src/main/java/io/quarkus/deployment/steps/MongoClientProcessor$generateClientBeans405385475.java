/*
 * Runs MongoClientRecorder.performInitialization with the runtime MongoDB config and the value
 * stored under "proxykey328". Nothing is written back to the startup context.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$generateClientBeans405385475 implements io.quarkus.runtime.StartupTask {

    public MongoClientProcessor$generateClientBeans405385475() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
              // The value under "proxykey328" is cast to RuntimeValue. Any other type throws
              // ClassCastException, while null passes the cast.
              new io.quarkus.mongodb.runtime.MongoClientRecorder().performInitialization(io.quarkus.runtime.generated.Config.MongodbConfig, ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey328")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
