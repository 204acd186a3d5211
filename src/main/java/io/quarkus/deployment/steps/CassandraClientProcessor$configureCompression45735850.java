/*
 * Calls CassandraClientRecorder.configureCompression with the fixed value "none". It reads nothing
 * from the startup context and writes nothing to it.
 */
package io.quarkus.deployment.steps;

public class CassandraClientProcessor$configureCompression45735850 implements io.quarkus.runtime.StartupTask {

    public CassandraClientProcessor$configureCompression45735850() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("CassandraClientProcessor.configureCompression");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // The compression setting is the literal "none" and is not read from any config here. A
        // new recorder is made for this single call.
        new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientRecorder().configureCompression("none");
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
