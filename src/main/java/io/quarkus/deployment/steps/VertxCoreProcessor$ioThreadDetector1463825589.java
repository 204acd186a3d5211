/*
 * Gets a detector object from a new VertxCoreRecorder and stores it in the StartupContext under
 * proxykey35, where any step that needs it must look it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();

        // The recorder is called with no configuration or context input, so this step reads
        // nothing from the context and has no ordering need of its own.
        final Object detector = vertxCoreRecorder.detector();
        context.putValue( "proxykey35", detector );
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
