package org.galrarel.versioned.persist.mongodb;

import com.mongodb.client.MongoDatabase;
import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;

/** The legacy MongoDB adapter's connection: a database of a client owned by its creator. */
public class MongoDatabaseClient implements DatabaseConnectionProvider<MongoDatabase> {
  private MongoDatabase database;

  @Override
  public void configure(MongoDatabase database) {
    this.database = database;
  }

  @Override
  public void initialize() {}

  @Override
  public void close() {}
}
