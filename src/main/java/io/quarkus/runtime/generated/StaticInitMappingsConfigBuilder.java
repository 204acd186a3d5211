/*
 * Adds to a SmallRyeConfigBuilder the same eight mapping class names and prefixes as the run-time
 * builder, through the same addMapping calls, and returns the builder passed in. The two lists
 * match entry for entry, but nothing in the code ties them together: an entry added, removed or
 * changed in one list is missing from the other, so the two classes would then register different
 * mappings.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.MappingsConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;

public final class StaticInitMappingsConfigBuilder extends MappingsConfigBuilder implements ConfigBuilder {
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Class names are plain strings, so a misspelt or renamed class shows no error at this
        // point.
        addMapping(builder, "org.galrarel.quarkus.config.VersionStoreConfig$RocksVersionStoreConfig", "nessie.version.store.rocks");
        addMapping(builder, "org.galrarel.quarkus.config.VersionStoreConfig", "nessie.version.store");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusStoreConfig", "nessie.version.store.persist");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusServerConfig", "nessie.server");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusJdbcConfig", "nessie.version.store.persist.jdbc");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusRocksConfig", "nessie.version.store.persist.rocks");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig", "nessie.version.store.advanced");
        addMapping(builder, "org.galrarel.quarkus.config.QuarkusBigTableConfig", "nessie.version.store.persist.bigtable");
        // Hands back the caller's builder so further configuration can follow on the same
        // instance.
        return builder;
    }
}
