/*
 * Implements Persist on the backend's two BigTable tables; every row key starts with the
 * repository prefix, so repositories can share the tables. Each reference is a single "d" cell
 * changed by BigTable check-and-mutate, which gives conditional creation, compare-and-replace and
 * deletion without reading first. Each obj stores a type cell beside its data cell, so scans can
 * filter by type before deserializing. Erasing a repository drops its row ranges through the
 * backend.
 */
package org.galrarel.versioned.storage.bigtable;

import static com.google.cloud.bigtable.data.v2.models.Filters.FILTERS;
import static org.galrarel.versioned.storage.bigtable.BigTableBackend.DATA;
import static org.galrarel.versioned.storage.bigtable.BigTableBackend.FAMILY;
import static org.galrarel.versioned.storage.bigtable.BigTableBackend.TYPE;

import java.util.Set;

import com.google.api.gax.rpc.ServerStream;
import com.google.cloud.bigtable.data.v2.models.ConditionalRowMutation;
import com.google.cloud.bigtable.data.v2.models.Mutation;
import com.google.cloud.bigtable.data.v2.models.Query;
import com.google.cloud.bigtable.data.v2.models.Row;
import com.google.cloud.bigtable.data.v2.models.RowMutation;
import com.google.common.collect.Iterators;
import com.google.protobuf.ByteString;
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

final class BigTablePersist implements Persist {
  private final BigTableBackend backend;
  private final StoreConfig config;
  /**
   * The repository id followed by NUL. Every row key built here starts with it, and scans strip it
   * off again.
   */
  private final ByteString prefix;

  BigTablePersist(BigTableBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.prefix = BigTableBackend.prefix(config.repositoryId());
  }

  private ByteString refKey(String name) {
    return prefix.concat(ByteString.copyFromUtf8(name));
  }

  private ByteString objKey(ObjId id) {
    return prefix.concat(ByteString.copyFrom(id.asByteArray()));
  }

  private static ByteString cell(Row row, ByteString qualifier) {
    // Writes here put each cell at timestamp 0, so a qualifier holds one cell and the first cell
    // is the only one.
    return row.getCells(FAMILY, qualifier).get(0).getValue();
  }

  private static ByteString serialized(Reference reference) {
    return ByteString.copyFrom(ObjSerialization.serializeReference(reference));
  }

  @Override
  public String name() {
    return "BigTable";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public Reference fetchReference(String name) {
    Row row = backend.data.readRow(backend.refsTable, refKey(name));
    // readRow gives null for a missing row, which means the reference does not exist.
    return row != null ? ObjSerialization.deserializeReference(cell(row, DATA).toByteArray()) : null;
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    // The pass filter matches any existing row, so the set in otherwise runs only when no row has
    // this key. checkAndMutateRow returns whether the filter matched.
    ConditionalRowMutation mutation =
        ConditionalRowMutation.create(backend.refsTable, refKey(reference.name()))
            .condition(FILTERS.pass())
            .otherwise(Mutation.create().setCell(FAMILY, DATA, 0L, serialized(reference)));
    // True means a row already existed and nothing was written; that case is handed to
    // addAfterConflict.
    if (backend.data.checkAndMutateRow(mutation)) {
      return addAfterConflict(reference);
    }
    return reference;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    // The condition matches only when the "d" cell holds exactly the serialized expected
    // reference, so the swap is a compare-and-set on those bytes.
    ConditionalRowMutation mutation =
        ConditionalRowMutation.create(backend.refsTable, refKey(expected.name()))
            .condition(
                FILTERS
                    .chain()
                    .filter(FILTERS.family().exactMatch(FAMILY))
                    .filter(FILTERS.qualifier().exactMatch(DATA))
                    .filter(FILTERS.value().exactMatch(serialized(expected))))
            .then(
                update != null
                    ? Mutation.create().setCell(FAMILY, DATA, 0L, serialized(update))
                    : Mutation.create().deleteRow());
    // False means the bytes differed or the row is gone. A read then tells which: a missing row
    // gives RefNotFoundException, and otherwise RefConditionFailedException carries the current
    // reference.
    if (!backend.data.checkAndMutateRow(mutation)) {
      Reference current = fetchReference(expected.name());
      if (current == null) {
        throw new RefNotFoundException(expected.name());
      }
      throw new RefConditionFailedException(current);
    }
    // Returns null when the reference was deleted.
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    Row row = backend.data.readRow(backend.objsTable, objKey(id));
    if (row == null) {
      throw new ObjNotFoundException(id);
    }
    return ObjSerialization.deserializeObj(id, cell(row, DATA).toByteArray());
  }

  private static Mutation objMutation(Obj obj) {
    // The type goes in its own cell so scans can select obj types without deserializing the data
    // cell.
    return Mutation.create()
        .setCell(FAMILY, TYPE, 0L, ByteString.copyFromUtf8(obj.type().shortName()))
        .setCell(FAMILY, DATA, 0L, ByteString.copyFrom(ObjSerialization.serializeObj(obj)));
  }

  @Override
  public boolean storeObj(Obj obj) {
    // Writes only when no row exists. A matching filter means a row already did, so the negation
    // returns true exactly when this call stored the obj.
    return !backend.data.checkAndMutateRow(
        ConditionalRowMutation.create(backend.objsTable, objKey(obj.id()))
            .condition(FILTERS.pass())
            .otherwise(objMutation(obj)));
  }

  @Override
  public void upsertObj(Obj obj) {
    // Overwrites both cells whether or not the row exists.
    backend.data.mutateRow(RowMutation.create(backend.objsTable, objKey(obj.id()), objMutation(obj)));
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    // Rows stream lazily from the server as the iterator advances.
    ServerStream<Row> rows = backend.data.readRows(Query.create(backend.objsTable).prefix(prefix));
    // Rows whose type was not requested are skipped before deserializing. The obj id is the row
    // key with the prefix removed, and closing the iterator cancels the server stream.
    return CloseableIterator.closeableIterator(
        Iterators.transform(
            Iterators.filter(
                rows.iterator(),
                row -> returnedObjTypes.contains(ObjType.fromShortName(cell(row, TYPE).toStringUtf8()))),
            row ->
                ObjSerialization.deserializeObj(
                    ObjId.objIdFromBytes(row.getKey().substring(prefix.size()).toByteArray()),
                    cell(row, DATA).toByteArray())),
        rows::cancel);
  }

  @Override
  public void erase() {
    // Removes this repository's rows from both tables, references and objs alike.
    backend.eraseRepositories(Set.of(config.repositoryId()));
  }
}
