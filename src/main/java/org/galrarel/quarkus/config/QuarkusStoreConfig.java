/*
 * Binds the new storage's settings under its mapping prefix to StoreConfig, taking each default
 * from the constants StoreConfig defines.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithConverter;
import io.smallrye.config.WithDefault;
import org.galrarel.versioned.storage.common.config.StoreConfig;

/** The new storage's settings, {@code nessie.version.store.persist.*}. */
@ConfigMapping(prefix = "nessie.version.store.persist")
public interface QuarkusStoreConfig extends StoreConfig {
  /**
   * EmptyStringConverter passes the value through, so an empty repository id is kept rather than
   * read as absent.
   */
  @Override
  @WithDefault(DEFAULT_REPOSITORY_ID)
  @WithConverter(EmptyStringConverter.class)
  String repositoryId();

  @Override
  @WithDefault("" + DEFAULT_PARENTS_PER_COMMIT)
  int parentsPerCommit();

  @Override
  @WithDefault("" + DEFAULT_MAX_SERIALIZED_INDEX_SIZE)
  int maxSerializedIndexSize();

  @Override
  @WithDefault("" + DEFAULT_MAX_INCREMENTAL_INDEX_SIZE)
  int maxIncrementalIndexSize();

  @Override
  @WithDefault("" + DEFAULT_MAX_REFERENCE_STRIPES_PER_COMMIT)
  int maxReferenceStripesPerCommit();

  @Override
  @WithDefault("" + DEFAULT_COMMIT_RETRIES)
  int commitRetries();

  @Override
  @WithDefault("" + DEFAULT_COMMIT_TIMEOUT_MILLIS)
  long commitTimeoutMillis();

  /** Size of the object cache (set by the defaults); no backend here caches. */
  int cacheCapacityMb();
}
