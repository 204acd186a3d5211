/*
 * Creates a router from the value under proxykey54 and stores it under proxykey66. It then builds
 * a Mutiny router over that same router and stores it under proxykey69. finalizeRouter reads both
 * keys, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final VertxHttpRecorder recorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration_2));
        startupContext.putValue("proxykey66", recorder.initializeRouter((Supplier) startupContext.getValue("proxykey54")));
        // Reads proxykey66 back from the context instead of using a local, so the put on the
        // previous line has to come first.
        startupContext.putValue("proxykey69", recorder.createMutinyRouter((RuntimeValue) startupContext.getValue("proxykey66")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
