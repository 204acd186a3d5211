/*
 * Passes the ExecutorService stored in the startup context under "proxykey52" to
 * ArcRecorder.initExecutor; an earlier task must have put a value under that key.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor1831044820 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.arc.runtime.ArcRecorder().initExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey52"));
    }

    /**
     * Empty: deploy_0 reads nothing from the captured-parameter array.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
