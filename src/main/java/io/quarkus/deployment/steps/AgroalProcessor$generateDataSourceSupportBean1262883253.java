/*
 * Describes a single data source, "<default>", of kind postgresql with driver
 * org.postgresql.Driver. It wraps that description in a supplier from AgroalRecorder and stores
 * the supplier under "proxykey60" in the startup context.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements io.quarkus.runtime.StartupTask {

    public AgroalProcessor$generateDataSourceSupportBean1262883253() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        final io.quarkus.agroal.runtime.AgroalRecorder agroalRecorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        final io.quarkus.agroal.runtime.DataSourceSupport dataSourceSupport = new io.quarkus.agroal.runtime.DataSourceSupport();
        // With disableSslSupport false, SSL support stays on. With mpMetricsPresent false, metrics
        // are recorded as absent.
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        // The map is keyed by data source name. The key "<default>" matches entry.dataSourceName
        // below, so a lookup by name finds this entry.
        final java.util.HashMap hashMap = new java.util.HashMap();
        final io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        // isDefault true marks this entry as the default data source, alongside its "<default>"
        // name.
        entry.isDefault = true;
        hashMap.put("<default>", entry);
        dataSourceSupport.entries = hashMap;
        // The supplier is built from the fully filled support object, with its entries map already
        // attached.
        context.putValue("proxykey60", agroalRecorder.dataSourceSupportSupplier(dataSourceSupport));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
