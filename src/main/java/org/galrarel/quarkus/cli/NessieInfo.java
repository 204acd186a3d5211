/*
 * Runs the info subcommand for both storage back ends. Each reads the repository description and
 * returns through noRepository() when there is none. Otherwise it finds the default branch's head
 * and commit count and passes them to print(), which writes the lines common to both. Each path
 * then appends its own store settings to the writer print() returns. A missing default branch is
 * not an error: the output shows no head and the command still returns 0.
 */
package org.galrarel.quarkus.cli;

import static org.galrarel.versioned.storage.common.logic.Logics.commitLogic;
import static org.galrarel.versioned.storage.common.logic.Logics.referenceLogic;
import static org.galrarel.versioned.storage.common.logic.Logics.repositoryLogic;
import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_HEADS;

import java.io.PrintWriter;
import java.util.stream.Stream;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.CommitLogEntry;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;
import org.galrarel.versioned.storage.common.objtypes.CommitObj;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;
import picocli.CommandLine.Command;

@Command(
    name = "info",
    description = "Print what the repository is: store, default branch, head commit, creation time.")
public class NessieInfo extends BaseCommand {
  @Override
  protected Integer callWithPersist(Persist persist) throws Exception {
    RepositoryDescription description = repositoryLogic(persist).fetchRepositoryDescription();
    if (description == null) {
      return noRepository();
    }
    PrintWriter out;
    try {
      // A commit's seq is 1 for a root commit and its parent's + 1: the number of commits from the head.
      Reference ref = referenceLogic(persist).getReference(REFS_HEADS + description.defaultBranchName());
      // When headCommit gives null, the count printed is 0 while the pointer is still shown.
      CommitObj head = commitLogic(persist).headCommit(ref);
      out = print(description, ref.pointer(), head != null ? head.seq() : 0L);
    } catch (RefNotFoundException e) {
      out = print(description, null, 0L);
    }
    // Store settings are printed only on this path; the adapter path adds just the repository ID.
    StoreConfig config = persist.config();
    out.printf("Repository ID:                  '%s'%n", config.repositoryId());
    out.printf("Parents per commit:             %d%n", config.parentsPerCommit());
    out.printf("Max serialized index size:      %d%n", config.maxSerializedIndexSize());
    out.printf("Max incremental index size:     %d%n", config.maxIncrementalIndexSize());
    out.printf("Max reference stripes / commit: %d%n", config.maxReferenceStripesPerCommit());
    return 0;
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) throws Exception {
    RepositoryDescription description = databaseAdapter.fetchRepositoryDescription();
    if (description == null) {
      return noRepository();
    }
    PrintWriter out;
    try {
      Hash head = databaseAdapter.namedRef(description.defaultBranchName()).hash();
      // The log starts at the head, so its first entry is the head commit and its commitSeq is the
      // count; an empty log gives 0. Try-with-resources closes the stream.
      try (Stream<CommitLogEntry> log = databaseAdapter.commitLog(head)) {
        out = print(description, head, log.findFirst().map(CommitLogEntry::commitSeq).orElse(0L));
      }
    } catch (ReferenceNotFoundException e) {
      // Same output as for a missing branch on the Persist path.
      out = print(description, null, 0L);
    }
    out.printf("Repository ID:                  '%s'%n", databaseAdapter.getConfig().getRepositoryId());
    return 0;
  }

  /** Prints the store type, the default branch with its head (if the branch exists) and the description. */
  private PrintWriter print(RepositoryDescription description, Object head, long commitCount) {
    PrintWriter out = spec.commandLine().getOut();
    out.printf("Version store type:             %s%n", versionStoreConfig.getVersionStoreType());
    out.printf("Default branch (configured):    %s%n", serverConfig.getDefaultBranch());
    out.printf("Default branch (repository):    %s%n", description.defaultBranchName());
    if (head != null) {
      out.printf("Default branch head commit ID:  %s%n", head);
      out.printf("Default branch commit count:    %d%n", commitCount);
    } else {
      out.printf("Default branch head commit ID:  (branch does not exist)%n");
    }
    out.printf("Repository created:             %s%n", description.repositoryCreatedTime());
    out.printf("Oldest possible commit time:    %s%n", description.oldestPossibleCommitTime());
    out.printf("Repository properties:          %s%n", description.properties());
    return out;
  }
}
