/*
 * Completes the HTTP router setup from results that other startup tasks have stored in the startup
 * context. It first stores a graceful-shutdown handler. It then passes the routers from
 * preinitializeRouter (proxykey66, proxykey69) and initializeRouter (proxykey75) to the recorder.
 * It wraps the CORS handler from proxykey41 in a filter and hands everything to finalizeRouter,
 * along with configuration and other context values. Each of those keys has to be filled before
 * this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final VertxHttpRecorder recorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue(Config.HttpConfiguration_2));
        // Stored before use, so the same object is read back under proxykey356 and passed to
        // finalizeRouter below.
        startupContext.putValue("proxykey356", recorder.createGracefulShutdownHandler());
        recorder.mountFrameworkRouter((RuntimeValue) startupContext.getValue("proxykey66"), (RuntimeValue) startupContext.getValue("proxykey75"), "/q/");
        List filters = new ArrayList(1);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        // Marked as a normal request filter rather than a failure handler; priority 300 sets its
        // place among filters, and the list holds only this one.
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler) startupContext.getValue("proxykey41"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        recorder.finalizeRouter((BeanContainer) startupContext.getValue("proxykey345"), (Consumer) startupContext.getValue("proxykey353"), filters, (Supplier) startupContext.getValue("proxykey54"), Config.LiveReloadConfig_2, Optional.empty(), (RuntimeValue) startupContext.getValue("proxykey66"), (RuntimeValue) startupContext.getValue("proxykey69"), (RuntimeValue) startupContext.getValue("proxykey75"), "/", "/q/", LaunchMode.valueOf("NORMAL"), false, null, (GracefulShutdownFilter) startupContext.getValue("proxykey356"), Config.ShutdownConfig, (Executor) startupContext.getValue("proxykey52"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
