/*
 * Configures Mutiny's infrastructure with three values: the executor under "proxykey52", the
 * shutdown context, and the thread context handler under "proxykey31". Nothing is stored back into
 * the startup context.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

    public MutinyProcessor$runtimeInit866247078() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.mutiny.runtime.MutinyInfrastructure mutinyInfrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // Each value is cast to the type the method expects. A stored value of another type throws
        // ClassCastException, while a null value passes through.
        mutinyInfrastructure.configureMutinyInfrastructure(((java.util.concurrent.ExecutorService) context.getValue("proxykey52")),
                 (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                 (org.jboss.threads.ContextHandler) context.getValue("proxykey31"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
