/*
 * Obtains an execution ContextHandler from a new VertxCoreRecorder and stores it under proxykey31.
 * ThreadPoolSetup.createExecutor reads it from there, so this step has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();

        // Held with its declared ContextHandler type; the reader casts the stored Object back to
        // the same type.
        final org.jboss.threads.ContextHandler executionContextHandler = vertxCoreRecorder.executionContextHandler();
        context.putValue( "proxykey31", executionContextHandler );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
