package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;

/** The JDBC store's settings. */
@ConfigMapping(prefix = "nessie.version.store.persist.jdbc")
public interface QuarkusJdbcConfig {}
