/*
 * Creates an executor from the ThreadPoolConfig. It reads the shutdown context, the thread factory
 * stored under proxykey47 and the execution context handler stored under proxykey31. It passes
 * these to ExecutorRecorder.setupRunTime and publishes the result under proxykey52, where
 * VertxCoreProcessor.build picks it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;

        final ExecutorRecorder executorRecorder = new ExecutorRecorder(threadPoolConfig);

        final Object shutdownContext = context.getValue( "io.quarkus.runtime.ShutdownContext" );
        // The launch mode is fixed to NORMAL by name; Enum.valueOf throws IllegalArgumentException
        // for a name with no matching constant.
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // These values are produced by the createVertxThreadFactory and createVertxContextHandlers
        // steps, so both must run first. The casts below throw ClassCastException on values of
        // another type.
        final Object threadFactory = context.getValue( "proxykey47" );
        final Object contextHandler = context.getValue( "proxykey31" );
        final Object executor = executorRecorder.setupRunTime((ShutdownContext)shutdownContext, launchMode, (ThreadFactory)threadFactory, (ContextHandler)contextHandler);

        context.putValue( "proxykey52", executor );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
