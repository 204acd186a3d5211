/*
 * Stores one repository's references and objects in the DynamoDB tables of a DynamoDBBackend, and
 * starts every key with the repository id and a NUL so repositories sharing the tables stay apart.
 * Reads are consistent GetItem calls. Writes go through one put helper, whose condition expression
 * turns creates and compare-and-swap updates into a true or false result. A reference swap
 * compares the stored d bytes with the serialized expected reference, and objects carry their
 * type's short name in t, which scanAllObjects filters on.
 */
package org.galrarel.versioned.storage.dynamodb;

import static org.galrarel.versioned.storage.dynamodb.DynamoDBBackend.b;
import static org.galrarel.versioned.storage.dynamodb.DynamoDBBackend.s;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.Iterators;
import jakarta.annotation.Nullable;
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
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.ConditionalCheckFailedException;
import software.amazon.awssdk.services.dynamodb.model.DeleteItemRequest;
import software.amazon.awssdk.services.dynamodb.model.GetItemRequest;
import software.amazon.awssdk.services.dynamodb.model.PutItemRequest;

final class DynamoDBPersist implements Persist {
  /**
   * Holds only when no item has the key, which makes a put create-only.
   */
  private static final String NOT_EXISTS = "attribute_not_exists(k)";

  private final DynamoDBBackend backend;
  private final StoreConfig config;
  /**
   * Repository id plus NUL; every key this class reads or writes starts with it, so repository
   * "r1" and reference "main" give "r1", NUL, "main".
   */
  private final String prefix;

  DynamoDBPersist(DynamoDBBackend backend, StoreConfig config) {
    this.backend = backend;
    this.config = config;
    this.prefix = DynamoDBBackend.prefix(config.repositoryId());
  }

  @Override
  public String name() {
    return "DynamoDB";
  }

  @Override
  public StoreConfig config() {
    return config;
  }

  @Override
  public int hardObjectSizeLimit() {
    // Checked against the serialized obj bytes alone: 350 * 1024 = 358,400 bytes.
    return 350 * 1024; // an item is at most 400 KiB
  }

  private Map<String, AttributeValue> get(String table, String key) {
    Map<String, AttributeValue> item =
        backend.client
            .getItem(GetItemRequest.builder().tableName(table).key(Map.of("k", s(key))).consistentRead(true).build())
            .item();
    // A missing item comes back as an empty map; mapping it to null lets callers test for absence
    // with a null check.
    return item.isEmpty() ? null : item;
  }

  /** Puts the item if the condition holds (always if {@code null}); false if it does not. */
  private boolean put(
      String table, Map<String, AttributeValue> item, @Nullable String condition, Map<String, AttributeValue> values) {
    try {
      backend.client.putItem(
          PutItemRequest.builder()
              .tableName(table)
              .item(item)
              .conditionExpression(condition)
              .expressionAttributeValues(values.isEmpty() ? null : values)
              .build());
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }

  @Override
  public Reference fetchReference(String name) {
    Map<String, AttributeValue> item = get(backend.refsTable, prefix + name);
    return item != null ? ObjSerialization.deserializeReference(item.get("d").b().asByteArray()) : null;
  }

  private Map<String, AttributeValue> refItem(Reference reference) {
    return Map.of("k", s(prefix + reference.name()), "d", b(ObjSerialization.serializeReference(reference)));
  }

  @Override
  public Reference addReference(Reference reference) throws RefAlreadyExistsException {
    // On an existing key the put reports false, and the conflict goes to addAfterConflict instead
    // of overwriting.
    if (!put(backend.refsTable, refItem(reference), NOT_EXISTS, Map.of())) {
      return addAfterConflict(reference);
    }
    return reference;
  }

  @Override
  public Reference replaceReference(Reference expected, @Nullable Reference update)
      throws RefNotFoundException, RefConditionFailedException {
    Map<String, AttributeValue> values = Map.of(":e", b(ObjSerialization.serializeReference(expected)));
    boolean applied;
    if (update != null) {
      // A put on a key with no item also fails here, since d is absent, and ends as
      // RefNotFoundException below.
      applied = put(backend.refsTable, refItem(update), "d = :e", values);
    } else {
      try {
        backend.client.deleteItem(
            DeleteItemRequest.builder()
                .tableName(backend.refsTable)
                .key(Map.of("k", s(prefix + expected.name())))
                .conditionExpression("d = :e")
                .expressionAttributeValues(values)
                .build());
        applied = true;
      } catch (ConditionalCheckFailedException e) {
        applied = false;
      }
    }
    if (!applied) {
      // The reference is re-read after the failed write, so the exception carries the state at
      // this read, not at the write.
      Reference current = fetchReference(expected.name());
      if (current == null) {
        throw new RefNotFoundException(expected.name());
      }
      throw new RefConditionFailedException(current);
    }
    // Null when the reference was deleted.
    return update;
  }

  @Override
  public Obj fetchObj(ObjId id) throws ObjNotFoundException {
    Map<String, AttributeValue> item = get(backend.objsTable, prefix + id);
    if (item == null) {
      throw new ObjNotFoundException(id);
    }
    return ObjSerialization.deserializeObj(id, item.get("d").b().asByteArray());
  }

  private Map<String, AttributeValue> objItem(Obj obj) {
    byte[] data = ObjSerialization.serializeObj(obj);
    if (data.length > hardObjectSizeLimit()) {
      // Thrown before any request, so storeObj and upsertObj write nothing; for example, 400,000
      // bytes gives ObjTooLargeException(400000, 358400).
      throw new ObjTooLargeException(data.length, hardObjectSizeLimit());
    }
    return Map.of("k", s(prefix + obj.id()), "t", s(obj.type().shortName()), "d", b(data));
  }

  @Override
  public boolean storeObj(Obj obj) {
    // False when an item with this id already exists; that item is left as is.
    return put(backend.objsTable, objItem(obj), NOT_EXISTS, Map.of());
  }

  @Override
  public void upsertObj(Obj obj) {
    // Unconditional, so an existing item is replaced and the result is dropped.
    put(backend.objsTable, objItem(obj), null, Map.of());
  }

  @Override
  public CloseableIterator<Obj> scanAllObjects(Set<ObjType> returnedObjTypes) {
    // Lazy: pages are fetched as the iterator advances. The type filter runs before deserializing,
    // so skipped types are never decoded, and an unknown short name throws
    // IllegalArgumentException. The id is the key minus the prefix, so key "r1", NUL, "abc" yields
    // "abc". Closing does nothing.
    return CloseableIterator.closeableIterator(
        Iterators.transform(
            Iterators.filter(
                backend.scan(backend.objsTable, config.repositoryId()),
                item -> returnedObjTypes.contains(ObjType.fromShortName(item.get("t").s()))),
            item ->
                ObjSerialization.deserializeObj(
                    ObjId.objIdFromString(item.get("k").s().substring(prefix.length())),
                    item.get("d").b().asByteArray())),
        () -> {});
  }

  @Override
  public void erase() {
    // Removes this repository's items from both tables through the backend's scan-and-delete.
    backend.eraseRepositories(Set.of(config.repositoryId()));
  }
}
