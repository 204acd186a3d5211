/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the value under
 * proxykey54, the shutdown context, the NORMAL launch mode, the value under proxykey39, boolean
 * flags and an empty list. Any throwable, checked or not, leaves deploy_0 unchanged through
 * rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        try {
            final VertxHttpRecorder recorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration_2));
            recorder.startServer((Supplier) startupContext.getValue("proxykey54"), ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), LaunchMode.valueOf("NORMAL"), false,
                    true, (Supplier) startupContext.getValue("proxykey39"), new ArrayList(), false);
        } catch (Throwable thrown) {
            // rethrow$ always throws, so the outer throw is never reached; it only marks the catch
            // block as ending abruptly.
            throw rethrow$(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown as is,
        // with its own type and stack trace.
        throw (T) thrown;
    }

}
