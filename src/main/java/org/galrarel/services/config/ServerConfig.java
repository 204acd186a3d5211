package org.galrarel.services.config;

/** Server settings that the version store and the commands read. */
public interface ServerConfig {
  /** Name of the default branch of a new repository. */
  String getDefaultBranch();
}
