/*
 * Sets up and reads a repository's internal state through Persist. initialize creates the REF_REFS
 * reference, optionally creates the default branch, and writes a JSON RepositoryDescription only
 * while REF_REPO is absent. The description is stored as a StringObj and committed to REF_REPO
 * under KEY_REPO_DESCRIPTION through CommitLogicImpl. fetchRepositoryDescription finds it again by
 * building the complete index of REF_REPO's head commit and looking up that key. Repeated
 * initialize calls skip the steps that were already done.
 */
package org.galrarel.versioned.storage.common.logic;

import static org.galrarel.versioned.storage.common.logic.InternalRef.REF_REFS;
import static org.galrarel.versioned.storage.common.logic.InternalRef.REF_REPO;
import static org.galrarel.versioned.storage.common.persist.ObjId.EMPTY_OBJ_ID;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.function.Consumer;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.StringObj;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.ObjType;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.Reference;

final class RepositoryLogicImpl implements RepositoryLogic {
  /** The key of the JSON description in the int/repo commits. */
  static final StoreKey KEY_REPO_DESCRIPTION = StoreKey.key("repo", "description");

  /**
   * One mapper serves all instances, both for writing and for reading descriptions.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final Persist persist;
  private final CommitLogicImpl commitLogic;

  RepositoryLogicImpl(Persist persist) {
    this.persist = persist;
    this.commitLogic = new CommitLogicImpl(persist);
  }

  @Override
  public void initialize(String defaultBranchName) {
    initialize(defaultBranchName, true, b -> {});
  }

  @Override
  public void initialize(
      String defaultBranchName,
      boolean createDefaultBranch,
      Consumer<RepositoryDescription.Builder> descriptionUpdater) {
    try {
      try {
        // Ignoring RefAlreadyExistsException here and for the branch lets initialize run again on
        // a partly or fully initialized repository without failing.
        persist.addReference(Reference.reference(REF_REFS, EMPTY_OBJ_ID, false));
      } catch (RefAlreadyExistsException e) {
        // initialized before
      }
      if (createDefaultBranch) {
        try {
          new ReferenceLogicImpl(persist)
              .createReference(ReferenceLogic.REFS_HEADS + defaultBranchName, EMPTY_OBJ_ID, null);
        } catch (RefAlreadyExistsException e) {
          // created before
        }
      }
      // The description is written only once: on later calls descriptionUpdater is not invoked and
      // the stored description stays unchanged.
      if (!repositoryExists()) {
        Instant now = persist.config().clock().instant();
        // Both times start at the same clock instant. The updater runs after these setters and may
        // overwrite them or add properties.
        RepositoryDescription.Builder description =
            RepositoryDescription.builder()
                .repositoryCreatedTime(now)
                .oldestPossibleCommitTime(now)
                .defaultBranchName(defaultBranchName);
        descriptionUpdater.accept(description);
        storeDescription(description.build());
      }
    } catch (RetryTimeoutException e) {
      // initialize declares no checked exception, so a commit retry timeout surfaces as
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean repositoryExists() {
    return persist.fetchReference(REF_REPO) != null;
  }

  @Override
  public RepositoryDescription fetchRepositoryDescription() {
    Reference ref = persist.fetchReference(REF_REPO);
    if (ref == null) {
      return null;
    }
    try {
      StoreIndexElement<CommitOp> el =
          commitLogic.indexesLogic().buildCompleteIndexOrEmpty(commitLogic.fetchCommit(ref.pointer()))
              .get(KEY_REPO_DESCRIPTION);
      // Returns null when the head commit's index lacks the key, or when the key's action is
      // REMOVE or INCREMENTAL_REMOVE, whose exists() is false.
      if (el == null || !el.content().action().exists()) {
        return null;
      }
      StringObj text = persist.fetchTypedObj(el.content().value(), ObjType.STRING, StringObj.class);
      return MAPPER.readValue(text.text().toByteArray(), RepositoryDescription.class);
    } catch (ObjNotFoundException | IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public RepositoryDescription updateRepositoryDescription(RepositoryDescription description)
      throws RetryTimeoutException {
    // The returned value is null if REF_REPO did not exist before this call.
    RepositoryDescription previous = fetchRepositoryDescription();
    storeDescription(description);
    return previous;
  }

  private void storeDescription(RepositoryDescription description) throws RetryTimeoutException {
    StringObj text;
    try {
      // The object id is the SHA-256 of the serialized StringObj, so identical JSON yields the
      // same id.
      text = StringObj.stringData("application/json", ByteString.copyFrom(MAPPER.writeValueAsBytes(description)));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    // Commits the key pointing at the text's id and passes the StringObj along so it is written
    // with the commit.
    commitLogic.commitToInternalRef(REF_REPO, KEY_REPO_DESCRIPTION, text.id(), List.of(text));
  }
}
