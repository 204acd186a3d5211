/*
 * Keeps a repository's references and objects as documents in the backend's refs and objs
 * collections, each _id combining the repository id with the reference name or object id.
 * References are stored whole as serialized bytes, so a conditional replace matches the exact
 * serialized expected value, and a miss is classified by reading the reference again. Objects are
 * serialized, checked against a size limit below the document maximum, and stored with their
 * type's short name so that scans filter by type inside the query.
 */
package org.galrarel.versioned.storage.mongodb;

import static com.mongodb.client.model.Filters.and;
import static com.mongodb.client.model.Filters.eq;
import static com.mongodb.client.model.Filters.in;
import static com.mongodb.client.model.Updates.set;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Iterators;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.model.ReplaceOptions;
import jakarta.annotation.Nullable;
import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.Binary;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.persist.CloseableIterator;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;
import org.galrarel.versioned.storage.common.persist.ObjTooLargeException;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

final class MongoDBPersist implements Persist {
  private final MongoDBBackend backend;
  private final StoreConfig config;

  MongoDBPersist(MongoDBBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
  }

  /** The _id of a reference ("n") or object ("i"). */
  private Document id(String key, String value) {
    // Example: repository "r1" and reference "main" give {r: "r1", n: "main"}; an embedded
    // document matches only with the same fields in the same order, so every lookup builds it
    // through this method.
    return new Document("r", config.repositoryId()).append(key, value);
  }

  @Override
  public String name() {
    return "MongoDB";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public int hardObjectSizeLimit() {
    // 15 × 1024 × 1024 = 15,728,640 bytes, which leaves room in the document for the _id, the type
    // and the field names.
    return 15 * 1024 * 1024; // a document is at most 16 MiB
  }

  @Override
  public Reference fetchReference(String name) {
    Document doc = backend.refs.find(eq("_id", id("n", name))).first();
    // A missing document maps to null rather than an exception.
    return doc != null ? ObjSerialization.deserializeReference(doc.get("d", Binary.class).getData()) : null;
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    Document doc =
        new Document("_id", id("n", reference.name()))
            .append("d", new Binary(ObjSerialization.serializeReference(reference)));
    // insert returns false only for a duplicate _id, which here means the name is already taken;
    // other write errors propagate.
    if (!MongoDBBackend.insert(backend.refs, doc)) {
      return addAfterConflict(reference);
    }
    return reference;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    // Matches the whole serialized expected reference, so any difference in pointer, deleted flag
    // or any other serialized field fails the condition.
    Bson filter =
        and(eq("_id", id("n", expected.name())), eq("d", new Binary(ObjSerialization.serializeReference(expected))));
    // An update counts as applied when the filter matched, even if the new value equals the old
    // one; a null update deletes the document.
    boolean applied =
        update != null
            ? backend.refs.updateOne(filter, set("d", new Binary(ObjSerialization.serializeReference(update))))
                    .getMatchedCount()
                == 1
            : backend.refs.deleteOne(filter).getDeletedCount() == 1;
    // A miss is either a missing name or a changed value; reading again decides which exception to
    // throw.
    if (!applied) {
      Reference current = fetchReference(expected.name());
      if (current == null) {
        throw new RefNotFoundException(expected.name());
      }
      throw new RefConditionFailedException(current);
    }
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    Document doc = backend.objs.find(eq("_id", id("i", id.toString()))).first();
    if (doc == null) {
      throw new ObjNotFoundException(id);
    }
    return ObjSerialization.deserializeObj(id, doc.get("d", Binary.class).getData());
  }

  private Document objDoc(Obj obj) {
    byte[] data = ObjSerialization.serializeObj(obj);
    // Checked before any write, so both storeObj and upsertObj reject an oversized object with
    // ObjTooLargeException before it reaches the server.
    if (data.length > hardObjectSizeLimit()) {
      throw new ObjTooLargeException(data.length, hardObjectSizeLimit());
    }
    return new Document("_id", id("i", obj.id().toString()))
        .append("t", obj.type().shortName())
        .append("d", new Binary(data));
  }

  @Override
  public boolean storeObj(Obj obj) {
    // Returns false when an object with this id already exists in the repository.
    return MongoDBBackend.insert(backend.objs, objDoc(obj));
  }

  @Override
  public void upsertObj(Obj obj) {
    // Replaces the whole document by _id, or inserts it when absent, in one server operation.
    backend.objs.replaceOne(eq("_id", id("i", obj.id().toString())), objDoc(obj), new ReplaceOptions().upsert(true));
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    // The type filter runs on the server against the t field; an empty set gives an empty in list,
    // which matches nothing.
    List<String> types = returnedObjTypes.stream().map(ObjType::shortName).collect(Collectors.toList());
    MongoCursor<Document> cursor =
        backend.objs.find(and(eq("_id.r", config.repositoryId()), in("t", types))).iterator();
    // Each object id is rebuilt from the i field of its _id; closing the returned iterator closes
    // the cursor.
    return CloseableIterator.closeableIterator(
        Iterators.transform(
            cursor,
            doc ->
                ObjSerialization.deserializeObj(
                    ObjId.objIdFromString(doc.get("_id", Document.class).getString("i")),
                    doc.get("d", Binary.class).getData())),
        cursor::close);
  }

  @Override
  public void erase() {
    backend.eraseRepositories(Set.of(config.repositoryId()));
  }
}
