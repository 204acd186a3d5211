/*
 * Runs the import subcommand. Both storage back ends pass importInto() an emptiness check, an
 * erase action and an importer builder bound to their store, so the flow is shared. importInto()
 * opens the export source and refuses a non-empty repository unless --erase-before-import is
 * given, erasing it first when it is. It then imports and prints counts from the result. It
 * returns 0 on success, and 1 on refusal or when no export is found.
 */
package org.galrarel.quarkus.cli;

import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.transfer.ImmutableNessieImporter;
import org.galrarel.versioned.transfer.ImportResult;
import org.galrarel.versioned.transfer.NessieImporter;
import org.galrarel.versioned.transfer.files.ImportFileSupplier;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "import",
    description = "Import an export into the configured store; a non-empty repository is refused unless erased first.")
public class ImportRepository extends BaseCommand {
  @Option(
      names = {"-p", "--path"},
      paramLabel = "<import-from>",
      required = true,
      description = "The ZIP file or directory of the export.")
  Path path;

  @Option(
      names = {"-e", "--erase-before-import"},
      description = "Erase an existing repository before the import.")
  boolean erase;

  @Option(
      names = "--commit-batch-size",
      defaultValue = "20",
      description = "Number of commits written at once (default: ${DEFAULT-VALUE}).")
  int commitBatchSize;

  @Override
  protected Integer callWithPersist(Persist persist) throws Exception {
    // persist::erase is run only when the repository is not empty and erasing was requested.
    return importInto(
        () -> NessieImporter.isEmptyRepository(persist), persist::erase, NessieImporter.builder().persist(persist));
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) throws Exception {
    return importInto(
        () -> NessieImporter.isEmptyRepository(databaseAdapter),
        databaseAdapter::eraseRepo,
        NessieImporter.builder().databaseAdapter(databaseAdapter));
  }

  private int importInto(BooleanSupplier isEmpty, Runnable eraser, ImmutableNessieImporter.Builder importer)
      throws Exception {
    PrintWriter out = spec.commandLine().getOut();
    PrintWriter err = spec.commandLine().getErr();
    Object type = versionStoreConfig.getVersionStoreType();
    // A path that is not a directory, including one that does not exist, is opened as a ZIP.
    // Try-with-resources closes the supplier on every return and exception.
    try (ImportFileSupplier files =
        Files.isDirectory(path) ? ImportFileSupplier.directory(path) : ImportFileSupplier.zip(path)) {
      // The check and any erase follow the setup of the export source and precede the import.
      if (!isEmpty.getAsBoolean()) {
        if (!erase) {
          err.printf(
              "The %s repository is not empty: it has commits or named references. "
                  + "Use --erase-before-import to erase it before the import.%n",
              type);
          return 1;
        }
        out.printf("Erasing the existing %s repository.%n", type);
        // Erasure runs only for a non-empty repository with --erase-before-import given.
        eraser.run();
      }
      ImportResult result =
          importer
              .importFileSupplier(files)
              .commitBatchSize(commitBatchSize)
              .progressListener(
                  ExportRepository.progress(
                      out, String.format("Importing %s into the %s repository.", path, type)))
              .build()
              .importNessieRepository();
      out.printf(
          "Imported %d named references and %d commits (export of Nessie %s, default branch %s).%n",
          result.importedReferenceCount(),
          result.importedCommitCount(),
          result.exportMeta().nessieVersion(),
          result.exportMeta().defaultBranch());
      return 0;
    } catch (NoSuchFileException e) {
      err.printf("No export found at %s.%n", path);
      return 1;
    }
  }
}
