package org.galrarel.versioned.storage.common.persist;

import org.galrarel.versioned.storage.common.config.StoreConfig;

/** Creates the {@link Persist} of one repository, {@link StoreConfig#repositoryId()}. */
public interface PersistFactory {
  /**
   * The config's repository id decides which repository's keys the returned Persist reads and
   * writes.
   */
  Persist newPersist(StoreConfig config);
}
