/*
 * Names its step and calls Config.readConfig, taking nothing from the startup context.
 */
package io.quarkus.deployment.steps;

public class RuntimeConfigSetup implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        io.quarkus.runtime.generated.Config.readConfig();
    }
}
