/*
 * Supplies a fresh in-memory Backend for the IN_MEMORY type on each newBackend call, so no state
 * is shared between backends.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.inmemory.InmemoryBackend;

@StoreType(VersionStoreType.IN_MEMORY)
@Dependent
public class InmemoryBackendBuilder implements BackendBuilder {
  @Override
  public Backend newBackend() {
    return new InmemoryBackend();
  }
}
