package org.galrarel.versioned.storage.common.config;

import java.time.Clock;

/**
 * Settings of a repository's storage. Every member has a default; a config-mapping sub-interface re-declares
 * the members it maps (with the defaults below).
 */
public interface StoreConfig {
  String DEFAULT_REPOSITORY_ID = "";
  int DEFAULT_PARENTS_PER_COMMIT = 20;
  /**
   * 200 * 1024 = 204,800 bytes.
   */
  int DEFAULT_MAX_SERIALIZED_INDEX_SIZE = 200 * 1024;
  /**
   * 50 * 1024 = 51,200 bytes.
   */
  int DEFAULT_MAX_INCREMENTAL_INDEX_SIZE = 50 * 1024;
  int DEFAULT_MAX_REFERENCE_STRIPES_PER_COMMIT = 50;
  int DEFAULT_COMMIT_RETRIES = Integer.MAX_VALUE;
  long DEFAULT_COMMIT_TIMEOUT_MILLIS = 5_000L;

  default String repositoryId() {
    return DEFAULT_REPOSITORY_ID;
  }

  /** Number of ancestor commit ids kept in a commit. */
  default int parentsPerCommit() {
    return DEFAULT_PARENTS_PER_COMMIT;
  }

  /** Maximum serialized size of one stripe (segment) of a commit's reference index. */
  default int maxSerializedIndexSize() {
    return DEFAULT_MAX_SERIALIZED_INDEX_SIZE;
  }

  /** Maximum serialized size of the incremental index kept in a commit before it spills to stripes. */
  default int maxIncrementalIndexSize() {
    return DEFAULT_MAX_INCREMENTAL_INDEX_SIZE;
  }

  /** Maximum number of stripes kept in a commit before they go to an index-segments object. */
  default int maxReferenceStripesPerCommit() {
    return DEFAULT_MAX_REFERENCE_STRIPES_PER_COMMIT;
  }

  default int commitRetries() {
    return DEFAULT_COMMIT_RETRIES;
  }

  default long commitTimeoutMillis() {
    return DEFAULT_COMMIT_TIMEOUT_MILLIS;
  }

  default Clock clock() {
    return Clock.systemUTC();
  }

  default long currentTimeMicros() {
    // Derived from milliseconds, so the last three digits are always 0: 1,234 ms gives 1,234,000.
    return clock().millis() * 1000L;
  }

  /** The given settings for another repository id. */
  static StoreConfig withRepositoryId(StoreConfig c, String repositoryId) {
    // Every member must be delegated here, or the copy falls back to the default.
    // currentTimeMicros is not delegated: it is recomputed from c's clock, so an override of it in
    // c does not carry over.
    return new StoreConfig() {
      @Override
      public String repositoryId() {
        return repositoryId;
      }

      @Override
      public int parentsPerCommit() {
        return c.parentsPerCommit();
      }

      @Override
      public int maxSerializedIndexSize() {
        return c.maxSerializedIndexSize();
      }

      @Override
      public int maxIncrementalIndexSize() {
        return c.maxIncrementalIndexSize();
      }

      @Override
      public int maxReferenceStripesPerCommit() {
        return c.maxReferenceStripesPerCommit();
      }

      @Override
      public int commitRetries() {
        return c.commitRetries();
      }

      @Override
      public long commitTimeoutMillis() {
        return c.commitTimeoutMillis();
      }

      @Override
      public Clock clock() {
        return c.clock();
      }
    };
  }
}
