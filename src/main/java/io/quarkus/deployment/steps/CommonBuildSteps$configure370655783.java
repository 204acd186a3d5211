/*
 * Passes the GCP bootstrap configuration, taken from a static Config field, to
 * GcpCredentialRecorder.configure. The startup context is neither read nor written.
 */
package io.quarkus.deployment.steps;

public class CommonBuildSteps$configure370655783 implements io.quarkus.runtime.StartupTask {

    public CommonBuildSteps$configure370655783() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("CommonBuildSteps.configure");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // The config is read from the static field at call time, not from the startup context.
        new io.quarkiverse.googlecloudservices.common.GcpCredentialRecorder().configure(io.quarkus.runtime.generated.Config.GcpBootstrapConfiguration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
