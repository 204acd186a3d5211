package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.util.Optional;

/** The BIGTABLE store's settings: project, instance, table prefix, and the emulator to use instead of the service. */
@ConfigMapping(prefix = "nessie.version.store.persist.bigtable")
public interface QuarkusBigTableConfig {
  @WithDefault("nessie")
  String projectId();

  @WithDefault("nessie")
  String instanceId();

  @WithDefault("nessie")
  String tablePrefix();

  /**
   * Has no default, so it stays empty unless set, while emulatorPort still defaults to 8086.
   */
  Optional<String> emulatorHost();

  @WithDefault("8086")
  int emulatorPort();
}
