/*
 * Runs startup in two phases over one shared StartupContext. The static initializer sets system
 * properties and the launch mode, forces Config's build-time roots to load and deploys the
 * static-init steps. doStart records the arguments and deploys the run-time steps, and doStop
 * closes the context. Each phase deploys its steps one at a time in the listed order. A failure in
 * either phase closes the context and is rethrown as RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.naming.DisabledInitialContextManager;

import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

public class ApplicationImpl extends Application {
    /**
     * Created once in the static initializer and passed to every step of both phases, so whatever
     * one step records there is visible to the steps that follow.
     */
    public static final StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
        super(false);
    }

    static {
        DisabledInitialContextManager.register();
        setSystemProperties();
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        // The method body is empty; calling it triggers Config's class initialization, which reads
        // the build-time roots before any step is deployed.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        try {
            // Static-init steps run in exactly this order, and the first one to throw stops the
            // rest.
            deploy(new MutinyProcessor$buildTimeInit521613965(),
                    new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new LoggingResourceProcessor$setupLoggingStaticInit2062061316(),
                    new VertxProcessor$currentContextFactory1330623448(),
                    new MutinyReactiveStreamsOperatorsProcessor$classLoadingHack1581483957(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new SmallRyeHealthProcessor$build1059522731(),
                    new SmallRyeContextPropagationProcessor$buildStatic677493008(),
                    new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                    new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                    new MongoClientProcessor$build872006160(),
                    new HibernateValidatorProcessor$build539888978(),
                    new NativeImageConfigBuildStep$build282698227(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$generateResources844392269(),
                    new CassandraClientProcessor$configureCompression45735850());
        } catch (Throwable t) {
            ApplicationStateNotification.notifyStartupFailed(t);
            STARTUP_CONTEXT.close();
            // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and
            // ApplicationImpl cannot be used afterwards in this class loader.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        // The same properties are written again, so they hold for the run-time steps even if
        // something changed them after class initialization.
        setSystemProperties();
        Timing.mainStarted();
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Profiles are read before the steps run and are used only in the startup-time message.
        List<String> profiles = ConfigUtils.getProfiles();
        try {
            // BootstrapConfigSetup and RuntimeConfigSetup come first; a step that reads Config's
            // run-time roots would find null if it ran before they are filled.
            deploy(new BootstrapConfigSetup(),
                    new RuntimeConfigSetup(),
                    new CommonBuildSteps$configure370655783(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new NettyProcessor$eagerlyInitClass1832577802(),
                    new VertxCoreProcessor$createVertxContextHandlers784870001(),
                    new HttpSecurityProcessor$initBasicAuth1881575400(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxHttpProcessor$cors1355075351(),
                    new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new MutinyProcessor$runtimeInit866247078(),
                    new ArcProcessor$setupExecutor1831044820(),
                    new BannerProcessor$recordBanner921118789(),
                    new VertxCoreProcessor$build1776260624(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new VertxHttpProcessor$bodyHandler1176441513(),
                    new NarayanaJtaProcessor$build75739834(),
                    new AgroalProcessor$generateDataSourceBeans109901991(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit217128813(),
                    new VertxProcessor$build609260703(),
                    new MongoClientProcessor$generateClientBeans405385475(),
                    new DynamodbProcessor$setupUrlConnectionSyncTransport610402841(),
                    new DynamodbProcessor$setupApacheSyncTransport277191447(),
                    new DynamodbProcessor$setupNettyAsyncTransport1578487866(),
                    new DynamodbProcessor$createClientBuilders1360704104(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1687788508(),
                    new ConfigBuildStep$registerConfigClasses1377682816(),
                    new CassandraClientProcessor$cassandraClient1782390988(),
                    new StaticResourcesProcessor$runtimeInit1742689569(),
                    new ConfigBuildStep$validateConfigValues1665125174(),
                    new VertxHttpProcessor$finalizeRouter1136011590(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new VertxHttpProcessor$openSocket1866188241());
            // Printed only when every run-time step returned normally.
            Timing.printStartupTime("nessie-quarkus-cli", "0.62.1", "2.16.7.Final",
                    "agroal, amazon-dynamodb, cassandra-client, cdi, hibernate-validator, jdbc-postgresql, mongodb-client, narayana-jta, picocli, smallrye-context-propagation, smallrye-health, vertx",
                    profiles, false, false);
        } catch (PreventFurtherStepsException e) {
            // A step asked to stop startup: the context is closed, and doStart returns without an
            // error and without the startup message.
            STARTUP_CONTEXT.close();
        } catch (Throwable t) {
            // If the delayed log handler was never activated, it is given a plain ConsoleHandler
            // so that log output can reach the console before the exception leaves doStart.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Stopping only closes the shared startup context.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "nessie-quarkus-cli";
    }

    /**
     * These properties are read by the JDK and Netty when the classes that use them initialize, so
     * they are set before any step runs. For example, java.util.logging.manager is read when
     * LogManager first loads, and the common-pool thread factory is read when ForkJoinPool's
     * common pool is created.
     */
    private static void setSystemProperties() {
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("io.netty.allocator.maxOrder", "3");
        System.setProperty("logging.initial-configurator.min-level", "500");
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.machineId", "3a:9c:21:e4:70:5b:c8:16");
    }

    /**
     * Steps deploy in argument order into the shared context; an exception from any step ends the
     * loop and goes to the caller's catch.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }
}
