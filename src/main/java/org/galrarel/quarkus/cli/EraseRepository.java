/*
 * Erases the repository of either store type only after the user repeats a confirmation code
 * derived from it, then optionally initializes a fresh one. Both callWith methods hand erase the
 * description, id, an erase action and an initializer, so erase and initialize decide everything
 * for both stores.
 */
package org.galrarel.quarkus.cli;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.galrarel.versioned.storage.common.logic.Logics.repositoryLogic;

import java.io.PrintWriter;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.function.Consumer;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.storage.common.logic.RepositoryDescription;
import org.galrarel.versioned.storage.common.persist.Persist;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "erase-repository",
    description = "Erase all data of the repository; without the right confirmation code, print that code.")
public class EraseRepository extends BaseCommand {
  @Option(
      names = "--confirmation-code",
      description = "Confirmation code for erasing the repository (printed by this command when not given).")
  String confirmationCode;

  @Option(
      names = {"-r", "--re-initialize"},
      paramLabel = "<default-branch>",
      description = "Create an empty repository with this default branch after the erasure.")
  String newDefaultBranch;

  @Override
  protected Integer callWithPersist(Persist persist) throws Exception {
    return erase(
        repositoryLogic(persist).fetchRepositoryDescription(),
        persist.config().repositoryId(),
        persist::erase,
        branch -> repositoryLogic(persist).initialize(branch));
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) throws Exception {
    return erase(
        databaseAdapter.fetchRepositoryDescription(),
        databaseAdapter.getConfig().getRepositoryId(),
        databaseAdapter::eraseRepo,
        databaseAdapter::initializeRepo);
  }

  private int erase(
      RepositoryDescription description, String repositoryId, Runnable eraser, Consumer<String> initializer)
      throws Exception {
    PrintWriter out = spec.commandLine().getOut();
    // A null description means no repository exists; noRepository reports it, and with
    // --re-initialize an empty repository is created without any confirmation code.
    if (description == null) {
      noRepository();
      // Nothing to erase: only an initialization, if asked for.
      return newDefaultBranch != null ? initialize(initializer, out) : 1;
    }
    String code = confirmationCode(repositoryId, description);
    // Covers both a missing option and a wrong one; the error prefix tells them apart, and the
    // right code is printed either way.
    if (!code.equals(confirmationCode)) {
      spec.commandLine()
          .getErr()
          .printf(
              "%sErasing the repository deletes all its data. To confirm, run again with --confirmation-code %s%n",
              confirmationCode != null ? "Wrong confirmation code. " : "",
              code);
      return 1;
    }
    // Erasing comes before initializing, so if the eraser throws, the exception leaves call and no
    // new repository is created.
    eraser.run();
    out.printf("Erased the repository '%s'.%n", repositoryId);
    return newDefaultBranch != null ? initialize(initializer, out) : 0;
  }

  private int initialize(Consumer<String> initializer, PrintWriter out) {
    initializer.accept(newDefaultBranch);
    out.printf("Initialized an empty repository with the default branch '%s'.%n", newDefaultBranch);
    return 0;
  }

  /** A short hash of the store type, the repository id and the repository's description (creation time ...). */
  private String confirmationCode(String repositoryId, RepositoryDescription description) throws Exception {
    // The store type, the id and the description's string form all feed the digest, so a change in
    // any of them gives a different code.
    String identity = versionStoreConfig.getVersionStoreType() + "|" + repositoryId + "|" + description;
    byte[] hash = MessageDigest.getInstance("SHA-256").digest(identity.getBytes(UTF_8));
    // Only the first 4 of the 32 digest bytes are formatted, giving 8 lowercase hex characters;
    // bytes 0x0a 0xff 0x10 0x3c would give 0aff103c.
    return HexFormat.of().formatHex(hash, 0, 4);
  }
}
