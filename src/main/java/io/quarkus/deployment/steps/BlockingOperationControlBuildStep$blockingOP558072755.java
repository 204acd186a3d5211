/*
 * Puts the startup-context value under "proxykey35" into a one-element list and passes the list to
 * BlockingOperationRecorder.control. The call is made only for its effect, and nothing is stored
 * back into the context.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
              final io.quarkus.runtime.BlockingOperationRecorder blockingOperationRecorder = new io.quarkus.runtime.BlockingOperationRecorder();
              // Capacity 1 fits the single element added on the next line.
              final java.util.ArrayList arrayList = new java.util.ArrayList(1);
              arrayList.add(context.getValue("proxykey35"));
              blockingOperationRecorder.control(arrayList);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
