/*
 * Checks that a RocksDB database directory keeps a repository's contents after its backend is
 * closed, and that a second backend on the same path can read them back and erase them. The first
 * block initializes repository "repo" with default branch "main" and commits one content value. It
 * then moves main to that commit, creates tag v1, and creates and deletes tag v2. The second block
 * opens a new backend on the same directory and checks the description, references, head commit,
 * log, index lookup and heads scan. Erasing the repository empties it.
 */
package org.galrarel.versioned.storage.rocksdb;

import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.common.collect.Lists;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.logic.CommitLogic;
import org.galrarel.versioned.storage.common.logic.CreateCommit;
import org.galrarel.versioned.storage.common.logic.HeadsAndForkPoints;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.logic.ReferenceLogic;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.objtypes.ContentValueObj;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A repository in RocksDB outlives its backend instance. */
class RocksDBRepositoryTest {
  /**
   * JUnit supplies a fresh temporary directory per test; both backends in the test open this same
   * path.
   */
  @TempDir Path dir;

  /**
   * Each call builds a new backend over the same database path; the try blocks close the first
   * backend before the second is opened.
   */
  private RocksDBBackend open() {
    return new RocksDBBackend(RocksDBBackendConfig.builder().databasePath(dir).build());
  }

  /**
   * The repository id scopes the Persist, so "repo" and "other" share one backend but are separate
   * repositories.
   */
  private static Persist persist(RocksDBBackend backend, String repositoryId) {
    return backend.createFactory().newPersist(StoreConfig.withRepositoryId(new StoreConfig() {}, repositoryId));
  }

  @Test
  void repositoryOutlivesBackend() throws Exception {
    // Declared outside the first try block so the reopened backend's head commit can be compared
    // against it.
    CommitObj commit;
    try (RocksDBBackend backend = open()) {
      Persist persist = persist(backend, "repo");
      Logics.repositoryLogic(persist).initialize("main");
      ReferenceLogic refs = Logics.referenceLogic(persist);
      Reference main = refs.getReference("refs/heads/main");
      // Right after initialization the default branch points to the empty object id.
      assertEquals(EMPTY_OBJ_ID, main.pointer());

      // This value object is stored by doCommit below, and its id is what the commit's add for key
      // a.b refers to.
      ContentValueObj value = ContentValueObj.contentValue("cid", 1, ByteString.copyFromUtf8("table"));
      CreateCommit create =
          CreateCommit.newCommitBuilder()
              .parentCommitId(EMPTY_OBJ_ID)
              .headers(CommitHeaders.newCommitHeaders().add("author", "me").build())
              .message("first")
              .addAdds(CreateCommit.commitAdd(StoreKey.key("a", "b"), 1, value.id(), null, null))
              .build();
      CommitLogic commits = Logics.commitLogic(persist);
      commit = commits.doCommit(create, List.of(value));
      // main still holds the old pointer, EMPTY_OBJ_ID, which serves as the expected current value
      // when moving the branch to the commit.
      refs.assignReference(main, commit.id());
      refs.createReference("refs/tags/v1", commit.id(), null);
      refs.createReference("refs/tags/v2", commit.id(), null);
      // A duplicate name is rejected even with a different target pointer.
      assertThrows(RefAlreadyExistsException.class, () -> refs.createReference("refs/tags/v1", EMPTY_OBJ_ID, null));
      // The deletion passes the pointer the tag is expected to have.
      refs.deleteReference("refs/tags/v2", commit.id());
      assertThrows(RefNotFoundException.class, () -> refs.getReference("refs/tags/v2"));
      // "other" was never initialized, so it does not exist even though it shares the backend.
      assertFalse(Logics.repositoryLogic(persist(backend, "other")).repositoryExists());
    }

    try (RocksDBBackend backend = open()) {
      Persist persist = persist(backend, "repo");
      assertEquals("main", Logics.repositoryLogic(persist).fetchRepositoryDescription().defaultBranchName());
      List<String> names = new ArrayList<>();
      Logics.referenceLogic(persist).queryReferences("refs/", null).forEachRemaining(r -> names.add(r.name()));
      // Only v1 remains under refs/tags, so the deleted v2 is not persisted across reopen.
      assertEquals(List.of("refs/heads/main", "refs/tags/v1"), names);

      CommitLogic commits = Logics.commitLogic(persist);
      CommitObj head = commits.headCommit(Logics.referenceLogic(persist).getReference("refs/heads/main"));
      assertEquals(commit, head);
      // The header was written as "author" and is read back as "Author", so the lookup ignores
      // case.
      assertEquals("me", head.headers().getFirst("Author"));
      // The commit's parent is the empty id, so the log from head holds exactly one commit.
      assertEquals(1, Lists.newArrayList(commits.commitLog(head.id(), null)).size());
      // Builds the head's full index, finds key a.b, fetches the object its content value id names
      // and checks the stored bytes.
      assertEquals(
          ByteString.copyFromUtf8("table"),
          ((ContentValueObj) persist.fetchObj(
                  Logics.indexesLogic(persist).buildCompleteIndex(head).get(StoreKey.key("a", "b")).content().value()))
              .data());
      HeadsAndForkPoints scan = commits.identifyAllHeadsAndForkPoints(10, c -> {});
      assertEquals(Set.of(commit.id()), scan.getHeads());

      // The same Persist is still queried after the erase; it then reports no repository and no
      // heads.
      backend.eraseRepositories(Set.of("repo"));
      assertFalse(Logics.repositoryLogic(persist).repositoryExists());
      assertTrue(Lists.newArrayList(commits.identifyAllHeadsAndForkPoints(10, c -> {}).getHeads()).isEmpty());
    }
  }
}
