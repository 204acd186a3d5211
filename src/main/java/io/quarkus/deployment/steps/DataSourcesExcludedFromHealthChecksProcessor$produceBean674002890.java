/*
 * Turns the build-time data sources config into a health-support value through
 * DataSourcesHealthSupportRecorder. The result is stored under "proxykey45" for other startup
 * tasks.
 */
package io.quarkus.deployment.steps;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements io.quarkus.runtime.StartupTask {

    public DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
              final io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder dataSourcesHealthSupportRecorder = new io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder();
              // The argument is the build-time config, DataSourcesBuildTimeConfig, not the runtime
              // one. The health-support settings made here therefore come only from build-time
              // values.
              context.putValue("proxykey45", dataSourcesHealthSupportRecorder.configureDataSourcesHealthSupport(io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
