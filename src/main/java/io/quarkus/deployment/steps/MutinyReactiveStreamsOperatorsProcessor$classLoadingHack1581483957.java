/*
 * Calls ReactiveStreamsOperatorsRecorder.classLoaderHack on a fresh recorder during startup; it
 * takes no input from the startup context and stores nothing in it.
 */
package io.quarkus.deployment.steps;

public class MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyReactiveStreamsOperatorsProcessor.classLoadingHack");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.mutiny.reactive.operators.runtime.ReactiveStreamsOperatorsRecorder().classLoaderHack();
    }

    /**
     * Always empty; deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
