/*
 * Produces one InmemoryStore for the legacy INMEMORY type. The store is initialized before anyone
 * receives it and is closed through the disposer when the singleton is destroyed.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;
import org.galrarel.versioned.persist.inmem.InmemoryStore;

/** The legacy INMEMORY store. */
@ApplicationScoped
public class InmemoryStoreProvider {
  @Produces
  @Singleton
  public InmemoryStore inmemoryStore() {
    InmemoryStore store = new InmemoryStore();
    store.initialize();
    return store;
  }

  public void dispose(@Disposes InmemoryStore store) {
    store.close();
  }
}
