package org.galrarel.versioned.storage.mongodb;

import static com.mongodb.client.model.Filters.in;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.mongodb.ErrorCategory;
import com.mongodb.MongoWriteException;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import org.bson.Document;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.PersistFactory;

/**
 * The collections refs ({_id: {r: repository id, n: name}, d: serialized reference}) and objs ({_id: {r, i: obj
 * id}, t: obj type, d: serialized obj}) of a MongoDB database. The client is the caller's: {@link #close()} leaves it
 * open.
 */
public final class MongoDBBackend implements Backend {
  private final MongoDatabase database;
  final MongoCollection<Document> refs;
  final MongoCollection<Document> objs;

  public MongoDBBackend(MongoClient client, String databaseName) {
    database = client.getDatabase(databaseName);
    refs = database.getCollection("refs");
    objs = database.getCollection("objs");
  }

  @Override
  public String setupSchema() {
    // Only missing collections are created, since createCollection fails for an existing name.
    // Running setup again does nothing.
    Set<String> existing = database.listCollectionNames().into(new HashSet<>());
    for (String name : new String[] {"refs", "objs"}) {
      if (!existing.contains(name)) {
        database.createCollection(name);
      }
    }
    return "MongoDB database " + database.getName();
  }

  @Override
  public PersistFactory createFactory() {
    return config -> new MongoDBPersist(this, config);
  }

  @Override
  public void eraseRepositories(Set<String> repositoryIds) {
    // Matches on the repository part of the composite _id. An empty set deletes nothing.
    refs.deleteMany(in("_id.r", new ArrayList<>(repositoryIds)));
    objs.deleteMany(in("_id.r", new ArrayList<>(repositoryIds)));
  }

  /** Inserts the document; {@code false} when one with its _id exists. */
  public static boolean insert(MongoCollection<Document> collection, Document doc) {
    try {
      collection.insertOne(doc);
      return true;
    } catch (MongoWriteException e) {
      // Only a duplicate _id yields false; any other write error propagates to the caller.
      if (e.getError().getCategory() != ErrorCategory.DUPLICATE_KEY) {
        throw e;
      }
      return false;
    }
  }

  @Override
  public void close() {}
}
