/*
 * Wraps the runtime banner config in a RuntimeValue and passes it to BannerRecorder. The banner
 * supplier built from fixed text is stored under "proxykey50" in the startup context.
 */
package io.quarkus.deployment.steps;

public class BannerProcessor$recordBanner921118789 implements io.quarkus.runtime.StartupTask {

    public BannerProcessor$recordBanner921118789() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.runtime.BannerRuntimeConfig bannerConfig = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        // BannerRecorder is given the config wrapped in a RuntimeValue, not the config object
        // itself.
        final io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(bannerConfig);
        // The banner text is four lines joined with "\n". Its backslashes are doubled as Java
        // escapes, so any edit to the text needs the same escaping.
        context.putValue("proxykey50", new io.quarkus.runtime.BannerRecorder(runtimeValue).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n" +
                " --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n" +
                " -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n" +
                "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
