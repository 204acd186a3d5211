package org.galrarel.quarkus.providers;

import org.galrarel.versioned.storage.common.persist.Backend;

/** Creates the new storage's {@link Backend} of one store type, the bean qualified {@link StoreType}. */
public interface BackendBuilder {
  /**
   * Each call builds a new Backend. PersistProvider calls it once and closes the result in its
   * disposer.
   */
  Backend newBackend();
}
