/*
 * Hands the SmallRyeHealthRuntimeConfig root to
 * SmallRyeHealthRecorder.processSmallRyeHealthRuntimeConfiguration. The value passed is whatever
 * the static Config field holds when this task runs.
 */
package io.quarkus.deployment.steps;

public class SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1687788508 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.processSmallRyeHealthRuntimeConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder().processSmallRyeHealthRuntimeConfiguration(io.quarkus.runtime.generated.Config.SmallRyeHealthRuntimeConfig);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
