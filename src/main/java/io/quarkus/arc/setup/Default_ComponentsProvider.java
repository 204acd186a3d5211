/*
 * Builds the ArC Components object for this application. getComponents creates the bean objects
 * and keys them in a HashMap by opaque string ids. It then adds observers, one context, a set of
 * qualifier names and two empty maps, and passes all of them to the Components constructor. The
 * four addBeans methods must run in their fixed order, because many entries are wired by reading
 * ids that an earlier method, or an earlier line, has already put. The static addRemovedBeans
 * methods append RemovedBeanImpl records to a caller's list. They resolve the records' types
 * through a caller-owned map, which they all read and fill as a shared cache.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_ArcAnnotationLiteral;
import io.quarkus.narayana.jta.runtime.context.TransactionContext;
import io.smallrye.health.api.Wellness_ArcAnnotationLiteral;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;
import org.galrarel.quarkus.providers.WithInitializedRepository_ArcAnnotationLiteral;

/**
 * The class has no fields, so all state lives in locals of getComponents or in the list and map
 * passed to the static methods. Two calls to getComponents therefore build two independent sets of
 * bean, observer and context objects, with nothing shared between them.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Works in a fixed sequence: beans first, then observers, because addObservers1 reads bean ids
     * such as the Cassandra client starter put by addBeans4. After that come the context list, the
     * removed-bean object, the qualifier names and the two empty maps. Nothing here catches
     * exceptions, so a bean constructor that throws in any batch aborts the whole call and no
     * Components is returned.
     */
    @Override
    public Components getComponents() {
        // A HashMap keyed by id string. A second put with the same id would silently replace the
        // earlier bean. Its iteration order is not insertion order, so nothing that later walks
        // the values can rely on the order in which beans were added.
        Map<String, InjectableBean<?>> injectableBeans = new HashMap<>();
        // The four calls must run in this order. For example, addBeans2 builds the PersistProvider
        // bean from ids put by addBeans1 (version store config and store config) and by its own
        // body (server config). Running addBeans2 first would make those lookups return null and
        // pass null Suppliers to the constructor.
        addBeans1(injectableBeans);
        addBeans2(injectableBeans);
        addBeans3(injectableBeans);
        addBeans4(injectableBeans);
        // Raw, untyped list. addObservers1 adds five observer objects to it, and two of them are
        // built from beans already in the map, so this step must follow every addBeans call.
        List observers = new ArrayList<>();
        // Receives the filled bean map so it can look up the beans its observers are built from.
        // It only reads the map and only adds to the list.
        addObservers1(injectableBeans, observers);
        List contexts = new ArrayList<>();
        // The only context registered here is a fresh TransactionContext. No bean in the map is
        // consulted to create it.
        contexts.add(new TransactionContext());
        // Passed to Components empty: nothing in this method adds interceptor binding entries, so
        // the map holds zero entries at the call.
        Map transitiveInterceptorBindings = new HashMap<>();
        // values() returns a live view backed by injectableBeans, not a copy. No put happens after
        // this line, so the view and the map content stay identical when Components receives them.
        final Collection<InjectableBean<?>> beans = injectableBeans.values();
        // A new DefaultComponentsProviderFunctionClosure is made on each call and passed in the
        // removed-bean argument position. Unlike the other arguments, it is an object of its own
        // class rather than a list or map built here.
        DefaultComponentsProviderFunctionClosure removedBeans = new DefaultComponentsProviderFunctionClosure();
        // Fully qualified annotation names, kept as plain strings rather than Class objects, so
        // this step loads none of these annotation types. The set holds thirty distinct names. A
        // HashSet ignores a repeated add, so listing a name twice would not change that count.
        Set<String> qualifiers = new HashSet<>();
        qualifiers.add("org.eclipse.microprofile.health.Liveness");
        qualifiers.add("javax.enterprise.inject.Intercepted");
        qualifiers.add("org.galrarel.quarkus.providers.StoreType");
        qualifiers.add("javax.enterprise.context.BeforeDestroyed");
        qualifiers.add("io.quarkus.mongodb.MongoClientName");
        qualifiers.add("io.smallrye.context.api.NamedInstance");
        qualifiers.add("io.smallrye.health.api.Wellness");
        qualifiers.add("io.quarkus.arc.All");
        qualifiers.add("io.quarkus.netty.BossEventLoopGroup");
        qualifiers.add("javax.inject.Named");
        qualifiers.add("javax.enterprise.inject.Any");
        qualifiers.add("com.datastax.oss.quarkus.runtime.api.mapper.QuarkusGeneratedDaoBean");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperties");
        qualifiers.add("io.quarkus.arc.impl.Identified");
        qualifiers.add("com.datastax.oss.quarkus.runtime.api.mapper.QuarkusGeneratedMapperBean");
        qualifiers.add("org.eclipse.microprofile.health.Startup");
        qualifiers.add("javax.enterprise.inject.Default");
        qualifiers.add("javax.enterprise.context.Destroyed");
        qualifiers.add("org.galrarel.quarkus.providers.WithInitializedRepository");
        qualifiers.add("io.quarkus.agroal.runtime.JdbcDriver");
        qualifiers.add("io.smallrye.health.api.HealthGroup");
        qualifiers.add("io.quarkus.netty.MainEventLoopGroup");
        qualifiers.add("io.quarkus.picocli.runtime.annotations.TopCommand");
        qualifiers.add("io.quarkus.arc.log.LoggerName");
        qualifiers.add("io.quarkus.runtime.annotations.CommandLineArguments");
        qualifiers.add("org.eclipse.microprofile.health.Readiness");
        qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperty");
        qualifiers.add("io.smallrye.common.annotation.Identifier");
        qualifiers.add("io.quarkus.agroal.DataSource");
        qualifiers.add("javax.enterprise.context.Initialized");
        // Also passed empty: no qualifier has nonbinding members registered in this method.
        Map qualifierNonbindingMembers = new HashMap<>();
        // Arguments go in this order: bean values view, observers, contexts, interceptor bindings,
        // removed-bean object, nonbinding members, qualifier names. Several arguments are raw Map
        // or List types, so swapping two of them would still compile; the order has to be kept by
        // hand to match the constructor.
        return new Components(beans, observers, contexts, transitiveInterceptorBindings, removedBeans,
                qualifierNonbindingMembers, qualifiers);
    }

    /**
     * First batch: mostly beans built with no arguments, such as config holders and producer
     * classes, plus three producer-method beans whose declaring bean is put earlier in this same
     * method. Order inside the method matters too: each get here reads an id that a put above it
     * has already stored, and reading it before that put would return null.
     */
    private void addBeans1(Map<String, InjectableBean<?>> beans) {
        // Keys are opaque id strings, and other methods refer to a bean only by repeating the same
        // string. Changing a key here means changing every get that copies it; otherwise those
        // gets return null.
        beans.put("1b00800ef39cf48c10290df117e8e81714195f56", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_Bean());
        beans.put("bc48b056af951a0abdd49d13916ee8eee297ecd1", new org.galrarel.quarkus.providers.RepositoryIdProvider_Bean());
        // This Rocks config bean takes no arguments and is read back only by the Rocks backend
        // builder in addBeans3, so it must be in the map before that batch runs.
        beans.put("b47f5ca4e34132ccbdc120aa234094324b7ab895", new org.galrarel.quarkus.config.QuarkusRocksConfig_b47f5ca4e34132ccbdc120aa234094324b7ab895_Synthetic_Bean());
        beans.put("ccb7392806894a1dca42c22f1a058e26b185105b", new io.quarkus.arc.generator.Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean());
        beans.put("6b21d1e30f15f951cdc455b1609f429cd8c58694", new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean());
        beans.put("7b91c7b8f1e51d42737426730fbdfe1288666f0d", new io.quarkus.mongodb.runtime.MongoClientSupport_7b91c7b8f1e51d42737426730fbdfe1288666f0d_Synthetic_Bean());
        // Must be put before the RocksDbSource bean further down in this method, which reads it
        // back by this same id as its only dependency.
        beans.put("4142393518624ea26c7b3fc30e10cbb5929d9d44", new org.galrarel.quarkus.config.VersionStoreConfig_RocksVersionStoreConfig_4142393518624ea26c7b3fc30e10cbb5929d9d44_Synthetic_Bean());
        beans.put("a632e6de2e8613ea91f8732063339ce8b38d82ae", new io.quarkiverse.googlecloudservices.common.GcpConfigHolder_Bean());
        beans.put("36d4c5884781866a4ec4feb02e935ba38851be66", new org.galrarel.quarkus.config.QuarkusBigTableConfig_36d4c5884781866a4ec4feb02e935ba38851be66_Synthetic_Bean());
        beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
        beans.put("3449be42e1180a2e7cb1cb54b5217fa1fb279532", new io.quarkus.agroal.runtime.DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean());
        beans.put("60ba67f3db9b538c30be3d9ca53989c72ac1bd33", new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean());
        beans.put("eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f", new io.quarkus.picocli.runtime.PicocliConfiguration_eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f_Synthetic_Bean());
        beans.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new io.quarkus.vertx.runtime.VertxProducer_Bean());
        beans.put("72d7d2852c750b58c96ea5dde5a70c12ed6c6969", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer_Bean());
        beans.put("c87e717675ab73d1dd2ca4397b1b6f01a5795e20", new org.galrarel.quarkus.config.QuarkusJdbcConfig_c87e717675ab73d1dd2ca4397b1b6f01a5795e20_Synthetic_Bean());
        // The version store config id is among the most-read keys. addBeans2, addBeans3 and
        // addBeans4 look it up for the persist provider, the database adapter provider and every
        // command bean, each time into a new local that points at this one object.
        beans.put("c297cc4835a0ae974b949329e39e8c303b977505", new org.galrarel.quarkus.config.VersionStoreConfig_c297cc4835a0ae974b949329e39e8c303b977505_Synthetic_Bean());
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        beans.put("ab79afc4ad97772ce49e413950024dd938b00b2d", new org.galrarel.quarkus.providers.InmemoryStoreProvider_Bean());
        beans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new io.smallrye.config.inject.ConfigProducer_Bean());
        // Reads back the bean put a few lines above under the same id. Because this get follows
        // that put, it returns that exact object rather than null.
        io.quarkus.arc.InjectableBean rocksVersionStoreConfigBean = beans.get("4142393518624ea26c7b3fc30e10cbb5929d9d44");
        // The RocksDB source bean receives the config bean as its only dependency, cast to
        // Supplier. Casting a raw InjectableBean reference to Supplier is checked at runtime, so
        // an object that did not implement Supplier would fail right here with a
        // ClassCastException.
        beans.put("ca5f080f929112f9691786915c0757f31bf3a018", new org.galrarel.quarkus.providers.RocksDbSource_Bean((Supplier) rocksVersionStoreConfigBean));
        beans.put("fa3c93b34fb46d2a4dd3a39b8d193f703f0fc7bf", new org.galrarel.quarkus.config.QuarkusStoreConfig_fa3c93b34fb46d2a4dd3a39b8d193f703f0fc7bf_Synthetic_Bean());
        beans.put("41e25610b90aeae28fec589a317b141f557bc7e2", new com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig_41e25610b90aeae28fec589a317b141f557bc7e2_Synthetic_Bean());
        // The picocliFactory producer-method bean is built from its declaring producer bean, put
        // at the top of this method, so that bean must be in the map first. The same producer bean
        // is read again in addBeans2 for the picocliCommandLine producer method.
        io.quarkus.arc.InjectableBean picocliCommandLineProducerBean = beans.get("1b00800ef39cf48c10290df117e8e81714195f56");
        beans.put("1ac0c315e9953b7f038e8191a12683898c0cd41c", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean((Supplier) picocliCommandLineProducerBean));
        // ValidatorProvider is put with no arguments. In addBeans4 it is read back and wrapped by
        // the validator factory producer-method bean.
        beans.put("2add03542ce385de9ae43b9b37d1137370f8aaf2", new io.quarkus.hibernate.validator.runtime.ValidatorProvider_Bean());
        beans.put("60089d3f6a93dbf0908268a89d9ffe4d51e97e57", new io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration_60089d3f6a93dbf0908268a89d9ffe4d51e97e57_Synthetic_Bean());
        beans.put("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31", new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean());
        // Same pattern for the in-memory store: the producer-method bean wraps the
        // InmemoryStoreProvider bean put earlier in this method. addBeans3 later reads the new id
        // to build the in-memory database adapter builder.
        io.quarkus.arc.InjectableBean inmemoryStoreProviderBean = beans.get("ab79afc4ad97772ce49e413950024dd938b00b2d");
        beans.put("c02dd312c1da53b99b418167df1268905f9f3c30", new org.galrarel.quarkus.providers.InmemoryStoreProvider_ProducerMethod_inmemoryStore_8ec2794e4e8c8212ce49acf0badb56a1243fc648_Bean((Supplier) inmemoryStoreProviderBean));
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean());
        // The DynamoDB client producer comes last in this batch. addBeans2 reads it for the client
        // producer-method bean, and addBeans4 reads it for the async client producer-method bean.
        beans.put("25d9bced390e62c3cd978e976a211158555d422f", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_Bean());
    }

    /**
     * Second batch, where most entries depend on others: it reads ids from addBeans1 and from
     * earlier lines of its own body. Several locals look up the same id more than once; the server
     * config id, for example, is read three times here. Each get returns the same stored object,
     * so those locals are aliases, not separate instances.
     */
    private void addBeans2(Map<String, InjectableBean<?>> beans) {
        // Has to be put before the CQL session stage producer below, which reads it as the last of
        // its three dependencies.
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        beans.put("769bda95e5569f125eb91bc008b076c20eadbae0", new org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig_769bda95e5569f125eb91bc008b076c20eadbae0_Synthetic_Bean());
        beans.put("644cfbcdf9c6f343806516ad6195202eaf01fa5a", new io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean());
        beans.put("729fd9c1810cab5b8ce1b88df0feccb151f3461e", new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean());
        // The GCP credential producer depends on the config holder from addBeans1. Its own id
        // feeds the googleCredential producer-method bean, which feeds the credential provider
        // producer, which addBeans4 wraps again; the chain is four ids long across three batches.
        io.quarkus.arc.InjectableBean gcpConfigHolderBean = beans.get("a632e6de2e8613ea91f8732063339ce8b38d82ae");
        beans.put("62a582d7eb8c6d88630a97779450503081503b70", new io.quarkiverse.googlecloudservices.common.GcpCredentialProducer_Bean((Supplier) gcpConfigHolderBean));
        beans.put("af92c027c2ee73cb5a9eda77a40bc4f296965f25", new io.agroal.api.AgroalDataSource_af92c027c2ee73cb5a9eda77a40bc4f296965f25_Synthetic_Bean());
        // The persist provider, built later in this method, reads this server config id, so this
        // put must stay above it. The id is read many more times here and in the next two batches,
        // each time paired with the version store config.
        beans.put("96ba6d4aa7a9caa29641090406c92596236b258b", new org.galrarel.quarkus.config.QuarkusServerConfig_96ba6d4aa7a9caa29641090406c92596236b258b_Synthetic_Bean());
        beans.put("e6169e0a353725386a3d60b0c9b8bad5cc194712", new io.quarkus.mongodb.runtime.MongodbConfig_e6169e0a353725386a3d60b0c9b8bad5cc194712_Synthetic_Bean());
        beans.put("68d651706f20e70a2ef6ab7f91b8b356a2116064", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean());
        // The Narayana producers bean was put on the line just above. Reading it back at once is
        // what lets the recovery registry producer below receive a non-null Supplier; its second
        // dependency, the transaction manager configuration, comes from addBeans1.
        io.quarkus.arc.InjectableBean narayanaJtaProducersBean = beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
        io.quarkus.arc.InjectableBean transactionManagerConfigurationBean = beans.get("60089d3f6a93dbf0908268a89d9ffe4d51e97e57");
        beans.put("a8ccd2175e4202cb71a6d46f21d1c74bf8deb77e", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_accdf94fa60fc1dffbabd6096b2a65b69ad4ec66_Bean((Supplier) narayanaJtaProducersBean, (Supplier) transactionManagerConfigurationBean));
        // Three dependencies from two batches: the Cassandra producer and client config come from
        // addBeans1, and the event loop group comes from the top of this method. The resulting CQL
        // session stage bean is read again by the Cassandra backend builder in addBeans3 and by
        // two session producer beans in addBeans4.
        io.quarkus.arc.InjectableBean cassandraClientProducerBean = beans.get("72d7d2852c750b58c96ea5dde5a70c12ed6c6969");
        io.quarkus.arc.InjectableBean cassandraClientConfigBean = beans.get("41e25610b90aeae28fec589a317b141f557bc7e2");
        io.quarkus.arc.InjectableBean eventLoopGroupBean = beans.get("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a");
        beans.put("162e44111bda190146f5702090c9e98f958a05f9", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionStage_e2d1e9b199249c503c2fbdf14450b9333926156b_Bean((Supplier) cassandraClientProducerBean, (Supplier) cassandraClientConfigBean, (Supplier) eventLoopGroupBean));
        // The String config property producer bean built below is shared widely. addBeans3 reads
        // its id for the Mongo adapter builder and the Cassandra backend builder, and addBeans4
        // reads it for the MongoDB and JDBC backend builders.
        io.quarkus.arc.InjectableBean configProducerBean = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean((Supplier) configProducerBean));
        io.quarkus.arc.InjectableBean vertxProducerBean = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        io.quarkus.arc.InjectableBean vertxBean = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("34fb3aad379eaf11b2702022450ef49495a58440", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean((Supplier) vertxProducerBean, (Supplier) vertxBean));
        // The persist provider takes the version store config, store config and server config in
        // that argument order. The server config was put earlier in this same method, so moving
        // that put below here would hand this constructor a null.
        io.quarkus.arc.InjectableBean versionStoreConfigBean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        io.quarkus.arc.InjectableBean storeConfigBean = beans.get("fa3c93b34fb46d2a4dd3a39b8d193f703f0fc7bf");
        io.quarkus.arc.InjectableBean serverConfig_2Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        beans.put("140c5309869ccb949ad121d059d31b62a36ffdea", new org.galrarel.quarkus.providers.PersistProvider_Bean((Supplier) versionStoreConfigBean, (Supplier) storeConfigBean, (Supplier) serverConfig_2Bean));
        // vertx_2Bean reads the same id as vertxBean a few lines above, so both locals point at
        // one Vert.x bean object. The health check factory and the mutiny producer-method bean
        // therefore share it.
        io.quarkus.arc.InjectableBean vertx_2Bean = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("3112ce9aca99565388835244469cf975bcc00e23", new io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean((Supplier) vertx_2Bean));
        io.quarkus.arc.InjectableBean picocliConfigurationBean = beans.get("eed232da5c197cf2e3165ce1f1d6f53f4fd9ec0f");
        // picocliFactoryBean is the producer-method bean from addBeans1, not the producer class
        // bean. The default command line factory depends on it, and the command line producer
        // further down depends on this factory, so the three ids form a chain across two batches.
        io.quarkus.arc.InjectableBean picocliFactoryBean = beans.get("1ac0c315e9953b7f038e8191a12683898c0cd41c");
        beans.put("77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c", new io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory_Bean((Supplier) picocliConfigurationBean, (Supplier) picocliFactoryBean));
        io.quarkus.arc.InjectableBean currentVertxRequestBean = beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        beans.put("829d4c411ba464dc4404d780931853771c3a2740", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean((Supplier) currentVertxRequestBean));
        // The same Narayana producers id is read four times in this method under different locals.
        // The transaction manager, synchronization registry and user transaction producer-method
        // beans, like the recovery registry, all wrap that one object.
        io.quarkus.arc.InjectableBean narayanaJtaProducersBean_2 = beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
        beans.put("750eed7a55011edd2564a490854e0988303b312d", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionManager_9989455b3b53ac81c17ca945c636473b7202fe4e_Bean((Supplier) narayanaJtaProducersBean_2));
        io.quarkus.arc.InjectableBean versionStoreConfig_2Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        io.quarkus.arc.InjectableBean serverConfig_3Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        beans.put("abdff85cc6a5a4e381953a85c93d45a72a2a6ed3", new org.galrarel.quarkus.providers.DatabaseAdapterProvider_Bean((Supplier) versionStoreConfig_2Bean, (Supplier) serverConfig_3Bean));
        io.quarkus.arc.InjectableBean dynamodbClientProducerBean = beans.get("25d9bced390e62c3cd978e976a211158555d422f");
        beans.put("d26d0b7526dcf91b50a94d934f12455f42cc6f82", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_ProducerMethod_client_15a968126f29bfeefe628e806398394e57fc3411_Bean((Supplier) dynamodbClientProducerBean));
        io.quarkus.arc.InjectableBean gcpCredentialProducerBean = beans.get("62a582d7eb8c6d88630a97779450503081503b70");
        beans.put("239e41791042ba528ab59b61e95ca852c240a5ba", new io.quarkiverse.googlecloudservices.common.GcpCredentialProducer_ProducerMethod_googleCredential_f50c1039bd62c63834aaa61a686a2c22210490cc_Bean((Supplier) gcpCredentialProducerBean));
        // The RocksDB instance producer wraps the RocksDbSource bean from addBeans1, which itself
        // wraps the Rocks version store config. addBeans3 reads this instance id to build the
        // Rocks database adapter builder.
        io.quarkus.arc.InjectableBean rocksDbSourceBean = beans.get("ca5f080f929112f9691786915c0757f31bf3a018");
        beans.put("e475849c91b5f3f27bb3b77fd391e6b2f5affa1c", new org.galrarel.quarkus.providers.RocksDbSource_ProducerMethod_createRocksDbInstance_0c99a8e3847bdb82d79da35695dae01eb81c0b83_Bean((Supplier) rocksDbSourceBean));
        // The transactional connection provider takes the Agroal data source and the advanced
        // version store config, both put earlier in this method. Its produceConnectionProvider
        // method bean is built further down, and addBeans3 reads that id.
        io.quarkus.arc.InjectableBean agroalDataSourceBean = beans.get("af92c027c2ee73cb5a9eda77a40bc4f296965f25");
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfigBean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        beans.put("7e2510e69ce5b4b358651eeee7ffca794920c3d7", new org.galrarel.quarkus.providers.TransactionalConnectionProvider_Bean((Supplier) agroalDataSourceBean, (Supplier) versionStoreAdvancedConfigBean));
        io.quarkus.arc.InjectableBean narayanaJtaProducersBean_3 = beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
        beans.put("f3ad143a61b9994404628a4fb3bfb368b61e6dc2", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean((Supplier) narayanaJtaProducersBean_3));
        io.quarkus.arc.InjectableBean narayanaJtaProducersBean_4 = beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
        beans.put("1b656f14b7ab973d386de44770ea06bf3c387810", new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_userTransaction_c93608e32f9c017c8aafd0401efc2eb68d35aa4e_Bean((Supplier) narayanaJtaProducersBean_4));
        io.quarkus.arc.InjectableBean googleCredentialBean = beans.get("239e41791042ba528ab59b61e95ca852c240a5ba");
        beans.put("530cb211d40a3366d3bf83e2b3c49fa39e607be3", new io.quarkiverse.googlecloudservices.common.GcpCredentialProviderProducer_Bean((Supplier) googleCredentialBean));
        // The picocli command line producer-method bean needs both the producer class bean from
        // addBeans1 and the factory bean built above. addBeans3 then wraps this new id in the
        // PicocliRunner bean.
        io.quarkus.arc.InjectableBean picocliCommandLineProducer_2Bean = beans.get("1b00800ef39cf48c10290df117e8e81714195f56");
        io.quarkus.arc.InjectableBean picocliCommandLineFactoryBean = beans.get("77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c");
        beans.put("0ac01eee7f52fe74112313d59fe656070eebc420", new io.quarkus.picocli.runtime.PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean((Supplier) picocliCommandLineProducer_2Bean, (Supplier) picocliCommandLineFactoryBean));
        io.quarkus.arc.InjectableBean transactionalConnectionProviderBean = beans.get("7e2510e69ce5b4b358651eeee7ffca794920c3d7");
        beans.put("907d6c9d385fe2e4149c7a1f1bc269271ae0027b", new org.galrarel.quarkus.providers.TransactionalConnectionProvider_ProducerMethod_produceConnectionProvider_1b778c9f179304defdee309cfe9619a9ab664932_Bean((Supplier) transactionalConnectionProviderBean));
        // The command beans follow one shape: a server config plus a version store config, looked
        // up afresh for each bean. This is the first one; addBeans3 repeats the pair for six more
        // and addBeans4 for one. Argument order differs between beans (the persist provider takes
        // server config last), so copy the order from the matching constructor, not from a
        // neighbouring line.
        io.quarkus.arc.InjectableBean serverConfig_4Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_3Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("ae5a37d7730b80f516a065660a988e86dde7ac4b", new org.galrarel.quarkus.cli.NessieInfo_Bean((Supplier) serverConfig_4Bean, (Supplier) versionStoreConfig_3Bean));
        // The health reporter depends on the async health check factory put earlier in this
        // method, and that factory depends on the Vert.x bean from addBeans1. The reporter
        // therefore needs three ids resolved in order.
        io.quarkus.arc.InjectableBean asyncHealthCheckFactoryBean = beans.get("3112ce9aca99565388835244469cf975bcc00e23");
        beans.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe", new io.smallrye.health.SmallRyeHealthReporter_Bean((Supplier) asyncHealthCheckFactoryBean));
    }

    /**
     * Third batch: data sources, backend and adapter builders, command beans and health checks. It
     * relies on producer-method beans from addBeans2, such as the transaction manager, the
     * DynamoDB client and the connection provider, so it must run after that method.
     */
    private void addBeans3(Map<String, InjectableBean<?>> beans) {
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_2Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        io.quarkus.arc.InjectableBean stringConfigPropertyBean = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put("b214107b4f01284f4b9d3e8e430b554dfb962ae2", new org.galrarel.quarkus.providers.MongoDatabaseAdapterBuilder_Bean((Supplier) versionStoreAdvancedConfig_2Bean, (Supplier) stringConfigPropertyBean));
        // Nine dependencies, all read before the single put: data source build-time and runtime
        // configs, JDBC build-time and runtime configs, the transaction manager configuration, the
        // transaction manager, the recovery registry, the synchronization registry and data source
        // support. Their order in the constructor call is positional, and every argument has the
        // raw Supplier type, so a swap would still compile.
        io.quarkus.arc.InjectableBean dataSourcesBuildTimeConfigBean = beans.get("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31");
        io.quarkus.arc.InjectableBean dataSourcesRuntimeConfigBean = beans.get("60ba67f3db9b538c30be3d9ca53989c72ac1bd33");
        io.quarkus.arc.InjectableBean jdbcBuildTimeConfigBean = beans.get("729fd9c1810cab5b8ce1b88df0feccb151f3461e");
        io.quarkus.arc.InjectableBean jdbcRuntimeConfigBean = beans.get("6b21d1e30f15f951cdc455b1609f429cd8c58694");
        io.quarkus.arc.InjectableBean transactionManagerConfigurationBean = beans.get("60089d3f6a93dbf0908268a89d9ffe4d51e97e57");
        io.quarkus.arc.InjectableBean transactionManagerBean = beans.get("750eed7a55011edd2564a490854e0988303b312d");
        io.quarkus.arc.InjectableBean xaResourceRecoveryRegistryBean = beans.get("a8ccd2175e4202cb71a6d46f21d1c74bf8deb77e");
        io.quarkus.arc.InjectableBean transactionSynchronizationRegistryBean = beans.get("f3ad143a61b9994404628a4fb3bfb368b61e6dc2");
        io.quarkus.arc.InjectableBean dataSourceSupportBean = beans.get("3449be42e1180a2e7cb1cb54b5217fa1fb279532");
        beans.put("d65868a33e36b4fe7804d415ab1807c8b22893c5", new io.quarkus.agroal.runtime.DataSources_Bean((Supplier) dataSourcesBuildTimeConfigBean, (Supplier) dataSourcesRuntimeConfigBean, (Supplier) jdbcBuildTimeConfigBean, (Supplier) jdbcRuntimeConfigBean, (Supplier) transactionManagerConfigurationBean, (Supplier) transactionManagerBean, (Supplier) xaResourceRecoveryRegistryBean, (Supplier) transactionSynchronizationRegistryBean, (Supplier) dataSourceSupportBean));
        // Several beans in this batch take no arguments and read no map entry, so their position
        // within the batch is free. Only beans that call get have order constraints.
        beans.put("b3869ffbfd42df681fbed4285aa8a0a699c696be", new io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_Bean());
        beans.put("8b42262077dd14a73d91afd3141de4214ba3c78c", new picocli.CommandLine_HelpCommand_Bean());
        beans.put("2374bbf4d088439dd893b3c768d23985045ad1b3", new com.datastax.oss.quarkus.runtime.internal.health.CassandraAsyncHealthCheck_Bean());
        io.quarkus.arc.InjectableBean serverConfig_5Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_4Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("0f302a94366bcda45ca3b7f21f55afd73c957f01", new org.galrarel.quarkus.cli.CheckContent_Bean((Supplier) serverConfig_5Bean, (Supplier) versionStoreConfig_4Bean));
        io.quarkus.arc.InjectableBean serverConfig_6Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_5Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("b1293db84ef114b02b19ee332620a478315a4807", new org.galrarel.quarkus.cli.EraseRepository_Bean((Supplier) serverConfig_6Bean, (Supplier) versionStoreConfig_5Bean));
        beans.put("d92a35a56568f3e746a5f1a582f0c4c619561bb7", new io.quarkus.agroal.runtime.health.DataSourceHealthCheck_Bean());
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_3Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        // inmemoryStoreBean is the producer-method bean from addBeans1, so the adapter builder
        // depends on the store produced by that method, not on the provider class bean itself.
        io.quarkus.arc.InjectableBean inmemoryStoreBean = beans.get("c02dd312c1da53b99b418167df1268905f9f3c30");
        beans.put("91a8a7e6445dadef725f95fa2bb9b7e999ca4beb", new org.galrarel.quarkus.providers.InmemoryDatabaseAdapterBuilder_Bean((Supplier) versionStoreAdvancedConfig_3Bean, (Supplier) inmemoryStoreBean));
        io.quarkus.arc.InjectableBean serverConfig_7Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_6Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("9be08f505f44ed8801c043c2dd759d7b39dbfb84", new org.galrarel.quarkus.cli.ExportRepository_Bean((Supplier) serverConfig_7Bean, (Supplier) versionStoreConfig_6Bean));
        beans.put("60c775d4342f68532d73372eca73362c48bb096e", new io.quarkus.mongodb.health.MongoHealthCheck_Bean());
        // Reads the client producer-method bean put in addBeans2; the _2 suffix only tells this
        // local apart from the one used there. This batch reads the same id once more for the
        // Dynamo database adapter builder.
        io.quarkus.arc.InjectableBean dynamodbClientBean_2 = beans.get("d26d0b7526dcf91b50a94d934f12455f42cc6f82");
        beans.put("78729e560883085c241725c9cea5ae2b98f65fc7", new org.galrarel.quarkus.providers.DynamoDBBackendBuilder_Bean((Supplier) dynamodbClientBean_2));
        io.quarkus.arc.InjectableBean serverConfig_8Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_7Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("69586d552459b7b1f557cb769c918fcb225fe447", new org.galrarel.quarkus.cli.ContentInfo_Bean((Supplier) serverConfig_8Bean, (Supplier) versionStoreConfig_7Bean));
        io.quarkus.arc.InjectableBean serverConfig_9Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_8Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("f6b896f9647def42a7dc50505952adbd9a434b66", new org.galrarel.quarkus.cli.RepoMaintenance_Bean((Supplier) serverConfig_9Bean, (Supplier) versionStoreConfig_8Bean));
        beans.put("dc556af6933eecea8dee59ba8fa78e8f893c481b", new picocli.AutoComplete_GenerateCompletion_Bean());
        // Reads the Rocks config bean from addBeans1 directly. The Rocks adapter builder further
        // down depends on the RocksDB instance producer chain instead.
        io.quarkus.arc.InjectableBean rocksConfigBean_2 = beans.get("b47f5ca4e34132ccbdc120aa234094324b7ab895");
        beans.put("ff976369762dddd7c928d7b430ab3edff92e9272", new org.galrarel.quarkus.providers.RocksDBBackendBuilder_Bean((Supplier) rocksConfigBean_2));
        io.quarkus.arc.InjectableBean picocliCommandLineBean = beans.get("0ac01eee7f52fe74112313d59fe656070eebc420");
        beans.put("8f32cf90528080349ad40145ca615a1937c9fed4", new io.quarkus.picocli.runtime.PicocliRunner_Bean((Supplier) picocliCommandLineBean));
        // durationBean and duration_2Bean read the same id, so the Cassandra backend builder
        // receives one Duration bean object in both its second and third argument positions. Its
        // fourth argument is the String config property bean from addBeans2.
        io.quarkus.arc.InjectableBean cqlSessionStageBean = beans.get("162e44111bda190146f5702090c9e98f958a05f9");
        io.quarkus.arc.InjectableBean durationBean = beans.get("ccb7392806894a1dca42c22f1a058e26b185105b");
        io.quarkus.arc.InjectableBean duration_2Bean = beans.get("ccb7392806894a1dca42c22f1a058e26b185105b");
        io.quarkus.arc.InjectableBean stringConfigProperty_2Bean = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put("63bf19ab78ae5e994ff295c3440f11170bd7aa32", new org.galrarel.quarkus.providers.CassandraBackendBuilder_Bean((Supplier) cqlSessionStageBean, (Supplier) durationBean, (Supplier) duration_2Bean, (Supplier) stringConfigProperty_2Bean));
        io.quarkus.arc.InjectableBean quarkusBigTableConfigBean = beans.get("36d4c5884781866a4ec4feb02e935ba38851be66");
        beans.put("8a49e2d8d300a340e299b04c93bf528d678d79d6", new org.galrarel.quarkus.providers.BigTableBackendBuilder_Bean((Supplier) quarkusBigTableConfigBean));
        beans.put("cc1c765ec6aa262d0beaff712baccc74b44c139a", new io.smallrye.context.jta.context.propagation.JtaContextProvider_LifecycleManager_Bean());
        beans.put("9f03b04995411bbae12d459c5509c617135a770f", new picocli.AutoComplete_App_Bean());
        // The request-scoped transaction bean combines three Narayana ids: the user transaction
        // and transaction manager producer-method beans from addBeans2, and the manager
        // configuration from addBeans1.
        io.quarkus.arc.InjectableBean userTransactionBean = beans.get("1b656f14b7ab973d386de44770ea06bf3c387810");
        io.quarkus.arc.InjectableBean transactionManager_2Bean = beans.get("750eed7a55011edd2564a490854e0988303b312d");
        io.quarkus.arc.InjectableBean transactionManagerConfiguration_2Bean = beans.get("60089d3f6a93dbf0908268a89d9ffe4d51e97e57");
        beans.put("7d57855ca3aaadbd5e83d07d4f4cd98fe6207f7d", new io.quarkus.narayana.jta.RequestScopedTransaction_Bean((Supplier) userTransactionBean, (Supplier) transactionManager_2Bean, (Supplier) transactionManagerConfiguration_2Bean));
        // Five adapter builders in this batch share the advanced version store config id, each
        // read into a new local. They differ only in the second dependency: the String config
        // property, the in-memory store, the connection provider, the DynamoDB client or the
        // RocksDB instance.
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_4Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        io.quarkus.arc.InjectableBean connectionProviderBean = beans.get("907d6c9d385fe2e4149c7a1f1bc269271ae0027b");
        beans.put("7a156d75fb1cb9f2db0998c017b11296dc3eb65a", new org.galrarel.quarkus.providers.TransactionalDatabaseAdapterBuilder_Bean((Supplier) versionStoreAdvancedConfig_4Bean, (Supplier) connectionProviderBean));
        beans.put("aa30ef00a32eb06aa28218d44282787c08452fd0", new io.smallrye.health.registry.HealthRegistries_Bean());
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_5Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        io.quarkus.arc.InjectableBean dynamodbClientBean_3 = beans.get("d26d0b7526dcf91b50a94d934f12455f42cc6f82");
        beans.put("13cb27f1a96469408e8f59d936a8de075333ca39", new org.galrarel.quarkus.providers.DynamoDatabaseAdapterBuilder_Bean((Supplier) versionStoreAdvancedConfig_5Bean, (Supplier) dynamodbClientBean_3));
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_6Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        io.quarkus.arc.InjectableBean rocksDbInstanceBean = beans.get("e475849c91b5f3f27bb3b77fd391e6b2f5affa1c");
        beans.put("4a51fecaa3e149735519f176a6dc94a42b44e590", new org.galrarel.quarkus.providers.RocksDatabaseAdapterBuilder_Bean((Supplier) versionStoreAdvancedConfig_6Bean, (Supplier) rocksDbInstanceBean));
        beans.put("4a48356d9f6ddfbd6c7128734fd2cdfe39be2e8d", new io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean());
        beans.put("acf48bbccc2899943f360cd3a5122cb9de16320f", new org.galrarel.quarkus.providers.InmemoryBackendBuilder_Bean());
        beans.put("2a140ffcf73f5c4f660fb57fb1539bafc21d51c1", new io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper_Bean());
        io.quarkus.arc.InjectableBean serverConfig_10Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_9Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("d3bd0c76e482d3429926b6fa295791b6a2054e26", new org.galrarel.quarkus.cli.ImportRepository_Bean((Supplier) serverConfig_10Bean, (Supplier) versionStoreConfig_9Bean));
    }

    /**
     * Last batch of beans: backend builders, Cassandra and Mongo clients, request and event bus
     * producers, persist producers and five synthetic beans. It reads ids from all three earlier
     * batches. It ends with no-argument synthetic beans whose ids no get in this class reads.
     */
    private void addBeans4(Map<String, InjectableBean<?>> beans) {
        io.quarkus.arc.InjectableBean stringConfigProperty_3Bean = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put("a771e1fb5ab79e82dac94ea3e94f0fb8d677c8a1", new org.galrarel.quarkus.providers.MongoDBBackendBuilder_Bean((Supplier) stringConfigProperty_3Bean));
        // The JDBC backend builder takes the JDBC config from addBeans1, the Agroal data source
        // from addBeans2 and the String config property. agroalDataSourceBean_2 is the same object
        // the transactional connection provider received.
        io.quarkus.arc.InjectableBean quarkusJdbcConfigBean = beans.get("c87e717675ab73d1dd2ca4397b1b6f01a5795e20");
        io.quarkus.arc.InjectableBean agroalDataSourceBean_2 = beans.get("af92c027c2ee73cb5a9eda77a40bc4f296965f25");
        io.quarkus.arc.InjectableBean stringConfigProperty_4Bean = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put("f7a1a5399d554807d4d572889bb0cf333dbb36d5", new org.galrarel.quarkus.providers.JdbcBackendBuilder_Bean((Supplier) quarkusJdbcConfigBean, (Supplier) agroalDataSourceBean_2, (Supplier) stringConfigProperty_4Bean));
        io.quarkus.arc.InjectableBean serverConfig_11Bean = beans.get("96ba6d4aa7a9caa29641090406c92596236b258b");
        io.quarkus.arc.InjectableBean versionStoreConfig_10Bean = beans.get("c297cc4835a0ae974b949329e39e8c303b977505");
        beans.put("676ece5e210251d731791d853910213ddb3edaf0", new org.galrarel.quarkus.cli.NessieCli_Bean((Supplier) serverConfig_11Bean, (Supplier) versionStoreConfig_10Bean));
        // The Cassandra client starter is put here, and only addObservers1 reads it back, for its
        // onStartup observer. That read is why observers have to be added after this batch.
        io.quarkus.arc.InjectableBean cassandraClientConfigBean_2 = beans.get("41e25610b90aeae28fec589a317b141f557bc7e2");
        beans.put("4cac75b4e94dde033487f07a65526dbbbeb097c7", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientStarter_Bean((Supplier) cassandraClientConfigBean_2));
        // The Mongo clients bean needs the Mongo config from addBeans2 and the client support bean
        // from addBeans1.
        io.quarkus.arc.InjectableBean mongodbConfigBean = beans.get("e6169e0a353725386a3d60b0c9b8bad5cc194712");
        io.quarkus.arc.InjectableBean mongoClientSupportBean = beans.get("7b91c7b8f1e51d42737426730fbdfe1288666f0d");
        beans.put("3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa", new io.quarkus.mongodb.runtime.MongoClients_Bean((Supplier) mongodbConfigBean, (Supplier) mongoClientSupportBean));
        // The CQL session producer repeats the Cassandra producer and config lookups made for the
        // session stage in addBeans2 and adds that stage as a dependency. The Uni variant below
        // reads the same producer and stage ids again, so both session beans depend on one stage
        // bean.
        io.quarkus.arc.InjectableBean cassandraClientProducer_2Bean = beans.get("72d7d2852c750b58c96ea5dde5a70c12ed6c6969");
        io.quarkus.arc.InjectableBean cqlSessionStage_2Bean = beans.get("162e44111bda190146f5702090c9e98f958a05f9");
        io.quarkus.arc.InjectableBean cassandraClientConfig_2Bean = beans.get("41e25610b90aeae28fec589a317b141f557bc7e2");
        beans.put("aa830b9dca87273fd2ea41814c3f1c18f8947bfd", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSession_d749a4fc8d42ea314b7477f48ceaf21679806f3b_Bean((Supplier) cassandraClientProducer_2Bean, (Supplier) cqlSessionStage_2Bean, (Supplier) cassandraClientConfig_2Bean));
        // The current request producer depends on the routing context producer-method bean built
        // in addBeans2 from CurrentVertxRequest, giving a chain of three ids.
        io.quarkus.arc.InjectableBean currentRequestProducerBean = beans.get("644cfbcdf9c6f343806516ad6195202eaf01fa5a");
        io.quarkus.arc.InjectableBean routingContextBean = beans.get("829d4c411ba464dc4404d780931853771c3a2740");
        beans.put("5ea0317f2bd96a0e9f9335d13aa02e9331c18eeb", new io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean((Supplier) currentRequestProducerBean, (Supplier) routingContextBean));
        io.quarkus.arc.InjectableBean cassandraClientProducer_3Bean = beans.get("72d7d2852c750b58c96ea5dde5a70c12ed6c6969");
        io.quarkus.arc.InjectableBean cqlSessionStage_3Bean = beans.get("162e44111bda190146f5702090c9e98f958a05f9");
        beans.put("3117fa190128cd53e0733f8435952101754eaec0", new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientProducer_ProducerMethod_produceQuarkusCqlSessionUni_83ec9f02d3ef353bca2ae0852ad5bb4f13147342_Bean((Supplier) cassandraClientProducer_3Bean, (Supplier) cqlSessionStage_3Bean));
        // Builds the produceDatabaseAdapter method bean from the database adapter provider put in
        // addBeans2. The _2 suffix on the local does not denote a second instance.
        io.quarkus.arc.InjectableBean databaseAdapterProviderBean_2 = beans.get("abdff85cc6a5a4e381953a85c93d45a72a2a6ed3");
        beans.put("a7c4d3dfc2c9b6d70870898852e1359cd94c46e3", new org.galrarel.quarkus.providers.DatabaseAdapterProvider_ProducerMethod_produceDatabaseAdapter_861dc235bbbb00d97320ef20bf590db1bf17405d_Bean((Supplier) databaseAdapterProviderBean_2));
        io.quarkus.arc.InjectableBean contextPropagationProviderBean = beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        beans.put("aae49735de9751589ef161fe3527821f203be213", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean((Supplier) contextPropagationProviderBean));
        // The mutiny event bus bean depends on the mutiny Vert.x producer-method bean from
        // addBeans2. The plain event bus bean below depends on the Vert.x synthetic bean instead,
        // and both also take the Vert.x producer bean.
        io.quarkus.arc.InjectableBean vertxProducer_2Bean = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        io.quarkus.arc.InjectableBean mutinyBean = beans.get("34fb3aad379eaf11b2702022450ef49495a58440");
        beans.put("10f2575aaf9feaed9befd21496022a99c743946b", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean((Supplier) vertxProducer_2Bean, (Supplier) mutinyBean));
        io.quarkus.arc.InjectableBean gcpCredentialProviderProducerBean = beans.get("530cb211d40a3366d3bf83e2b3c49fa39e607be3");
        beans.put("9de288b6ebdc301703e59b27a371ac057eca0136", new io.quarkiverse.googlecloudservices.common.GcpCredentialProviderProducer_ProducerMethod_credentialsProvider_abe8bf3c4ebcd17b0d881affca2ad457f73a8974_Bean((Supplier) gcpCredentialProviderProducerBean));
        // The repository id producer takes its provider bean, the store config and the advanced
        // version store config. The first two were put in addBeans1 and the last in addBeans2.
        io.quarkus.arc.InjectableBean repositoryIdProviderBean = beans.get("bc48b056af951a0abdd49d13916ee8eee297ecd1");
        io.quarkus.arc.InjectableBean storeConfig_2Bean = beans.get("fa3c93b34fb46d2a4dd3a39b8d193f703f0fc7bf");
        io.quarkus.arc.InjectableBean versionStoreAdvancedConfig_7Bean = beans.get("769bda95e5569f125eb91bc008b076c20eadbae0");
        beans.put("342c628628909258c422de3c466524d615bc07f8", new org.galrarel.quarkus.providers.RepositoryIdProvider_ProducerMethod_produceRepositoryId_fe1f0c987826c90cdda67f69a3858fa85c2e4d6d_Bean((Supplier) repositoryIdProviderBean, (Supplier) storeConfig_2Bean, (Supplier) versionStoreAdvancedConfig_7Bean));
        io.quarkus.arc.InjectableBean vertxProducer_3Bean = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        io.quarkus.arc.InjectableBean vertx_3Bean = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("6edab999acfb68134b0573a83e11204e293dc7da", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean((Supplier) vertxProducer_3Bean, (Supplier) vertx_3Bean));
        io.quarkus.arc.InjectableBean validatorProviderBean = beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        beans.put("9bc2fc51210d73607c00b3d8a8d12923ecac2229", new io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_factory_ef9572b064b71b58b50bc81e693a801c7c20b551_Bean((Supplier) validatorProviderBean));
        // The persist provider from addBeans2 backs two producer-method beans, produceBackend and
        // producePersist, each read through its own local. Both wrap the same provider object.
        io.quarkus.arc.InjectableBean persistProviderBean_2 = beans.get("140c5309869ccb949ad121d059d31b62a36ffdea");
        beans.put("2509da729a1172b648886df9415aeef30443d189", new org.galrarel.quarkus.providers.PersistProvider_ProducerMethod_produceBackend_daa6710ffe49519d3bd16c008903c2807397370b_Bean((Supplier) persistProviderBean_2));
        io.quarkus.arc.InjectableBean persistProviderBean_3 = beans.get("140c5309869ccb949ad121d059d31b62a36ffdea");
        beans.put("c1ba4af42bdd9e1faaa206163e15fe5c1252c3f6", new org.galrarel.quarkus.providers.PersistProvider_ProducerMethod_producePersist_6a40170b50611fc785ce52dc68975cad64776bac_Bean((Supplier) persistProviderBean_3));
        io.quarkus.arc.InjectableBean dynamodbClientProducer_2Bean = beans.get("25d9bced390e62c3cd978e976a211158555d422f");
        beans.put("5c93e679de4d0401b452d6e5306062e25b1349d8", new io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer_ProducerMethod_asyncClient_99195d6ecfcee8054031feec789826b26310b4ae_Bean((Supplier) dynamodbClientProducer_2Bean));
        // Five synthetic beans with no constructor arguments finish the batch. No lookup reads
        // them, so their position only matters if one of their ids repeated an earlier key and
        // replaced that bean.
        beans.put("a3b41e681f4a4b4ceeccac6b62f024f0d59cee8f", new io.quarkus.datasource.runtime.DataSourcesHealthSupport_a3b41e681f4a4b4ceeccac6b62f024f0d59cee8f_Synthetic_Bean());
        beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", new io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191", new io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        beans.put("f93e8ddb5754829c6d71e99e0eb32016869fc991", new software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder_f93e8ddb5754829c6d71e99e0eb32016869fc991_Synthetic_Bean());
    }

    /**
     * Adds five observer objects in a fixed order: the undeployVerticles observer over the Vert.x
     * producer bean, the onStartup observer over the Cassandra client starter bean, then three
     * observers built without arguments. The two lookups return null if this runs before those ids
     * are put, which is why getComponents calls it after addBeans4.
     */
    private void addObservers1(Map<String, InjectableBean<?>> beans, List observers) {
        io.quarkus.arc.InjectableBean vertxProducerBean = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        // The Vert.x producer bean passed here is the same object that the mutiny and event bus
        // producer-method beans were built from.
        observers.add(new io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_05d4c7882dd9f070c2c66a5628cca04986807a49((Supplier) vertxProducerBean));
        io.quarkus.arc.InjectableBean cassandraClientStarterBean = beans.get("4cac75b4e94dde033487f07a65526dbbbeb097c7");
        observers.add(new com.datastax.oss.quarkus.runtime.internal.quarkus.CassandraClientStarter_Observer_onStartup_a83e6481bd5ec5cf0b1ac1275c30161943951e91((Supplier) cassandraClientStarterBean));
        // These three observers take no Supplier, so they do not depend on the bean map. ArrayList
        // keeps insertion order, so the list order is exactly the order of these adds.
        observers.add(new org.galrarel.quarkus.providers.DatabaseAdapterProvider_Observer_Synthetic_9e4e3fafbefd1b883e82c5526829adcbf2d22704());
        observers.add(new org.galrarel.quarkus.providers.PersistProvider_Observer_Synthetic_fde787fbd5d158ff8bd67c7c73f5dec797dd647a());
        observers.add(new org.galrarel.quarkus.providers.PersistProvider_Observer_Synthetic_5bd854d5368af00c16e199655ad70f42b686dbdc());
    }

    // Resolved types are cached in the shared map, keyed by their type name.
    static void addRemovedBeans1(List removedBeans, Map classes) {
        // Appends four records: three synthetic ones, each with one config type and neither
        // description nor qualifiers, then a producer-method record for the OptionalInt config
        // property with a ConfigProperty qualifier. Passing the same map to each addRemovedBeans
        // method lets a type resolved in one be reused by the next.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Each record gets a fresh HashSet of types. The numeric suffix only tells these locals
        // apart.
        Set<Object> removed70 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.shutdown.ShutdownConfig");
            Object type;
            // Cache check first. On a hit the stored object is reused without touching the class
            // loader, so a second call with the same map returns the very Class put by the first.
            if (cached != null) {
                type = cached;
            } else {
                // Loads with initialize set to false, so the class's static initializers are not
                // run by this lookup. The thread context class loader read at the top of the
                // method is used for every name.
                Class<?> loaded = Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", false, classLoader);
                // Stored under its plain name before being added, so a later block or method that
                // asks for the same name hits the cache instead of calling Class.forName again.
                classes.put("io.quarkus.runtime.shutdown.ShutdownConfig", loaded);
                type = loaded;
            }
            // Adding to a HashSet ignores duplicates, so a type resolved twice into the same set
            // would appear once.
            removed70.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.shutdown.ShutdownConfig", t);
        }
        // SYNTHETIC kind with null description and null qualifiers: such a record is identified by
        // its type set alone.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed70, null));
        Set<Object> removed71 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.CommandLineRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.CommandLineRuntimeConfig", loaded);
                type = loaded;
            }
            removed71.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.CommandLineRuntimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed71, null));
        Set<Object> removed73 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.ThreadPoolConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.ThreadPoolConfig", false, classLoader);
                classes.put("io.quarkus.runtime.ThreadPoolConfig", loaded);
                type = loaded;
            }
            removed73.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ThreadPoolConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed73, null));
        Set<Object> removed74 = new HashSet<>();
        try {
            Object cached = classes.get("java.util.OptionalInt");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                // JDK types are taken from class literals rather than loaded by name. The put
                // still records them under their plain name, so later lookups for OptionalInt hit
                // the map like any other type.
                classes.put("java.util.OptionalInt", OptionalInt.class);
                type = OptionalInt.class;
            }
            removed74.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalInt", t);
        }
        Set<Object> removedQualifiers74 = new HashSet<>();
        // The qualifier literal is built from two constant strings. Each method that records
        // ConfigProducer entries builds its own literal and may reuse it for several records in
        // that method.
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers74.add(configPropertyLiteral);
        // Producer-method records carry a description naming the owner class and method, separated
        // by a hash sign, plus the type set and qualifier set, both passed as raw Set casts.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", (Set) removed74,
                (Set) removedQualifiers74));
    }

    /**
     * Appends five producer-method records: liveness health registry, Float and Long config
     * properties, the XA terminator and the picocli parse result. Number and Serializable are
     * looked up twice; on a fresh map the Float record stores them and the Long record hits the
     * cache, so each key is written once.
     */
    static void addRemovedBeans2(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed75 = new HashSet<>();
        try {
            Object cached = classes.get("io.smallrye.health.api.HealthRegistry");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.health.api.HealthRegistry", false, classLoader);
                classes.put("io.smallrye.health.api.HealthRegistry", loaded);
                type = loaded;
            }
            removed75.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", t);
        }
        Set<Object> removedQualifiers75 = new HashSet<>();
        // The HealthRegistry type alone does not tell the registry records apart. This one is
        // marked by the Liveness literal; other methods pair the same type with Wellness, Startup
        // and Readiness.
        removedQualifiers75.add(Liveness_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getLivenessRegistry()", (Set) removed75,
                (Set) removedQualifiers75));
        // The Float record lists its types one block at a time: each block resolves one type and
        // adds it, and a failure is reported without stopping the remaining blocks.
        Set<Object> removed76 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed76.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed76.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            // Parameterized types are cached under their full text, separately from the raw and
            // argument names. On an empty map: Float misses and is stored, a ParameterizedTypeImpl
            // is built and stored under the full Comparable text, and the plain Float block below
            // then hits the cache.
            Object cached = classes.get("java.lang.Comparable<java.lang.Float>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                // One slot, since Comparable takes one type argument; the Map record in
                // addRemovedBeans8 allocates two.
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Float");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Float", Float.class);
                    argument = Float.class;
                }
                arguments[0] = (Type) argument;
                // Only the argument is resolved and stored. The raw type is read from the map as
                // it is, and no block in this class puts an entry under java.lang.Comparable, so
                // the raw type used is whatever the caller's map holds for that key.
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                // The built type goes into the cache before it is added to the set, so a later
                // Comparable<Float> lookup in any method with the same map reuses this same
                // object.
                classes.put("java.lang.Comparable<java.lang.Float>", parameterized);
                type = parameterized;
            }
            removed76.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Float>", t);
        }
        // Float was stored while building the Comparable argument above, so on a fresh map this
        // block is a cache hit. Unless a block failed, the set ends with four types: Number,
        // Serializable, Comparable<Float> and Float.
        try {
            Object cached = classes.get("java.lang.Float");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Float", Float.class);
                type = Float.class;
            }
            removed76.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Float", t);
        }
        Set<Object> removedQualifiers76 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers76.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", (Set) removed76,
                (Set) removedQualifiers76));
        Set<Object> removed77 = new HashSet<>();
        try {
            // The XA terminator record holds two types loaded by name. If one cannot be loaded,
            // the other is still added and the record is created with a single type.
            Object cached = classes.get("org.jboss.tm.JBossXATerminator");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.tm.JBossXATerminator", false, classLoader);
                classes.put("org.jboss.tm.JBossXATerminator", loaded);
                type = loaded;
            }
            removed77.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.JBossXATerminator", t);
        }
        try {
            Object cached = classes.get("javax.resource.spi.XATerminator");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("javax.resource.spi.XATerminator", false, classLoader);
                classes.put("javax.resource.spi.XATerminator", loaded);
                type = loaded;
            }
            removed77.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("javax.resource.spi.XATerminator", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaTerminator()", (Set) removed77, null));
        Set<Object> removed78 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed78.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed78.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Long>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Long");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Long", Long.class);
                    argument = Long.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Long>", parameterized);
                type = parameterized;
            }
            removed78.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Long>", t);
        }
        try {
            Object cached = classes.get("java.lang.Long");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Long", Long.class);
                type = Long.class;
            }
            removed78.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Long", t);
        }
        Set<Object> removedQualifiers78 = new HashSet<>();
        // Reuses the ConfigProperty literal built earlier in this method instead of creating
        // another. The qualifier set itself is still a new HashSet for this record.
        removedQualifiers78.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getLongValue()", (Set) removed78, (Set) removedQualifiers78));
        Set<Object> removed79 = new HashSet<>();
        try {
            // Nested classes use the binary name with a dollar sign, the form Class.forName
            // expects. The same string serves as the cache key.
            Object cached = classes.get("picocli.CommandLine$ParseResult");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("picocli.CommandLine$ParseResult", false, classLoader);
                classes.put("picocli.CommandLine$ParseResult", loaded);
                type = loaded;
            }
            removed79.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("picocli.CommandLine$ParseResult", t);
        }
        // Parse-result record: producer-method kind with a description and no qualifiers, so only
        // the type and the description distinguish it.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.picocli.runtime.PicocliCommandLineProducer#picocliParseResult()", (Set) removed79, null));
    }

    /**
     * Appends five producer-method records: config, wellness health registry, Short, Optional and
     * custom-named logger. It creates the shared type variable T when the map lacks it; later
     * Iterable, Collection, Set, Supplier and List entries reuse it through the same map.
     */
    static void addRemovedBeans3(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed80 = new HashSet<>();
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed80.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            // The config record combines Serializable with two config types loaded by name. As
            // elsewhere, a failed load drops only that type from the set.
            Object cached = classes.get("org.eclipse.microprofile.config.Config");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.eclipse.microprofile.config.Config", false, classLoader);
                classes.put("org.eclipse.microprofile.config.Config", loaded);
                type = loaded;
            }
            removed80.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.config.Config", t);
        }
        try {
            Object cached = classes.get("io.smallrye.config.SmallRyeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.config.SmallRyeConfig", false, classLoader);
                classes.put("io.smallrye.config.SmallRyeConfig", loaded);
                type = loaded;
            }
            removed80.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.config.SmallRyeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getConfig()", (Set) removed80, null));
        Set<Object> removed81 = new HashSet<>();
        try {
            Object cached = classes.get("io.smallrye.health.api.HealthRegistry");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.health.api.HealthRegistry", false, classLoader);
                classes.put("io.smallrye.health.api.HealthRegistry", loaded);
                type = loaded;
            }
            removed81.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", t);
        }
        Set<Object> removedQualifiers81 = new HashSet<>();
        removedQualifiers81.add(Wellness_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getWellnessRegistry()", (Set) removed81,
                (Set) removedQualifiers81));
        Set<Object> removed82 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed82.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed82.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        // Short is stored here, so the Comparable<Short> block below finds its argument already
        // cached and does not put it again.
        try {
            Object cached = classes.get("java.lang.Short");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Short", Short.class);
                type = Short.class;
            }
            removed82.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Short", t);
        }
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Short>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Short");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Short", Short.class);
                    argument = Short.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Short>", parameterized);
                type = parameterized;
            }
            removed82.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Short>", t);
        }
        Set<Object> removedQualifiers82 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers82.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", (Set) removed82,
                (Set) removedQualifiers82));
        Set<Object> removed83 = new HashSet<>();
        try {
            // Builds java.util.Optional<T> with a type variable argument rather than a concrete
            // class. The variable's cache key is just T, so every generic entry whose argument is
            // T shares the first TypeVariableImpl stored under that key, whichever entry created
            // it.
            Object cached = classes.get("java.util.Optional<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    // The variable gets a single bound, java.lang.Object, itself resolved through
                    // the cache. On an empty map this block writes three entries:
                    // java.lang.Object, T and the Optional<T> text.
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.Optional");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.Optional<T>", parameterized);
                type = parameterized;
            }
            removed83.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<T>", t);
        }
        Set<Object> removedQualifiers83 = new HashSet<>();
        // Same literal object as in the Short record. Two records can hold one qualifier instance
        // while each keeps its own set.
        removedQualifiers83.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigProperty()", (Set) removed83,
                (Set) removedQualifiers83));
        Set<Object> removed84 = new HashSet<>();
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed84.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("org.jboss.logging.BasicLogger");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.logging.BasicLogger", false, classLoader);
                classes.put("org.jboss.logging.BasicLogger", loaded);
                type = loaded;
            }
            removed84.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", t);
        }
        try {
            Object cached = classes.get("org.jboss.logging.Logger");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.logging.Logger", false, classLoader);
                classes.put("org.jboss.logging.Logger", loaded);
                type = loaded;
            }
            removed84.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", t);
        }
        Set<Object> removedQualifiers84 = new HashSet<>();
        // This logger record is qualified by a LoggerName literal built from a constant string.
        // The getSimpleLogger record in addRemovedBeans13 has the same three types and no
        // qualifiers, so the qualifier is what tells the two apart.
        LoggerName_ArcAnnotationLiteral loggerNameLiteral = new LoggerName_ArcAnnotationLiteral("");
        removedQualifiers84.add(loggerNameLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", (Set) removed84,
                (Set) removedQualifiers84));
    }

    /**
     * Appends three synthetic config records, an OptionalLong config property record, and a Set
     * config property record whose type set holds Iterable<T>, Collection<T> and Set<T>.
     */
    static void addRemovedBeans4(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed85 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.BannerRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.BannerRuntimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.BannerRuntimeConfig", loaded);
                type = loaded;
            }
            removed85.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BannerRuntimeConfig", t);
        }
        // Single-type synthetic record. If BannerRuntimeConfig fails to load, the record is still
        // appended, with an empty type set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed85, null));
        Set<Object> removed86 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.console.ConsoleRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.console.ConsoleRuntimeConfig", loaded);
                type = loaded;
            }
            removed86.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.console.ConsoleRuntimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed86, null));
        Set<Object> removed87 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", false,
                        classLoader);
                classes.put("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", loaded);
                type = loaded;
            }
            removed87.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed87, null));
        // OptionalLong comes from a class literal, so this block has no class load that can fail;
        // only the map access itself could throw here.
        Set<Object> removed88 = new HashSet<>();
        try {
            Object cached = classes.get("java.util.OptionalLong");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.util.OptionalLong", OptionalLong.class);
                type = OptionalLong.class;
            }
            removed88.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalLong", t);
        }
        Set<Object> removedQualifiers88 = new HashSet<>();
        // Built in this method from the same two constant strings used in the other methods.
        // Locals do not cross method boundaries, so each method that needs the literal creates its
        // own.
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers88.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", (Set) removed88,
                (Set) removedQualifiers88));
        Set<Object> removed89 = new HashSet<>();
        try {
            // If addRemovedBeans3 ran first with the same map, T and java.lang.Object are already
            // cached and only the Iterable<T> entry is new. On a fresh map the first generic block
            // here creates T and the next two reuse it.
            Object cached = classes.get("java.lang.Iterable<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Iterable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Iterable<T>", parameterized);
                type = parameterized;
            }
            removed89.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<T>", t);
        }
        try {
            Object cached = classes.get("java.util.Collection<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.Collection");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.Collection<T>", parameterized);
                type = parameterized;
            }
            removed89.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<T>", t);
        }
        try {
            Object cached = classes.get("java.util.Set<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.Set");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.Set<T>", parameterized);
                type = parameterized;
            }
            removed89.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Set<T>", t);
        }
        Set<Object> removedQualifiers89 = new HashSet<>();
        removedQualifiers89.add(configPropertyLiteral);
        // The Set record reuses the ConfigProperty literal built for the OptionalLong record in
        // this method.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", (Set) removed89,
                (Set) removedQualifiers89));
    }

    /**
     * Appends five synthetic records, none with a description or qualifiers: one holding two
     * authentication mechanism types and four single-type records for config classes and the
     * mutiny router.
     */
    static void addRemovedBeans5(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed90 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism",
                        false, classLoader);
                classes.put("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", loaded);
                type = loaded;
            }
            removed90.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism",
                    t);
        }
        // Second type in the same set: this record holds both the basic mechanism class and the
        // HttpAuthenticationMechanism type, each resolved and cached on its own.
        try {
            Object cached = classes.get("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism",
                        false, classLoader);
                classes.put("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", loaded);
                type = loaded;
            }
            removed90.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism",
                    t);
        }
        // The only synthetic record in this method with two types; the other four hold one each.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed90, null));
        Set<Object> removed91 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.amazon.common.runtime.LocalStackDevServicesBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.amazon.common.runtime.LocalStackDevServicesBuildTimeConfig",
                        false, classLoader);
                classes.put("io.quarkus.amazon.common.runtime.LocalStackDevServicesBuildTimeConfig", loaded);
                type = loaded;
            }
            removed91.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.amazon.common.runtime.LocalStackDevServicesBuildTimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed91, null));
        Set<Object> removed92 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.amazon.common.runtime.MotoDevServicesBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.amazon.common.runtime.MotoDevServicesBuildTimeConfig", false,
                        classLoader);
                classes.put("io.quarkus.amazon.common.runtime.MotoDevServicesBuildTimeConfig", loaded);
                type = loaded;
            }
            removed92.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.amazon.common.runtime.MotoDevServicesBuildTimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed92, null));
        // The mutiny router here and the Vert.x router in addRemovedBeans8 have different binary
        // names, so they occupy separate cache keys.
        Set<Object> removed93 = new HashSet<>();
        try {
            Object cached = classes.get("io.vertx.mutiny.ext.web.Router");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.vertx.mutiny.ext.web.Router", false, classLoader);
                classes.put("io.vertx.mutiny.ext.web.Router", loaded);
                type = loaded;
            }
            removed93.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.mutiny.ext.web.Router", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed93, null));
        Set<Object> removed94 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.DebugRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.DebugRuntimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.DebugRuntimeConfig", loaded);
                type = loaded;
            }
            removed94.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.DebugRuntimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed94, null));
    }

    /**
     * Appends two synthetic config records and three producer-method records: the Boolean config
     * property, the configurable version store and the startup health registry.
     */
    static void addRemovedBeans6(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed95 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.amazon.dynamodb.runtime.DynamodbConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.amazon.dynamodb.runtime.DynamodbConfig", false, classLoader);
                classes.put("io.quarkus.amazon.dynamodb.runtime.DynamodbConfig", loaded);
                type = loaded;
            }
            removed95.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.amazon.dynamodb.runtime.DynamodbConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed95, null));
        Set<Object> removed96 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.LocalesBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.LocalesBuildTimeConfig", loaded);
                type = loaded;
            }
            removed96.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LocalesBuildTimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed96, null));
        Set<Object> removed97 = new HashSet<>();
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed97.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("java.lang.Boolean");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Boolean", Boolean.class);
                type = Boolean.class;
            }
            removed97.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Boolean", t);
        }
        // Boolean was cached by the block above, so the argument lookup here hits. When all three
        // blocks resolve, the set holds Serializable, Boolean and Comparable<Boolean>.
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Boolean>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Boolean");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Boolean", Boolean.class);
                    argument = Boolean.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Boolean>", parameterized);
                type = parameterized;
            }
            removed97.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Boolean>", t);
        }
        Set<Object> removedQualifiers97 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers97.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()", (Set) removed97,
                (Set) removedQualifiers97));
        Set<Object> removed98 = new HashSet<>();
        try {
            Object cached = classes.get("org.galrarel.versioned.VersionStore");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.galrarel.versioned.VersionStore", false, classLoader);
                classes.put("org.galrarel.versioned.VersionStore", loaded);
                type = loaded;
            }
            removed98.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.galrarel.versioned.VersionStore", t);
        }
        // The version store record has a description but no qualifiers. Its single type is loaded
        // by name, so a load failure leaves it with an empty set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.galrarel.quarkus.providers.ConfigurableVersionStoreFactory#getVersionStore()", (Set) removed98,
                null));
        Set<Object> removed99 = new HashSet<>();
        try {
            Object cached = classes.get("io.smallrye.health.api.HealthRegistry");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.health.api.HealthRegistry", false, classLoader);
                classes.put("io.smallrye.health.api.HealthRegistry", loaded);
                type = loaded;
            }
            removed99.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", t);
        }
        Set<Object> removedQualifiers99 = new HashSet<>();
        // The Startup literal marks this third health registry record; its type set still holds
        // only HealthRegistry.
        removedQualifiers99.add(Startup_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getStartupRegistry()", (Set) removed99,
                (Set) removedQualifiers99));
    }

    /**
     * Appends four records: one with no kind and no description for the LoggerProducer class, then
     * three single-type synthetic config records.
     */
    static void addRemovedBeans7(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed100 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.arc.runtime.LoggerProducer");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.arc.runtime.LoggerProducer", false, classLoader);
                classes.put("io.quarkus.arc.runtime.LoggerProducer", loaded);
                type = loaded;
            }
            removed100.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LoggerProducer", t);
        }
        // Both kind and description are null here, unlike the synthetic records below; the record
        // is described by the LoggerProducer type alone.
        removedBeans.add(new RemovedBeanImpl(null, null, (Set) removed100, null));
        Set<Object> removed102 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.LiveReloadConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.LiveReloadConfig", false, classLoader);
                classes.put("io.quarkus.runtime.LiveReloadConfig", loaded);
                type = loaded;
            }
            removed102.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LiveReloadConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed102, null));
        Set<Object> removed103 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.ApplicationConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.ApplicationConfig", false, classLoader);
                classes.put("io.quarkus.runtime.ApplicationConfig", loaded);
                type = loaded;
            }
            removed103.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ApplicationConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed103, null));
        Set<Object> removed104 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.ConfigConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.ConfigConfig", false, classLoader);
                classes.put("io.quarkus.runtime.ConfigConfig", loaded);
                type = loaded;
            }
            removed104.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ConfigConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed104, null));
    }

    /**
     * Appends four records: the request context controller with two types and no kind, the Map
     * config property producer, and two synthetic records for the Vert.x configuration and the
     * router.
     */
    static void addRemovedBeans8(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // The request context controller record collects a CDI interface and an ArC implementation
        // class. Both come from Class.forName with the thread context loader.
        Set<Object> removed105 = new HashSet<>();
        try {
            Object cached = classes.get("javax.enterprise.context.control.RequestContextController");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("javax.enterprise.context.control.RequestContextController", false,
                        classLoader);
                classes.put("javax.enterprise.context.control.RequestContextController", loaded);
                type = loaded;
            }
            removed105.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("javax.enterprise.context.control.RequestContextController",
                    t);
        }
        try {
            Object cached = classes.get("io.quarkus.arc.impl.InjectableRequestContextController");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", false,
                        classLoader);
                classes.put("io.quarkus.arc.impl.InjectableRequestContextController", loaded);
                type = loaded;
            }
            removed105.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.impl.InjectableRequestContextController", t);
        }
        removedBeans.add(new RemovedBeanImpl(null, null, (Set) removed105, null));
        Set<Object> removed106 = new HashSet<>();
        try {
            // Map needs two arguments, cached under separate keys K and V, each a TypeVariableImpl
            // bounded by java.lang.Object. On a fresh map this block writes four entries:
            // java.lang.Object, K, V and the Map<K, V> text. V's bound lookup hits the Object
            // entry stored while building K.
            Object cached = classes.get("java.util.Map<K, V>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[2];
                Object cachedKey = classes.get("K");
                Object key;
                if (cachedKey != null) {
                    key = cachedKey;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("K", bounds);
                    classes.put("K", variable);
                    key = variable;
                }
                arguments[0] = (Type) key;
                Object cachedValue = classes.get("V");
                Object value;
                if (cachedValue != null) {
                    value = cachedValue;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("V", bounds);
                    classes.put("V", variable);
                    value = variable;
                }
                // Argument order is positional: index 0 holds the key variable and index 1 the
                // value variable, matching the order in the cached text.
                arguments[1] = (Type) value;
                Object rawType = classes.get("java.util.Map");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.Map<K, V>", parameterized);
                type = parameterized;
            }
            removed106.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Map<K, V>", t);
        }
        Set<Object> removedQualifiers106 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers106.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()", (Set) removed106,
                (Set) removedQualifiers106));
        Set<Object> removed107 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", false,
                        classLoader);
                classes.put("io.quarkus.vertx.core.runtime.config.VertxConfiguration", loaded);
                type = loaded;
            }
            removed107.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.core.runtime.config.VertxConfiguration", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed107, null));
        Set<Object> removed109 = new HashSet<>();
        try {
            Object cached = classes.get("io.vertx.ext.web.Router");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.vertx.ext.web.Router", false, classLoader);
                classes.put("io.vertx.ext.web.Router", loaded);
                type = loaded;
            }
            removed109.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.ext.web.Router", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed109, null));
    }

    /**
     * Appends five records: the Character, ConfigValue, OptionalDouble and Double config property
     * producers, plus one synthetic health runtime config record. The ConfigProperty literal built
     * for the Character record is shared by the three other producer records here.
     */
    static void addRemovedBeans9(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed110 = new HashSet<>();
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed110.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        // Comparable<Character> is resolved before Character itself, so its argument branch stores
        // Character and the plain Character block below becomes the cache hit. Block order changes
        // which block writes the entry, not the result.
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Character>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Character");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Character", Character.class);
                    argument = Character.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Character>", parameterized);
                type = parameterized;
            }
            removed110.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Character>", t);
        }
        try {
            Object cached = classes.get("java.lang.Character");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Character", Character.class);
                type = Character.class;
            }
            removed110.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Character", t);
        }
        Set<Object> removedQualifiers110 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers110.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", (Set) removed110,
                (Set) removedQualifiers110));
        // The ConfigValue record holds two types with the same simple name from different
        // packages; their full binary names keep the cache keys apart.
        Set<Object> removed111 = new HashSet<>();
        try {
            Object cached = classes.get("org.eclipse.microprofile.config.ConfigValue");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.eclipse.microprofile.config.ConfigValue", false, classLoader);
                classes.put("org.eclipse.microprofile.config.ConfigValue", loaded);
                type = loaded;
            }
            removed111.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.config.ConfigValue", t);
        }
        try {
            Object cached = classes.get("io.smallrye.config.ConfigValue");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.config.ConfigValue", false, classLoader);
                classes.put("io.smallrye.config.ConfigValue", loaded);
                type = loaded;
            }
            removed111.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.config.ConfigValue", t);
        }
        Set<Object> removedQualifiers111 = new HashSet<>();
        removedQualifiers111.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", (Set) removed111,
                (Set) removedQualifiers111));
        // The health runtime config record is synthetic and has no qualifiers, unlike the producer
        // records around it that share the ConfigProperty literal.
        Set<Object> removed112 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", false,
                        classLoader);
                classes.put("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", loaded);
                type = loaded;
            }
            removed112.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed112, null));
        // OptionalDouble comes from a class literal and is cached under its plain name, like the
        // OptionalInt and OptionalLong entries in other methods.
        Set<Object> removed113 = new HashSet<>();
        try {
            Object cached = classes.get("java.util.OptionalDouble");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.util.OptionalDouble", OptionalDouble.class);
                type = OptionalDouble.class;
            }
            removed113.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalDouble", t);
        }
        Set<Object> removedQualifiers113 = new HashSet<>();
        removedQualifiers113.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", (Set) removed113,
                (Set) removedQualifiers113));
        // The Double record's set holds Number, Serializable, Double and Comparable<Double>.
        // Double is cached by its own block before the Comparable block, so on a fresh map the
        // argument branch is a cache hit.
        Set<Object> removed114 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed114.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed114.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("java.lang.Double");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Double", Double.class);
                type = Double.class;
            }
            removed114.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Double", t);
        }
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Double>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Double");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Double", Double.class);
                    argument = Double.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Double>", parameterized);
                type = parameterized;
            }
            removed114.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Double>", t);
        }
        Set<Object> removedQualifiers114 = new HashSet<>();
        removedQualifiers114.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", (Set) removed114,
                (Set) removedQualifiers114));
    }

    /**
     * Appends five records: the Byte config property producer, two kindless records for the async
     * health check factory and the launch mode producer, and two synthetic build-time config
     * records.
     */
    static void addRemovedBeans10(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed115 = new HashSet<>();
        // Comparable<Byte> is the first block, so on a fresh map Byte is stored through the
        // argument branch and the plain Byte block further down hits the cache.
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Byte>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Byte");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Byte", Byte.class);
                    argument = Byte.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Byte>", parameterized);
                type = parameterized;
            }
            removed115.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Byte>", t);
        }
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed115.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed115.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("java.lang.Byte");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Byte", Byte.class);
                type = Byte.class;
            }
            removed115.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Byte", t);
        }
        Set<Object> removedQualifiers115 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers115.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", (Set) removed115,
                (Set) removedQualifiers115));
        Set<Object> removed116 = new HashSet<>();
        try {
            Object cached = classes.get("io.smallrye.health.AsyncHealthCheckFactory");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.health.AsyncHealthCheckFactory", false, classLoader);
                classes.put("io.smallrye.health.AsyncHealthCheckFactory", loaded);
                type = loaded;
            }
            removed116.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.AsyncHealthCheckFactory", t);
        }
        // Kindless record like the LoggerProducer one: null kind, null description, one type, no
        // qualifiers.
        removedBeans.add(new RemovedBeanImpl(null, null, (Set) removed116, null));
        Set<Object> removed117 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.arc.runtime.LaunchModeProducer");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", false, classLoader);
                classes.put("io.quarkus.arc.runtime.LaunchModeProducer", loaded);
                type = loaded;
            }
            removed117.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LaunchModeProducer", t);
        }
        removedBeans.add(new RemovedBeanImpl(null, null, (Set) removed117, null));
        // Two synthetic build-time config records close the method, each with one type loaded by
        // name and no qualifiers.
        Set<Object> removed118 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", false, classLoader);
                classes.put("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", loaded);
                type = loaded;
            }
            removed118.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed118, null));
        Set<Object> removed119 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.logging.LogBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", false, classLoader);
                classes.put("io.quarkus.runtime.logging.LogBuildTimeConfig", loaded);
                type = loaded;
            }
            removed119.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogBuildTimeConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed119, null));
    }

    /**
     * Appends five records: Supplier and List config property producers sharing one ConfigProperty
     * literal, a synthetic TLS config record, the readiness health registry and a synthetic
     * validator build-time config record.
     */
    static void addRemovedBeans11(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed120 = new HashSet<>();
        // Supplier<T> reuses the cached T if an earlier method created it. Like the other raw
        // types, the raw Supplier is only read from the map and is never stored by this class.
        try {
            Object cached = classes.get("java.util.function.Supplier<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.function.Supplier");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.function.Supplier<T>", parameterized);
                type = parameterized;
            }
            removed120.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.function.Supplier<T>", t);
        }
        Set<Object> removedQualifiers120 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers120.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigProperty()", (Set) removed120,
                (Set) removedQualifiers120));
        Set<Object> removed121 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Iterable<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Iterable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Iterable<T>", parameterized);
                type = parameterized;
            }
            removed121.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<T>", t);
        }
        try {
            Object cached = classes.get("java.util.Collection<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.Collection");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.Collection<T>", parameterized);
                type = parameterized;
            }
            removed121.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<T>", t);
        }
        // The List record's set holds Iterable<T>, Collection<T> and List<T>. The first two keys
        // are the same ones the Set record in addRemovedBeans4 uses, so with a shared map both
        // records hold the same two objects.
        try {
            Object cached = classes.get("java.util.List<T>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("T");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Type[] bounds = new Type[1];
                    Object cachedBound = classes.get("java.lang.Object");
                    Object bound;
                    if (cachedBound != null) {
                        bound = cachedBound;
                    } else {
                        classes.put("java.lang.Object", Object.class);
                        bound = Object.class;
                    }
                    bounds[0] = (Type) bound;
                    TypeVariableImpl<?> variable = new TypeVariableImpl<>("T", bounds);
                    classes.put("T", variable);
                    argument = variable;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.util.List");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.util.List<T>", parameterized);
                type = parameterized;
            }
            removed121.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.List<T>", t);
        }
        Set<Object> removedQualifiers121 = new HashSet<>();
        removedQualifiers121.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", (Set) removed121,
                (Set) removedQualifiers121));
        // The TLS config record is synthetic and sits between producer records; its position in
        // the list reflects only the order of these blocks.
        Set<Object> removed122 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.TlsConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.TlsConfig", false, classLoader);
                classes.put("io.quarkus.runtime.TlsConfig", loaded);
                type = loaded;
            }
            removed122.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.TlsConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed122, null));
        Set<Object> removed123 = new HashSet<>();
        try {
            Object cached = classes.get("io.smallrye.health.api.HealthRegistry");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.smallrye.health.api.HealthRegistry", false, classLoader);
                classes.put("io.smallrye.health.api.HealthRegistry", loaded);
                type = loaded;
            }
            removed123.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.health.api.HealthRegistry", t);
        }
        Set<Object> removedQualifiers123 = new HashSet<>();
        // Readiness completes the four health registry records. With one shared map, all four hold
        // the same HealthRegistry Class and differ only in the qualifier literal.
        removedQualifiers123.add(Readiness_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.health.registry.HealthRegistries#getReadinessRegistry()", (Set) removed123,
                (Set) removedQualifiers123));
        Set<Object> removed124 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig",
                        false, classLoader);
                classes.put("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", loaded);
                type = loaded;
            }
            removed124.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed124, null));
    }

    /**
     * Appends five records: three synthetic config records, the user transaction registry producer
     * and the launch mode producer. The launch mode record has four types, two of them
     * parameterized by the LaunchMode class itself.
     */
    static void addRemovedBeans12(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed125 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig", false,
                        classLoader);
                classes.put("io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig", loaded);
                type = loaded;
            }
            removed125.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.amazon.dynamodb.runtime.DynamodbBuildTimeConfig",
                    t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed125, null));
        Set<Object> removed126 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.vertx.http.runtime.HttpConfiguration");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration", false, classLoader);
                classes.put("io.quarkus.vertx.http.runtime.HttpConfiguration", loaded);
                type = loaded;
            }
            removed126.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.HttpConfiguration", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed126, null));
        Set<Object> removed127 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.logging.LogConfig");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.logging.LogConfig", false, classLoader);
                classes.put("io.quarkus.runtime.logging.LogConfig", loaded);
                type = loaded;
            }
            removed127.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogConfig", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, (Set) removed127, null));
        // The user transaction registry record is of producer-method kind with no qualifiers; its
        // single type is loaded by name.
        Set<Object> removed128 = new HashSet<>();
        try {
            Object cached = classes.get("org.jboss.tm.usertx.UserTransactionRegistry");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.tm.usertx.UserTransactionRegistry", false, classLoader);
                classes.put("org.jboss.tm.usertx.UserTransactionRegistry", loaded);
                type = loaded;
            }
            removed128.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.usertx.UserTransactionRegistry", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransactionRegistry()", (Set) removed128,
                null));
        Set<Object> removed129 = new HashSet<>();
        try {
            Object cached = classes.get("io.quarkus.runtime.LaunchMode");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader);
                classes.put("io.quarkus.runtime.LaunchMode", loaded);
                type = loaded;
            }
            removed129.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LaunchMode", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed129.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        // Enum<LaunchMode> uses an application class, not a JDK class, as its argument, so the
        // argument branch loads it by name. Normally the LaunchMode block above has already cached
        // it.
        try {
            Object cached = classes.get("java.lang.Enum<io.quarkus.runtime.LaunchMode>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("io.quarkus.runtime.LaunchMode");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    // Reached only when LaunchMode is not in the map, for example because the load
                    // above failed. The load is then attempted again, and a second failure is
                    // reported under the parameterized name instead.
                    Class<?> loaded = Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader);
                    classes.put("io.quarkus.runtime.LaunchMode", loaded);
                    argument = loaded;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Enum");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Enum<io.quarkus.runtime.LaunchMode>", parameterized);
                type = parameterized;
            }
            removed129.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Enum<io.quarkus.runtime.LaunchMode>", t);
        }
        // Comparable<LaunchMode> also resolves LaunchMode through the cache, while the raw
        // Comparable is read from the map as in the wrapper records.
        try {
            Object cached = classes.get("java.lang.Comparable<io.quarkus.runtime.LaunchMode>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("io.quarkus.runtime.LaunchMode");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    Class<?> loaded = Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader);
                    classes.put("io.quarkus.runtime.LaunchMode", loaded);
                    argument = loaded;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<io.quarkus.runtime.LaunchMode>", parameterized);
                type = parameterized;
            }
            removed129.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<io.quarkus.runtime.LaunchMode>", t);
        }
        // Mode record: producer-method kind, no qualifiers. Its types are LaunchMode,
        // Serializable, Enum<LaunchMode> and Comparable<LaunchMode>, minus any that failed to
        // resolve.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LaunchModeProducer#mode()", (Set) removed129, null));
    }

    /**
     * Appends four producer-method records: the simple logger, the Integer config property, the
     * validator, and the persist producer qualified by WithInitializedRepository.
     */
    static void addRemovedBeans13(List removedBeans, Map classes) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Set<Object> removed130 = new HashSet<>();
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed130.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("org.jboss.logging.BasicLogger");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.logging.BasicLogger", false, classLoader);
                classes.put("org.jboss.logging.BasicLogger", loaded);
                type = loaded;
            }
            removed130.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", t);
        }
        try {
            Object cached = classes.get("org.jboss.logging.Logger");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.jboss.logging.Logger", false, classLoader);
                classes.put("org.jboss.logging.Logger", loaded);
                type = loaded;
            }
            removed130.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", t);
        }
        // The simple logger record has the same three types as the custom-name logger record in
        // addRemovedBeans3 but a null qualifier set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", (Set) removed130, null));
        // The Integer record follows the pattern of the other number records: the wrapper, Number,
        // Serializable and Comparable of the wrapper. Integer is stored by its own block first, so
        // the Comparable argument lookup hits the cache.
        Set<Object> removed131 = new HashSet<>();
        try {
            Object cached = classes.get("java.lang.Integer");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Integer", Integer.class);
                type = Integer.class;
            }
            removed131.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Integer", t);
        }
        try {
            Object cached = classes.get("java.lang.Number");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.lang.Number", Number.class);
                type = Number.class;
            }
            removed131.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", t);
        }
        try {
            Object cached = classes.get("java.io.Serializable");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                classes.put("java.io.Serializable", Serializable.class);
                type = Serializable.class;
            }
            removed131.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", t);
        }
        try {
            Object cached = classes.get("java.lang.Comparable<java.lang.Integer>");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Type[] arguments = new Type[1];
                Object cachedArgument = classes.get("java.lang.Integer");
                Object argument;
                if (cachedArgument != null) {
                    argument = cachedArgument;
                } else {
                    classes.put("java.lang.Integer", Integer.class);
                    argument = Integer.class;
                }
                arguments[0] = (Type) argument;
                Object rawType = classes.get("java.lang.Comparable");
                ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl((Type) rawType, arguments);
                classes.put("java.lang.Comparable<java.lang.Integer>", parameterized);
                type = parameterized;
            }
            removed131.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Integer>", t);
        }
        Set<Object> removedQualifiers131 = new HashSet<>();
        ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("",
                "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        removedQualifiers131.add(configPropertyLiteral);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getIntegerValue()", (Set) removed131,
                (Set) removedQualifiers131));
        // Validator record: producer-method kind, a single type loaded by name, no qualifiers.
        Set<Object> removed132 = new HashSet<>();
        try {
            Object cached = classes.get("javax.validation.Validator");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("javax.validation.Validator", false, classLoader);
                classes.put("javax.validation.Validator", loaded);
                type = loaded;
            }
            removed132.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("javax.validation.Validator", t);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.hibernate.validator.runtime.ValidatorProvider#validator()", (Set) removed132, null));
        // The persist record is the only one in this method with a qualifier. Like the health
        // qualifiers, it uses a shared INSTANCE literal rather than a new object.
        Set<Object> removed133 = new HashSet<>();
        try {
            Object cached = classes.get("org.galrarel.versioned.storage.common.persist.Persist");
            Object type;
            if (cached != null) {
                type = cached;
            } else {
                Class<?> loaded = Class.forName("org.galrarel.versioned.storage.common.persist.Persist", false,
                        classLoader);
                classes.put("org.galrarel.versioned.storage.common.persist.Persist", loaded);
                type = loaded;
            }
            removed133.add(type);
        } catch (Throwable t) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.galrarel.versioned.storage.common.persist.Persist",
                    t);
        }
        Set<Object> removedQualifiers133 = new HashSet<>();
        removedQualifiers133.add(WithInitializedRepository_ArcAnnotationLiteral.INSTANCE);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                "org.galrarel.quarkus.providers.PersistProvider#produceWithInitializedRepository()",
                (Set) removed133, (Set) removedQualifiers133));
    }
}
