package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;

/** The JDBC store's settings; its members come with the JDBC backend. */
@ConfigMapping(prefix = "nessie.version.store.persist.jdbc")
public interface QuarkusJdbcConfig {}
