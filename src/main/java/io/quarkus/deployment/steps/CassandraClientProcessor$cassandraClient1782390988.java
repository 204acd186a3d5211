/*
 * Builds the Cassandra client with CassandraClientRecorder.buildClient and stores the result under
 * "proxykey350" in the startup context.
 */
package io.quarkus.deployment.steps;

public class CassandraClientProcessor$cassandraClient1782390988 implements io.quarkus.runtime.StartupTask {

    public CassandraClientProcessor$cassandraClient1782390988() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("CassandraClientProcessor.cassandraClient");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // The shutdown context is looked up under its fully qualified class name and cast to
        // ShutdownContext before it is passed to buildClient.
        context.putValue("proxykey350", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientRecorder().buildClient((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
