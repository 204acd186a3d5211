/*
 * Builds the static-resource route handler at runtime init. It wraps the runtime HTTP
 * configuration in a RuntimeValue and passes it, together with the build-time HTTP config, to a
 * StaticResourcesRecorder. It then hands the recorder a fixed set of ten health-ui paths and
 * stores the returned handler in the shared StartupContext under proxykey353.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 runs, so it is in place for the
        // whole of the step's work.
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final HttpConfiguration configuration = Config.HttpConfiguration_2;
        final HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;

        // The recorder takes the runtime configuration wrapped in a RuntimeValue, while the
        // build-time configuration is passed as is.
        RuntimeValue httpConfiguration = new RuntimeValue(configuration);
        StaticResourcesRecorder staticResourcesRecorder = new StaticResourcesRecorder(httpConfiguration, buildTimeConfig);

        // A HashSet keeps each path once; the ten entries below are all distinct, so start
        // receives ten paths.
        final Set knownPaths = new HashSet();
        knownPaths.add("/health-ui/index.html");
        knownPaths.add("/health-ui/jquery.min.js");
        knownPaths.add("/health-ui/settings.png");
        knownPaths.add("/health-ui/logo.png");
        knownPaths.add("/health-ui/favicon.ico");
        knownPaths.add("/health-ui/style.css");
        knownPaths.add("/health-ui/refresh.png");
        knownPaths.add("/health-ui/healthui.js");
        knownPaths.add("/health-ui/bootstrap.min.css");
        knownPaths.add("/health-ui/bootstrap.min.js");
        final Object defaultRouteHandler = staticResourcesRecorder.start(knownPaths);

        // Any step that reads proxykey353 depends on this one having run first.
        context.putValue( "proxykey353", defaultRouteHandler );
    }

    /**
     * Returns a new zero-length array on each call, so deploy_0 always receives an empty deps
     * argument.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
