/*
 * Builds an HttpSecurityRecorder from the runtime HTTP configuration, wrapped in a RuntimeValue,
 * and the build-time HTTP config. It asks the recorder to set up basic authentication and stores
 * the result under "proxykey43".
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$initBasicAuth1881575400 implements io.quarkus.runtime.StartupTask {

    public HttpSecurityProcessor$initBasicAuth1881575400() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // The runtime config is taken from the field HttpConfiguration_2 of Config.
        final io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        final io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        // The build-time config is passed twice: once to the recorder's constructor and again to
        // setupBasicAuth.
        context.putValue("proxykey43", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(runtimeValue, httpBuildTimeConfig).setupBasicAuth(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
