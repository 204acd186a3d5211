/*
 * Asks a new VertxRecorder for its current-context factory and stores it in the startup context
 * under proxykey33; the recorder is not kept afterwards.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final VertxRecorder recorder = new VertxRecorder();
        startupContext.putValue("proxykey33", recorder.currentContextFactory());
    }

    /**
     * Returns a fresh empty array on each call; deploy passes it to deploy_0 as holder.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
