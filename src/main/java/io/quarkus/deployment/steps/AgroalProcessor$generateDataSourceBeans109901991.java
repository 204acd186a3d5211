/*
 * Builds, at startup, the data source supplier for the data source named "<default>" from the
 * runtime data sources config. It stores that supplier in the startup context under "proxykey64",
 * where other startup tasks can read it.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans109901991 implements io.quarkus.runtime.StartupTask {

    public AgroalProcessor$generateDataSourceBeans109901991() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        // The step name is set on the context before any work runs. deploy_0 then gets an empty
        // captured-parameter array, which it does not read.
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        context.putValue("proxykey64", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
