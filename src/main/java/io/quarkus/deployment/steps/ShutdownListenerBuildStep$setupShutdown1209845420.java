/*
 * Builds a ShutdownRecorder on the runtime ShutdownConfig and gives it a list of shutdown
 * listeners. The list holds a new ShutdownReadinessListener first, then the values under
 * "proxykey71" and "proxykey356", in that order.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {

    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        final io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(shutdownConfig);
        // Capacity 3 fits the three listeners added below. The order they are added is the order
        // handed to setListeners.
        final java.util.ArrayList arrayList = new java.util.ArrayList(3);
        arrayList.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
        arrayList.add(context.getValue("proxykey71"));
        arrayList.add(context.getValue("proxykey356"));
        shutdownRecorder.setListeners(arrayList);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
