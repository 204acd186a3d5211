/*
 * Sets up the Narayana transaction manager from the TransactionManagerConfiguration root. One
 * recorder registers shutdown handling, applies empty default properties and disables the
 * transaction status manager. It then sets the node name, the default timeout and the full config.
 */
package io.quarkus.deployment.steps;

public class NarayanaJtaProcessor$build75739834 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // Read once, so every recorder call below gets the same config object.
        final io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration config = io.quarkus.runtime.generated.Config.TransactionManagerConfiguration;
        final io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();
        recorder.handleShutdown((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), config);
        recorder.setDefaultProperties(new java.util.Properties());
        recorder.disableTransactionStatusManager();
        recorder.setNodeName(config);
        recorder.setDefaultTimeout(config);
        recorder.setConfig(config);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
