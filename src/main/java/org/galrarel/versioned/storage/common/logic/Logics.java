/*
 * Static factories that build each logic implementation over a given Persist. Every call returns a
 * new instance.
 */
package org.galrarel.versioned.storage.common.logic;

import org.galrarel.versioned.storage.common.persist.Persist;

/** Entry point to the logic over a {@link Persist}. */
public final class Logics {
  private Logics() {}

  public static RepositoryLogic repositoryLogic(Persist persist) {
    return new RepositoryLogicImpl(persist);
  }

  public static ReferenceLogic referenceLogic(Persist persist) {
    return new ReferenceLogicImpl(persist);
  }

  public static CommitLogic commitLogic(Persist persist) {
    return new CommitLogicImpl(persist);
  }

  public static IndexesLogic indexesLogic(Persist persist) {
    return new IndexesLogicImpl(persist);
  }
}
