/*
 * Stores a repository's references and objects as rows of two SQL tables, refs and objs, each row
 * keyed by the repository id fixed at construction plus a reference name or object id. Reference
 * changes are compare-and-set: updates and deletes carry the expected pointer and deleted flag in
 * their WHERE clause, and a zero row count is turned into not-found or condition-failed by reading
 * the row again. Objects are stored as serialized bytes next to their type's short name. A scan
 * streams rows over one connection that stays open until the returned iterator is closed.
 */
package org.galrarel.versioned.storage.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

final class JdbcPersist implements Persist {
  private final JdbcBackend backend;
  private final StoreConfig config;
  /**
   * Every statement is scoped by this id, so several repositories can share the same two tables.
   */
  private final String repo;

  JdbcPersist(JdbcBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.repo = config.repositoryId();
  }

  @Override
  public String name() {
    return "JDBC";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public Reference fetchReference(String name) {
    return backend.queryOne(
        "SELECT pointer, deleted FROM refs WHERE repo = ? AND ref_name = ?",
        rs -> Reference.reference(name, ObjId.objIdFromString(rs.getString(1)), rs.getBoolean(2)),
        repo,
        name);
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    // When the insert returns false, the reference is handed to addAfterConflict instead of being
    // returned.
    if (!backend.insert(
        "INSERT INTO refs (repo, ref_name, pointer, deleted) VALUES (?, ?, ?, ?)",
        repo,
        reference.name(),
        reference.pointer().toString(),
        reference.deleted())) {
      return addAfterConflict(reference);
    }
    return reference;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    String name = expected.name();
    String pointer = expected.pointer().toString();
    // Both branches match on the expected pointer and deleted flag, so a concurrent change to
    // either makes the statement touch zero rows; a null update deletes the row instead of
    // rewriting it.
    int rows =
        update != null
            ? backend.update(
                "UPDATE refs SET pointer = ?, deleted = ?"
                    + " WHERE repo = ? AND ref_name = ? AND pointer = ? AND deleted = ?",
                update.pointer().toString(), update.deleted(), repo, name, pointer, expected.deleted())
            : backend.update(
                "DELETE FROM refs WHERE repo = ? AND ref_name = ? AND pointer = ? AND deleted = ?",
                repo, name, pointer, expected.deleted());
    // A zero count cannot tell a missing row from a changed one, so the row is read again: absent
    // means not found, present means the condition failed, and the exception carries that current
    // state.
    if (rows == 0) {
      Reference current = fetchReference(name);
      if (current == null) {
        throw new RefNotFoundException(name);
      }
      throw new RefConditionFailedException(current);
    }
    // Returns the update itself, which is null after a delete.
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    byte[] data =
        backend.queryOne(
            "SELECT data FROM objs WHERE repo = ? AND obj_id = ?", rs -> rs.getBytes(1), repo, id.toString());
    // A null result means this repository has no row for the id.
    if (data == null) {
      throw new ObjNotFoundException(id);
    }
    return ObjSerialization.deserializeObj(id, data);
  }

  @Override
  public boolean storeObj(Obj obj) {
    return backend.insert(
        "INSERT INTO objs (repo, obj_id, obj_type, data) VALUES (?, ?, ?, ?)",
        repo, obj.id().toString(), obj.type().shortName(), ObjSerialization.serializeObj(obj));
  }

  @Override
  public void upsertObj(Obj obj) {
    byte[] data = ObjSerialization.serializeObj(obj);
    // Updates first and tries an insert only when no row changed; if that insert also returns
    // false because another writer inserted the row in between, the method runs again and the
    // update then finds the row.
    if (backend.update(
            "UPDATE objs SET obj_type = ?, data = ? WHERE repo = ? AND obj_id = ?",
            obj.type().shortName(), data, repo, obj.id().toString())
        == 0
        && !storeObj(obj)) {
      upsertObj(obj); // another writer stored it since the update: update that row
    }
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    try {
      // On success the connection is not closed here: it belongs to the returned iterator and is
      // closed by its close action.
      Connection conn = backend.dataSource.getConnection();
      ResultSet rs;
      try {
        rs = JdbcBackend.prepare(conn, "SELECT obj_id, obj_type, data FROM objs WHERE repo = ?", repo).executeQuery();
      } catch (SQLException e) {
        conn.close(); // with the statement that it prepared
        throw e;
      }
      return CloseableIterator.closeableIterator(
          new AbstractIterator<>() {
            @Override
            protected Obj computeNext() {
              try {
                // Type filtering happens on the client, so one call may read and skip many rows of
                // unwanted types before returning one.
                while (rs.next()) {
                  if (returnedObjTypes.contains(ObjType.fromShortName(rs.getString(2)))) {
                    return ObjSerialization.deserializeObj(ObjId.objIdFromString(rs.getString(1)), rs.getBytes(3));
                  }
                }
                return endOfData();
              } catch (SQLException e) {
                // computeNext cannot throw the checked SQLException, so it is wrapped.
                throw new IllegalStateException(e);
              }
            }
          },
          () -> {
            // try-with-resources closes in reverse order: the result set first, then its
            // statement, then the connection.
            try (conn; Statement stmt = rs.getStatement(); rs) {
              // closes the result set, its statement and the connection
            } catch (SQLException e) {
              throw new IllegalStateException(e);
            }
          });
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void erase() {
    // Removes every row of this repository from both tables through the backend.
    backend.eraseRepositories(Set.of(repo));
  }
}
