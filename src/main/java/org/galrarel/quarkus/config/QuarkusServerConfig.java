package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;
import org.galrarel.services.config.ServerConfig;

/** {@code nessie.server.*}. */
@ConfigMapping(prefix = "nessie.server")
public interface QuarkusServerConfig extends ServerConfig {
  /**
   * Binds the ServerConfig getter to default-branch, which defaults to main. The stack-trace flag
   * below defaults to false.
   */
  @Override
  @WithName("default-branch")
  @WithDefault("main")
  String getDefaultBranch();

  /** A REST server setting, mapped as the defaults set it. */
  @WithName("send-stacktrace-to-client")
  @WithDefault("false")
  boolean sendStacktraceToClient();
}
