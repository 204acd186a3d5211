package org.galrarel.versioned.storage.common.persist;

import java.util.Set;

/** A storage backend (database connection), shared by the {@link Persist} instances of all repositories. */
public interface Backend extends AutoCloseable {
  /** Creates the tables/collections if needed; returns a short description for the log. */
  String setupSchema();

  PersistFactory createFactory();

  /** Deletes all references and objects of the given repositories. */
  void eraseRepositories(Set<String> repositoryIds);

  @Override
  void close();
}
