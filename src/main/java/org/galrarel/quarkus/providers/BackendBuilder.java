package org.galrarel.quarkus.providers;

import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;

/** Creates the new storage's {@link Backend} of one store type, the bean qualified {@link StoreType}. */
public interface BackendBuilder {
  Backend newBackend();

  /** For the store types whose backend is not in this build yet. */
  static IllegalStateException notAvailable(VersionStoreType type) {
    return new IllegalStateException("The " + type + " version store is not available yet");
  }
}
