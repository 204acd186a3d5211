/*
 * Configures Vert.x through VertxRecorder using the value under proxykey54, the NORMAL launch
 * mode, the shutdown context and two empty maps. It then force-starts it and stores the result
 * under proxykey328.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final VertxRecorder recorder = new VertxRecorder();
        // LaunchMode.valueOf maps the name to its enum constant and throws
        // IllegalArgumentException if no constant matches.
        recorder.configureVertx((Supplier) startupContext.getValue("proxykey54"), new HashMap(), LaunchMode.valueOf("NORMAL"), ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                new HashMap());
        startupContext.putValue("proxykey328", recorder.forceStart((Supplier) startupContext.getValue("proxykey54")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
