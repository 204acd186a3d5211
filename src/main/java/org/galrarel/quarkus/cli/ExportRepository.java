/*
 * Runs the export subcommand. Each of the two storage back ends reports whether a repository
 * exists and hands over an exporter builder already bound to its store. export() does the rest: it
 * refuses when there is no repository, picks ZIP or directory output, copies the command-line
 * options into the builder, runs the export and prints a summary. Exit code 0 means exported and 1
 * means nothing was exported; exceptions other than the two caught ones propagate. progress()
 * builds the console listener that ImportRepository reuses.
 */
package org.galrarel.quarkus.cli;

import static org.galrarel.versioned.storage.common.logic.Logics.repositoryLogic;

import java.io.PrintWriter;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Path;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.store.PersistVersionStore;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import org.galrarel.versioned.transfer.ExportMeta;
import org.galrarel.versioned.transfer.NessieExporter;
import org.galrarel.versioned.transfer.ProgressEvent;
import org.galrarel.versioned.transfer.ProgressListener;
import org.galrarel.versioned.transfer.files.ExportFileSupplier;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "export",
    description = "Export the repository to a ZIP file or a directory; an existing export is never overwritten.")
public class ExportRepository extends BaseCommand {
  /**
   * Output layout; when --output-format is absent, export() infers it from the path.
   */
  enum Format {
    ZIP,
    DIRECTORY
  }

  @Option(
      names = {"-p", "--path"},
      paramLabel = "<export-to>",
      required = true,
      description = "The ZIP file or directory to write the export to.")
  Path path;

  @Option(
      names = "--output-format",
      description = "ZIP or DIRECTORY (default: ZIP if the path ends with .zip, else DIRECTORY).")
  Format outputFormat;

  @Option(
      names = "--full-scan",
      description = "Also export the commits that no branch or tag reaches.")
  boolean fullScan;

  @Option(
      names = "--single-branch-current-content",
      paramLabel = "<branch>",
      description = "Export only the current contents of this branch.")
  String contentsFromBranch;

  @Option(
      names = "--commit-batch-size",
      defaultValue = "20",
      description = "Number of commits written at once (default: ${DEFAULT-VALUE}).")
  int commitBatchSize;

  @Option(
      names = "--content-batch-size",
      defaultValue = "100",
      description = "Number of content objects read at once (default: ${DEFAULT-VALUE}).")
  int contentsBatchSize;

  @Option(
      names = "--output-buffer-size",
      defaultValue = "32768",
      description = "Output buffer size in bytes (default: ${DEFAULT-VALUE}).")
  int outputBufferSize;

  /**
   * Boxed so that an absent option stays null and the builder keeps its own default.
   */
  @Option(
      names = "--max-file-size",
      description = "Start a new commits file when the current one reaches this size in bytes (default: no limit).")
  Long maxFileSize;

  @Option(
      names = "--expected-commit-count",
      defaultValue = "100000",
      description = "Expected number of commits, to size the scan (default: ${DEFAULT-VALUE}).")
  int expectedCommitCount;

  @Override
  protected Integer callWithPersist(Persist persist) throws Exception {
    // Existence is asked of the repository logic, and the version store wraps the same Persist.
    return export(
        repositoryLogic(persist).repositoryExists(),
        NessieExporter.builder().persist(persist).versionStore(new VersionStoreImpl(persist)));
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) throws Exception {
    // For this store, a repository exists exactly when it has a description.
    return export(
        databaseAdapter.fetchRepositoryDescription() != null,
        NessieExporter.builder()
            .databaseAdapter(databaseAdapter)
            .versionStore(new PersistVersionStore(databaseAdapter)));
  }

  private int export(boolean repositoryExists, NessieExporter.Builder exporter) throws Exception {
    PrintWriter out = spec.commandLine().getOut();
    PrintWriter err = spec.commandLine().getErr();
    Object type = versionStoreConfig.getVersionStoreType();
    // Checked before the exporter is built, so a missing repository leaves the target path
    // untouched.
    if (!repositoryExists) {
      err.printf("No Nessie repository exists in the %s version store, nothing to export.%n", type);
      return 1;
    }
    // An explicit --output-format wins. Otherwise --path backup.zip gives ZIP, while backup or
    // backup.ZIP gives DIRECTORY, because endsWith is case-sensitive.
    Format format =
        outputFormat != null ? outputFormat : path.toString().endsWith(".zip") ? Format.ZIP : Format.DIRECTORY;
    exporter
        .fullScan(fullScan)
        .contentsFromBranch(contentsFromBranch)
        .commitBatchSize(commitBatchSize)
        .contentsBatchSize(contentsBatchSize)
        .outputBufferSize(outputBufferSize)
        .expectedCommitCount(expectedCommitCount)
        .exportFileSupplier(format == Format.ZIP ? ExportFileSupplier.zip(path) : ExportFileSupplier.directory(path))
        .progressListener(progress(out, String.format("Exporting the %s repository to %s (%s).", type, path, format)));
    // Passed on only when the option was given.
    if (maxFileSize != null) {
      exporter.maxFileSize(maxFileSize);
    }
    ExportMeta meta;
    try {
      // build() runs inside the try as well, so the handled exceptions are caught whether they
      // come from building or exporting.
      meta = exporter.build().exportNessieRepository();
    } catch (FileAlreadyExistsException e) {
      err.printf("An export already exists at %s, it is not overwritten.%n", path);
      return 1;
    } catch (IllegalArgumentException e) {
      // For an IllegalArgumentException only the message is printed; any other exception leaves
      // the method.
      err.printf("Export failed: %s%n", e.getMessage());
      return 1;
    }
    out.printf(
        "Exported %d named references and %d commits (%d commits files) to %s.%n",
        meta.namedReferencesCount(), meta.commitCount(), meta.commitsFiles().size(), path);
    return 0;
  }

  /** Prints the start line, a dot per 1000 commits or named references, and each stage's count. */
  static ProgressListener progress(PrintWriter out, String startLine) {
    // A one-element array, because the lambda may capture only effectively final locals; the
    // listener is therefore stateful, and each call makes a fresh one.
    long[] count = {0};
    return (event, meta) -> {
      switch (event) {
        case STARTED -> out.println(startLine);
        // The counter is reset at the start of each stage, so commits and named references are
        // counted apart.
        case START_COMMITS, START_NAMED_REFERENCES -> count[0] = 0;
        case COMMIT_WRITTEN, NAMED_REFERENCE_WRITTEN -> {
          // Example: the 1000th and 2000th items print one dot each; flush makes each dot appear
          // at once.
          if (++count[0] % 1000 == 0) {
            out.print('.');
            out.flush();
          }
        }
        // A line break comes first only if a dot was printed. 2500 commits give two dots, a new
        // line, then Commits: 2500; 999 give Commits: 999 directly after the start line.
        case END_COMMITS, END_NAMED_REFERENCES -> out.printf(
            "%s%s: %d%n",
            count[0] >= 1000 ? System.lineSeparator() : "",
            event == ProgressEvent.END_COMMITS ? "Commits" : "Named references",
            count[0]);
        // Every other event is ignored.
        default -> {}
      }
    };
  }
}
