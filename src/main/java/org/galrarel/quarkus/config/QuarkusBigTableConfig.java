package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;

/** The BIGTABLE store's settings; its members come with the BigTable backend. */
@ConfigMapping(prefix = "nessie.version.store.persist.bigtable")
public interface QuarkusBigTableConfig {}
