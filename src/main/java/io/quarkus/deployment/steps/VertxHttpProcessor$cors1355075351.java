/*
 * Creates a CORSRecorder from the runtime HTTP configuration and stores its CORS handler under
 * proxykey41. The finalizeRouter task reads that key, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        // No recorder is kept, since the handler is its only output.
        startupContext.putValue("proxykey41", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
