/*
 * Collects five ConfigValidationMetadata entries and passes the set to
 * ConfigRecorder.validateConfigProperties in one call. Each entry gives a property name, the fully
 * qualified type to convert it to, an empty list and a default.
 */
package io.quarkus.deployment.steps;

public class ConfigBuildStep$validateConfigValues1665125174 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        // This is a HashSet, so validation order does not follow the order of the add calls.
        final java.util.HashSet properties = new java.util.HashSet();
        // A null last argument means the property has no default value.
        properties.add(new io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata("quarkus.mongodb.database", "java.lang.String", java.util.Collections.emptyList(), null));
        properties.add(new io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata("quarkus.datasource.db-kind", "java.lang.String", java.util.Collections.emptyList(), null));
        properties.add(new io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata("quarkus.cassandra.keyspace", "java.lang.String", java.util.Collections.emptyList(), null));
        // "PT5S" and "PT3S" here are ISO-8601 durations of five and three seconds, matching the
        // java.time.Duration type named beside them.
        properties.add(new io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata("nessie.version.store.cassandra.ddl-timeout", "java.time.Duration", java.util.Collections.emptyList(), "PT5S"));
        properties.add(new io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata("nessie.version.store.cassandra.dml-timeout", "java.time.Duration", java.util.Collections.emptyList(), "PT3S"));
        new io.quarkus.arc.runtime.ConfigRecorder().validateConfigProperties(properties);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
