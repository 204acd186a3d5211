/*
 * Registers statically initialized synthetic beans with ArC. It converts one RuntimeValue from the
 * StartupContext into a Supplier and publishes it under proxykey336. It then gathers three context
 * values, including that Supplier, into a map keyed by bean identifier strings and passes the map
 * to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final ArcRecorder arcRecorder = new ArcRecorder();

        // The value from proxykey45 is cast to RuntimeValue, so a value of another type fails with
        // ClassCastException. The Supplier is stored before the map is built because the map reads
        // it back by key.
        final Supplier dataSourcesHealthSupportSupplier = arcRecorder.createSupplier((RuntimeValue)context.getValue( "proxykey45" )); context.putValue("proxykey336", dataSourcesHealthSupportSupplier);

        // Values enter the map uncast, exactly as earlier steps stored them under proxykey73 and
        // proxykey60.
        final Map supplierMap = new HashMap();
        final Object io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey73" );
        supplierMap.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey60" );
        supplierMap.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey336" );
        supplierMap.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c);

        // Called once with all three entries present.
        arcRecorder.initStaticSupplierBeans(supplierMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
