/*
 * Names its step, then builds the bootstrap configuration through Config.createBootstrapConfig,
 * reading nothing from the startup context.
 */
package io.quarkus.deployment.steps;

public class BootstrapConfigSetup implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BootstrapConfigSetupBuildStep.setupBootstrapConfig");
        io.quarkus.runtime.generated.Config.createBootstrapConfig();
    }
}
