/*
 * Registers io.smallrye.health.ResponseProvider with
 * SmallRyeHealthRecorder.registerHealthCheckResponseProvider. The class object is passed, not an
 * instance, and the startup context is used only to name the step.
 */
package io.quarkus.deployment.steps;

public class SmallRyeHealthProcessor$build1059522731 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder().registerHealthCheckResponseProvider(io.smallrye.health.ResponseProvider.class);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
