package org.galrarel.quarkus.cli;

import static org.galrarel.versioned.storage.common.logic.Logics.commitLogic;
import static org.galrarel.versioned.storage.common.logic.Logics.referenceLogic;
import static org.galrarel.versioned.storage.common.logic.Logics.repositoryLogic;
import static org.galrarel.versioned.storage.common.logic.ReferenceLogic.REFS_HEADS;

import java.io.PrintWriter;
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
      spec.commandLine()
          .getErr()
          .printf("No Nessie repository exists in the %s version store.%n", versionStoreConfig.getVersionStoreType());
      return 1;
    }
    PrintWriter out = spec.commandLine().getOut();
    out.printf("Version store type:             %s%n", versionStoreConfig.getVersionStoreType());
    out.printf("Default branch (configured):    %s%n", serverConfig.getDefaultBranch());
    String branch = description.defaultBranchName();
    out.printf("Default branch (repository):    %s%n", branch);
    try {
      // A commit's seq is 1 for a root commit and its parent's + 1: the number of commits from the head.
      Reference ref = referenceLogic(persist).getReference(REFS_HEADS + branch);
      CommitObj head = commitLogic(persist).headCommit(ref);
      out.printf("Default branch head commit ID:  %s%n", ref.pointer());
      out.printf("Default branch commit count:    %d%n", head != null ? head.seq() : 0L);
    } catch (RefNotFoundException e) {
      out.printf("Default branch head commit ID:  (branch does not exist)%n");
    }
    out.printf("Repository created:             %s%n", description.repositoryCreatedTime());
    out.printf("Oldest possible commit time:    %s%n", description.oldestPossibleCommitTime());
    out.printf("Repository properties:          %s%n", description.properties());
    StoreConfig config = persist.config();
    out.printf("Repository ID:                  '%s'%n", config.repositoryId());
    out.printf("Parents per commit:             %d%n", config.parentsPerCommit());
    out.printf("Max serialized index size:      %d%n", config.maxSerializedIndexSize());
    out.printf("Max incremental index size:     %d%n", config.maxIncrementalIndexSize());
    out.printf("Max reference stripes / commit: %d%n", config.maxReferenceStripesPerCommit());
    return 0;
  }
}
