/*
 * Sets up context propagation. configureRuntime gets the executor under "proxykey52" and the
 * shutdown context. Then initializeManagedExecutor takes the same executor, and its result is
 * stored under "proxykey62". The Mutiny startup task reads the same "proxykey52" executor.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
              final io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
              // configureRuntime runs before initializeManagedExecutor. Both read "proxykey52"
              // separately, so each gets the same stored object.
              smallRyeContextPropagationRecorder.configureRuntime(((java.util.concurrent.ExecutorService) context.getValue("proxykey52")), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
              context.putValue("proxykey62", smallRyeContextPropagationRecorder.initializeManagedExecutor(((java.util.concurrent.ExecutorService) context.getValue("proxykey52"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
