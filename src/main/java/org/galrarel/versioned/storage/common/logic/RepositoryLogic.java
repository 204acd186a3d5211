package org.galrarel.versioned.storage.common.logic;

import java.util.function.Consumer;

import jakarta.annotation.Nullable;

/** Creates a repository (internal references, description, default branch) and reads its description. */
public interface RepositoryLogic {
  /** Initializes the repository, creating the default branch. */
  void initialize(String defaultBranchName);

  /**
   * Initializes the repository if not yet done: creates the internal references, the default branch (if
   * {@code createDefaultBranch}) and the description, which {@code descriptionUpdater} may amend.
   */
  void initialize(
      String defaultBranchName,
      boolean createDefaultBranch,
      Consumer<RepositoryDescription.Builder> descriptionUpdater);

  /**
   * Whether the repository has been initialized, that is, whether its description reference
   * exists.
   */
  boolean repositoryExists();

  /**
   * Null when the repository is not initialized, or when its description is missing or removed.
   */
  @Nullable
  RepositoryDescription fetchRepositoryDescription();

  /** Replaces the description; returns the previous one. */
  @Nullable
  RepositoryDescription updateRepositoryDescription(RepositoryDescription description) throws RetryTimeoutException;
}
