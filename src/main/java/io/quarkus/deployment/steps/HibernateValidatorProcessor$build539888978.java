/*
 * Builds the validator factory through HibernateValidatorRecorder.initializeValidatorFactory and
 * stores the result under "proxykey314" so later tasks can fetch it. The inputs are two empty
 * sets, two false flags, the shutdown context and two build-time config roots.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build539888978 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // The ShutdownContext is looked up by its class name, so it must be in the context before
        // this task runs.
        context.putValue("proxykey314", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().initializeValidatorFactory(new java.util.HashSet(), new java.util.HashSet(), false, false,
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig,
                io.quarkus.runtime.generated.Config.HibernateValidatorBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
