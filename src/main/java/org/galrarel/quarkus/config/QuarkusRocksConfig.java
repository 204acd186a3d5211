/*
 * Maps the store's database directory, the database-path key under its prefix, to a Path with a
 * fixed default under /tmp.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;
import java.nio.file.Path;

/** The ROCKSDB store's database directory. */
@ConfigMapping(prefix = "nessie.version.store.persist.rocks")
public interface QuarkusRocksConfig {
  @WithName("database-path")
  @WithDefault("/tmp/nessie-rocksdb-store")
  Path databasePath();
}
