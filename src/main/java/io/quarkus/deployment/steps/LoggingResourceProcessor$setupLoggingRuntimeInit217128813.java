/*
 * Configures runtime logging through a LoggingSetupRecorder that wraps the console runtime config.
 * Its initializeLogging call receives the log config roots, the discovered components, empty
 * collections, a null argument, the RuntimeValue from "proxykey50", launch mode NORMAL and true.
 * The result goes under "proxykey71" for later tasks.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit217128813 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig));
        final io.quarkus.runtime.logging.DiscoveredLogComponents components = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        // The empty map means no filter classes are mapped by name.
        components.setNameToFilterClass(java.util.Collections.emptyMap());
        // "proxykey50" must already be in the context; its value is cast to RuntimeValue.
        context.putValue("proxykey71", recorder.initializeLogging(io.quarkus.runtime.generated.Config.LogConfig, io.quarkus.runtime.generated.Config.LogBuildTimeConfig, components,
                new java.util.LinkedHashMap(), false, null, new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(),
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey50"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
