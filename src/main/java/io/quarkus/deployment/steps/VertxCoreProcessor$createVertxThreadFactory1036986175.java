/*
 * Creates a thread factory for NORMAL launch mode from a new VertxCoreRecorder and stores it under
 * proxykey47. ThreadPoolSetup.createExecutor reads that key, so this step must come before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.concurrent.ThreadFactory;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();

        // The mode is resolved by name on each run; Enum.valueOf throws IllegalArgumentException
        // if no constant is named NORMAL.
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final ThreadFactory threadFactory = vertxCoreRecorder.createThreadFactory(launchMode);
        context.putValue( "proxykey47", threadFactory );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
