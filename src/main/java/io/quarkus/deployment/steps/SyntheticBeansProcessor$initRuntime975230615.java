/*
 * Registers runtime-initialized synthetic beans with ArC. It first turns three RuntimeValue
 * objects from the StartupContext into Suppliers via ArcRecorder.createSupplier and publishes them
 * under new keys. It then reads ten context values, three of them those Suppliers, and puts each
 * into a map keyed by a bean identifier string, which initRuntimeSupplierBeans receives in one
 * call. Several values come from earlier steps, such as the Vert.x instance and event-loop
 * suppliers that VertxCoreProcessor.build stores under proxykey54, proxykey55 and proxykey56, so
 * this step must run after them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(final StartupContext context, final Object[] deps) {
        final ArcRecorder arcRecorder = new ArcRecorder();

        // Each cast to RuntimeValue throws ClassCastException if the stored value has another
        // type. Each Supplier is stored at once (proxykey66 to proxykey338, proxykey69 to
        // proxykey339, proxykey334 to proxykey340) because the map-building code below reads them
        // back by key.
        final Supplier routerSupplier = arcRecorder.createSupplier((RuntimeValue)context.getValue( "proxykey66" )); context.putValue("proxykey338", routerSupplier);
        final Supplier mutinyRouterSupplier = arcRecorder.createSupplier((RuntimeValue)context.getValue( "proxykey69" )); context.putValue("proxykey339", mutinyRouterSupplier);
        final Supplier dynamoDbClientBuilderSupplier = arcRecorder.createSupplier((RuntimeValue)context.getValue( "proxykey334" )); context.putValue("proxykey340", dynamoDbClientBuilderSupplier);

        // Keys are bean identifier strings copied verbatim. Values go in as read, with no cast, so
        // the map mixes the Suppliers created above with objects placed by other steps.
        final Map supplierMap = new HashMap();
        // Reads back the Supplier just published under proxykey340 instead of using the local
        // variable.
        final Object software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey340" );
        supplierMap.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c);

        // The two EventLoopGroup entries, this one from proxykey56 and the later one from
        // proxykey55, are the boss and main suppliers published by VertxCoreProcessor.build.
        final Object io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d = context.getValue( "proxykey56" );
        supplierMap.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d);

        final Object io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey54" );
        supplierMap.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey339" );
        supplierMap.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey62" );
        supplierMap.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey338" );
        supplierMap.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c);

        final Object io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c = context.getValue( "proxykey43" );
        supplierMap.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c);

        // This entry uses a fixed StartupContext key rather than a proxykey and takes whatever is
        // stored as the raw command-line arguments.
        final Object java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707 = context.getValue( "io.quarkus.runtime.StartupContext.raw-command-line-args" );
        supplierMap.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707);

        final Object io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0 = context.getValue( "proxykey55" );
        supplierMap.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0);

        final Object io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb = context.getValue( "proxykey64" );
        supplierMap.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb);

        // Called once, after every entry is in the map, so the recorder sees all ten entries
        // together.
        arcRecorder.initRuntimeSupplierBeans(supplierMap);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
