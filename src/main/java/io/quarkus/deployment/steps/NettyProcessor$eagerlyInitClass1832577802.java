/*
 * Calls NettyRecorder.eagerlyInitChannelId on a fresh recorder during startup; no value is read
 * from or put into the startup context.
 */
package io.quarkus.deployment.steps;

public class NettyProcessor$eagerlyInitClass1832577802 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NettyProcessor.eagerlyInitClass");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        new io.quarkus.netty.runtime.NettyRecorder().eagerlyInitChannelId();
    }

    /**
     * Empty; deploy_0 ignores it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
