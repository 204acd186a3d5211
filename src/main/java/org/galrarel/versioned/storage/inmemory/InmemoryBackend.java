package org.galrarel.versioned.storage.inmemory;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.PersistFactory;
import org.galrarel.versioned.storage.common.persist.Reference;

/** Keeps the references and objects of all repositories in maps, keyed by repository id + NUL + name/id. */
public final class InmemoryBackend implements Backend {
  final ConcurrentMap<String, Reference> references = new ConcurrentHashMap<>();
  final ConcurrentMap<String, Obj> objects = new ConcurrentHashMap<>();

  @Override
  public String setupSchema() {
    return "in-memory";
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new InmemoryPersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    for (String repositoryId : repositoryIds) {
      String prefix = repositoryId + '\u0000';
      references.keySet().removeIf(k -> k.startsWith(prefix));
      objects.keySet().removeIf(k -> k.startsWith(prefix));
    }
  }

  @Override
  public void close() {}
}
