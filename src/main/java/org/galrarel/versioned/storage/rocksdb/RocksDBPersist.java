/*
 * Reads and writes one repository's references and objects in the backend's refs and objs column
 * families; each key is the repository prefix followed by a reference name's UTF-8 bytes or an
 * object id's bytes. RocksDB has no compare-and-set here, so adding a reference, replacing one and
 * storing a new object read the current value and write while holding the backend's shared lock.
 * Scans seek to the prefix and stop at the first key outside it.
 */
package org.galrarel.versioned.storage.rocksdb;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.Arrays;
import java.util.Set;

import com.google.common.collect.AbstractIterator;
import jakarta.annotation.Nullable;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.persist.CloseableIterator;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;
import org.rocksdb.RocksDBException;
import org.rocksdb.RocksIterator;

final class RocksDBPersist implements Persist {
  private final RocksDBBackend backend;
  private final StoreConfig config;
  /**
   * Repository id bytes plus a trailing zero byte, the start of every key built here.
   */
  private final byte[] prefix;

  RocksDBPersist(RocksDBBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.prefix = RocksDBBackend.prefix(config.repositoryId());
  }

  private byte[] key(byte[] suffix) {
    // copyOf pads with zero bytes, and the suffix is then copied over that padding, right after
    // the prefix.
    byte[] key = Arrays.copyOf(prefix, prefix.length + suffix.length);
    System.arraycopy(suffix, 0, key, prefix.length, suffix.length);
    return key;
  }

  private byte[] refKey(String name) {
    return key(name.getBytes(UTF_8));
  }

  @Override
  public String name() {
    return "RocksDB";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public Reference fetchReference(String name) {
    try {
      byte[] data = backend.db.get(backend.refs, refKey(name));
      return data != null ? ObjSerialization.deserializeReference(data) : null;
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    // Callers that take the same lock cannot write between the existence check and the put.
    backend.lock.lock();
    try {
      Reference existing = fetchReference(reference.name());
      if (existing != null) {
        throw new RefAlreadyExistsException(existing);
      }
      backend.db.put(backend.refs, refKey(reference.name()), ObjSerialization.serializeReference(reference));
      return reference;
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    } finally {
      backend.lock.unlock();
    }
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    backend.lock.lock();
    try {
      // The condition is checked in memory: the stored pointer and deleted flag must both equal
      // the expected ones.
      Reference current = fetchReference(expected.name());
      if (current == null) {
        throw new RefNotFoundException(expected.name());
      }
      if (!current.pointer().equals(expected.pointer()) || current.deleted() != expected.deleted()) {
        throw new RefConditionFailedException(current);
      }
      if (update != null) {
        backend.db.put(backend.refs, refKey(expected.name()), ObjSerialization.serializeReference(update));
      } else {
        backend.db.delete(backend.refs, refKey(expected.name()));
      }
      // Null after a delete.
      return update;
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    } finally {
      backend.lock.unlock();
    }
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    try {
      byte[] data = backend.db.get(backend.objs, key(id.asByteArray()));
      if (data == null) {
        throw new ObjNotFoundException(id);
      }
      return ObjSerialization.deserializeObj(id, data);
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean storeObj(Obj obj) {
    // Key and bytes are built before locking, so the locked section only does the get and the put.
    byte[] key = key(obj.id().asByteArray());
    byte[] data = ObjSerialization.serializeObj(obj);
    backend.lock.lock();
    try {
      if (backend.db.get(backend.objs, key) != null) {
        return false;
      }
      backend.db.put(backend.objs, key, data);
      return true;
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    } finally {
      backend.lock.unlock();
    }
  }

  @Override
  public void upsertObj(Obj obj) {
    try {
      // Overwrites without checking and without the lock.
      backend.db.put(backend.objs, key(obj.id().asByteArray()), ObjSerialization.serializeObj(obj));
    } catch (RocksDBException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    // seek positions at the first key greater than or equal to the prefix; keys are sorted
    // bytewise, so this repository's keys follow one after another.
    RocksIterator it = backend.db.newIterator(backend.objs);
    it.seek(prefix);
    return CloseableIterator.closeableIterator(
        new AbstractIterator<>() {
          @Override
          protected Obj computeNext() {
            for (; it.isValid(); it.next()) {
              byte[] key = it.key();
              // The first key without the prefix ends the scan, since no later key can have it.
              if (key.length < prefix.length || !Arrays.equals(key, 0, prefix.length, prefix, 0, prefix.length)) {
                break;
              }
              byte[] data = it.value();
              // The type is read from the first byte of the stored value as a one-character short
              // name, without deserializing the object.
              ObjType type = ObjType.fromShortName(String.valueOf((char) data[0]));
              if (returnedObjTypes.contains(type)) {
                ObjId id = ObjId.objIdFromBytes(Arrays.copyOfRange(key, prefix.length, key.length));
                // Returning skips the loop's own next(), so the iterator is advanced here;
                // otherwise the following call would start on this entry and return it again.
                it.next();
                return ObjSerialization.deserializeObj(id, data);
              }
            }
            return endOfData();
          }
        },
        it::close);
  }

  @Override
  public void erase() {
    // Removes this repository's key range from both column families.
    backend.eraseRepositories(Set.of(config.repositoryId()));
  }
}
