package org.galrarel.versioned.storage.inmemory;

import java.util.Set;

import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.persist.CloseableIterator;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

final class InmemoryPersist implements Persist {
  private final InmemoryBackend backend;
  private final StoreConfig config;
  private final String prefix;

  InmemoryPersist(InmemoryBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.prefix = config.repositoryId() + '\u0000';
  }

  @Override
  public String name() {
    return "InMemory";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public Reference fetchReference(String name) {
    return backend.references.get(prefix + name);
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    Reference ref = Reference.reference(reference.name(), reference.pointer(), reference.deleted());
    Reference existing = backend.references.putIfAbsent(prefix + ref.name(), ref);
    if (existing != null) {
      throw new RefAlreadyExistsException(existing);
    }
    return ref;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    Reference[] current = new Reference[1];
    backend.references.computeIfPresent(
        prefix + expected.name(),
        (k, cur) -> {
          current[0] = cur;
          return cur.equals(expected) ? update : cur;
        });
    if (current[0] == null) {
      throw new RefNotFoundException(expected.name());
    }
    if (!current[0].equals(expected)) {
      throw new RefConditionFailedException(current[0]);
    }
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    Obj obj = backend.objects.get(prefix + id);
    if (obj == null) {
      throw new ObjNotFoundException(id);
    }
    return obj;
  }

  @Override
  public boolean storeObj(Obj obj) {
    return backend.objects.putIfAbsent(prefix + obj.id(), obj) == null;
  }

  @Override
  public void upsertObj(Obj obj) {
    backend.objects.put(prefix + obj.id(), obj);
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    return CloseableIterator.closeableIterator(
        backend.objects.entrySet().stream()
            .filter(e -> e.getKey().startsWith(prefix) && returnedObjTypes.contains(e.getValue().type()))
            .map(e -> e.getValue())
            .iterator(),
        () -> {});
  }

  @Override
  public void erase() {
    backend.eraseRepositories(Set.of(config.repositoryId()));
  }
}
