/*
 * Implements Persist for one repository on a CassandraBackend. Every query binds the repository id
 * fixed at construction next to the reference name or object id, so repositories sharing the
 * tables never see each other's rows. References are stored as serialized bytes, and their
 * creation and replacement are lightweight-transaction writes whose wasApplied result decides
 * success. Objects are stored with their type's short name beside the serialized bytes, which lets
 * a scan pick types before deserializing.
 */
package org.galrarel.versioned.storage.cassandra;

import static org.galrarel.versioned.storage.cassandra.CassandraBackend.bytes;

import java.nio.ByteBuffer;
import java.util.Set;

import com.datastax.oss.driver.api.core.cql.Row;
import com.google.common.collect.Iterators;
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

final class CassandraPersist implements Persist {
  private final CassandraBackend backend;
  private final StoreConfig config;
  private final String repo;

  CassandraPersist(CassandraBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.repo = config.repositoryId();
  }

  private static ByteBuffer serialized(Reference reference) {
    return ByteBuffer.wrap(ObjSerialization.serializeReference(reference));
  }

  @Override
  public String name() {
    return "Cassandra";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public Reference fetchReference(String name) {
    Row row =
        backend.execute("SELECT data FROM " + backend.refs + " WHERE repo = ? AND ref_name = ?", repo, name).one();
    // No row means the reference does not exist, and that is reported as null rather than as an
    // exception.
    return row != null ? ObjSerialization.deserializeReference(bytes(row, 0)) : null;
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    // IF NOT EXISTS makes the insert conditional: when a row for the name is already there,
    // wasApplied is false and nothing was written.
    if (!backend
        .execute(
            "INSERT INTO " + backend.refs + " (repo, ref_name, data) VALUES (?, ?, ?) IF NOT EXISTS",
            repo, reference.name(), serialized(reference))
        .wasApplied()) {
      return addAfterConflict(reference);
    }
    return reference;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    // Both branches compare the whole serialized expected reference with the stored bytes, so a
    // difference in any field fails the write; a null update deletes the row instead of replacing
    // it.
    boolean applied =
        (update != null
                ? backend.execute(
                    "UPDATE " + backend.refs + " SET data = ? WHERE repo = ? AND ref_name = ? IF data = ?",
                    serialized(update), repo, expected.name(), serialized(expected))
                : backend.execute(
                    "DELETE FROM " + backend.refs + " WHERE repo = ? AND ref_name = ? IF data = ?",
                    repo, expected.name(), serialized(expected)))
            .wasApplied();
    if (!applied) {
      // The re-read only tells a missing row from a differing one; it is a separate read, so the
      // reference passed to the exception is the state seen at that moment.
      Reference current = fetchReference(expected.name());
      if (current == null) {
        throw new RefNotFoundException(expected.name());
      }
      throw new RefConditionFailedException(current);
    }
    // Returns the update as given, which is null after a delete.
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    Row row =
        backend
            .execute(
                "SELECT data FROM " + backend.objs + " WHERE repo = ? AND obj_id = ?",
                repo, ByteBuffer.wrap(id.asByteArray()))
            .one();
    // A missing object is an exception here, unlike a missing reference.
    if (row == null) {
      throw new ObjNotFoundException(id);
    }
    return ObjSerialization.deserializeObj(id, bytes(row, 0));
  }

  /**
   * The condition is appended verbatim to the INSERT, either empty or a lightweight-transaction
   * clause; for an unconditional write the driver reports wasApplied as true.
   */
  private boolean insert(Obj obj, String condition) {
    return backend
        .execute(
            "INSERT INTO " + backend.objs + " (repo, obj_id, obj_type, data) VALUES (?, ?, ?, ?)" + condition,
            repo,
            ByteBuffer.wrap(obj.id().asByteArray()),
            obj.type().shortName(),
            ByteBuffer.wrap(ObjSerialization.serializeObj(obj)))
        .wasApplied();
  }

  @Override
  public boolean storeObj(Obj obj) {
    // Returns true only if no row existed for the id; an existing object is left as it was.
    return insert(obj, " IF NOT EXISTS");
  }

  @Override
  public void upsertObj(Obj obj) {
    // Overwrites any existing row for the id.
    insert(obj, "");
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    // Rows are filtered by the stored type short name before deserializing, so unwanted types are
    // never deserialized; rows are pulled lazily from the result set, and the close action does
    // nothing.
    return CloseableIterator.closeableIterator(
        Iterators.transform(
            Iterators.filter(
                backend
                    .execute(
                        "SELECT obj_id, obj_type, data FROM " + backend.objs + " WHERE repo = ? ALLOW FILTERING", repo)
                    .iterator(),
                row -> returnedObjTypes.contains(ObjType.fromShortName(row.getString(1)))),
            row -> ObjSerialization.deserializeObj(ObjId.objIdFromBytes(bytes(row, 0)), bytes(row, 2))),
        () -> {});
  }

  @Override
  public void erase() {
    backend.eraseRepositories(Set.of(repo));
  }
}
