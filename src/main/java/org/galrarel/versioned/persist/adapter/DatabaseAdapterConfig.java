package org.galrarel.versioned.persist.adapter;

/** Settings of a legacy database adapter. */
public interface DatabaseAdapterConfig {
  /** Id of the repository in a database shared by several. */
  default String getRepositoryId() {
    // Default for implementations that do not set an id.
    return "";
  }
}
