/*
 * Configures the Vert.x instance. It passes the executor stored under proxykey52 by
 * ThreadPoolSetup, the Vert.x configuration, NORMAL launch mode, the shutdown context and an empty
 * customizer list to configureVertx. It then publishes the result and two suppliers from the same
 * recorder under proxykey54, proxykey55 and proxykey56, which SyntheticBeansProcessor.initRuntime
 * reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        final VertxConfiguration vertxConfiguration = Config.VertxConfiguration;

        // The list stays empty, so configureVertx receives no customizer classes.
        final List customizerClasses = new ArrayList();
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

        final Object shutdownContext = context.getValue( "io.quarkus.runtime.ShutdownContext" );
        // This step must run after ThreadPoolSetup.createExecutor. The cast to ExecutorService
        // throws ClassCastException if another type is stored.
        final Object executor = context.getValue( "proxykey52" );
        final Object vertx = vertxCoreRecorder.configureVertx(vertxConfiguration, launchMode, (ShutdownContext)shutdownContext, customizerClasses, (ExecutorService)executor);
        context.putValue( "proxykey54", vertx );

        // mainSupplier and bossSupplier are taken from the same recorder after configureVertx.
        // initRuntime registers them as its two EventLoopGroup entries.
        final Object mainSupplier = vertxCoreRecorder.mainSupplier();
        context.putValue( "proxykey55", mainSupplier );

        final Object bossSupplier = vertxCoreRecorder.bossSupplier();
        context.putValue( "proxykey56", bossSupplier );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
