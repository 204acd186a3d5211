/*
 * Serves the non-transactional adapter's key-value calls with MongoDB collection operations on the
 * database passed to configure, which must come before any other call; initialize and close do
 * nothing. Each table name is a collection and each key a document id, so single-key reads and
 * writes are lookups by id.
 */
package org.galrarel.versioned.persist.mongodb;

import static com.mongodb.client.model.Filters.and;
import static com.mongodb.client.model.Filters.eq;
import static com.mongodb.client.model.Filters.regex;

import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.ReplaceOptions;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;
import org.bson.Document;
import org.bson.types.Binary;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;
import org.galrarel.versioned.persist.nontx.KeyValueStore;
import org.galrarel.versioned.storage.mongodb.MongoDBBackend;

/**
 * The legacy MongoDB adapter's connection: a database of a client owned by its creator, a collection per table
 * (created by MongoDB when first written), documents {_id: key, v: value}.
 */
public class MongoDatabaseClient implements DatabaseConnectionProvider<MongoDatabase>, KeyValueStore {
  private MongoDatabase database;

  @Override
  public void configure(MongoDatabase database) {
    this.database = database;
  }

  @Override
  public void initialize() {}

  @Override
  public void close() {}

  private MongoCollection<Document> collection(String table) {
    return database.getCollection(table);
  }

  private static Document document(String key, byte[] value) {
    return new Document("_id", key).append("v", new Binary(value));
  }

  @Override
  public byte[] get(String table, String key) {
    Document doc = collection(table).find(eq("_id", key)).first();
    return doc != null ? doc.get("v", Binary.class).getData() : null;
  }

  @Override
  public void put(String table, String key, byte[] value) {
    // An upsert: replaces the document with this id, or inserts it when there is none.
    collection(table).replaceOne(eq("_id", key), document(key, value), new ReplaceOptions().upsert(true));
  }

  @Override
  public boolean compareAndSet(String table, String key, byte[] expected, byte[] value) {
    // With an expected value the filter also requires v to equal it, so a match count of 1 means
    // the document was still as expected and has been replaced, and 0 means it changed or is gone.
    if (expected != null) {
      return collection(table)
              .replaceOne(and(eq("_id", key), eq("v", new Binary(expected))), document(key, value))
              .getMatchedCount()
          == 1;
    }
    // With no expected value the document is inserted through the backend helper, whose result is
    // passed on.
    return MongoDBBackend.insert(collection(table), document(key, value));
  }

  @Override
  public void delete(String table, String key) {
    collection(table).deleteOne(eq("_id", key));
  }

  @Override
  public void scan(String table, String prefix, BiConsumer<String, byte[]> entries) {
    // The prefix is quoted and anchored, so its characters match literally and only at the start
    // of the id; the keys are passed on whole.
    for (Document doc : collection(table).find(regex("_id", "^" + Pattern.quote(prefix)))) {
      entries.accept(doc.getString("_id"), doc.get("v", Binary.class).getData());
    }
  }
}
