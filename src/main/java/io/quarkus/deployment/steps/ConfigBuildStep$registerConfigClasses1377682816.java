/*
 * Calls ConfigRecorder.registerConfigProperties with a new, empty HashSet, so this step hands over
 * no config property entries. Nothing is read from or stored in the startup context.
 */
package io.quarkus.deployment.steps;

public class ConfigBuildStep$registerConfigClasses1377682816 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.registerConfigClasses");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.arc.runtime.ConfigRecorder().registerConfigProperties(new java.util.HashSet());
    }

    /**
     * Nothing is captured, so deploy_0 gets an empty array that it never reads.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
