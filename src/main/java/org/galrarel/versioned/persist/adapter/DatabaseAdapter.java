package org.galrarel.versioned.persist.adapter;

import jakarta.annotation.Nullable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.galrarel.model.ContentKey;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore.ReferenceInfo;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;

/**
 * A legacy version store: the repository's description, its named references (each change written to the ref
 * log too), and its commits with the keys they put and delete, kept under their own ids, beside the content
 * values that the puts name.
 */
public interface DatabaseAdapter {
  /** A commit; {@code parent} is the no-ancestor hash for a first commit, {@code createdTime} in microseconds. */
  record CommitLogEntry(
      Hash hash,
      Hash parent,
      List<Hash> additionalParents,
      long createdTime,
      long commitSeq,
      String message,
      Map<String, List<String>> headers,
      List<KeyEntry> puts,
      List<KeyEntry> deletes) {}

  /** A key with its content id, payload and the id of its stored value. */
  record KeyEntry(ContentKey key, String contentId, int payload, @Nullable Hash valueId) {}

  /** A content value as the store worker serialized it. */
  record ContentValue(Hash id, String contentId, int payload, byte[] data) {}

  /**
   * The config this adapter was created with, returned as given.
   */
  DatabaseAdapterConfig getConfig();

  /** The parent of a first commit and the head of an empty branch. */
  Hash noAncestorHash();

  /** Creates the repository with an empty default branch, unless there is one. */
  void initializeRepo(String defaultBranchName);

  /** Deletes all data of the repository. */
  void eraseRepo();

  /** The repository's description, {@code null} when there is no repository. */
  @Nullable
  RepositoryDescription fetchRepositoryDescription();

  /** The branch or tag called {@code name}. */
  ReferenceInfo namedRef(String name) throws ReferenceNotFoundException;

  /** All branches and tags, ordered by name. */
  Stream<ReferenceInfo> namedRefs();

  /** Creates a branch or tag at an existing commit or at the no-ancestor hash. */
  Hash create(NamedRef ref, Hash target) throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  /** Points a branch or tag that is at {@code expectedHead} to {@code target}. */
  void assign(NamedRef ref, Hash expectedHead, Hash target)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** The commit and its ancestors by their direct parents, newest first. */
  Stream<CommitLogEntry> commitLog(Hash offset) throws ReferenceNotFoundException;

  /** The commits of the given ids, in that order. */
  List<CommitLogEntry> fetchCommits(List<Hash> hashes) throws ReferenceNotFoundException;

  /** Every stored commit, reachable from a named reference or not. */
  Stream<CommitLogEntry> scanAllCommitLogEntries();

  /** Stores commits as they are (their ids kept) and the content values that they put. */
  void writeMultipleCommits(List<CommitLogEntry> commits, List<ContentValue> values);

  /** The keys visible at a commit, ordered, with the ids of their values. */
  Stream<KeyEntry> keys(Hash commit) throws ReferenceNotFoundException;

  /** The content values of the given ids. */
  Map<Hash, ContentValue> fetchValues(Collection<Hash> ids);

  /** Runs the maintenance; returns its figures per category, counted from the store. */
  Map<String, Long> repoMaintenance();
}
