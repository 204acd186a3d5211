package org.galrarel.quarkus.cli;

import java.nio.file.Path;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "export",
    description = "Export the repository to a ZIP file or a directory; an existing export is never overwritten.")
public class ExportRepository extends BaseCommand {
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

  @Option(
      names = "--max-file-size",
      description = "Start a new commits file when the current one reaches this size in bytes (default: no limit).")
  Long maxFileSize;

  @Option(
      names = "--expected-commit-count",
      defaultValue = "100000",
      description = "Expected number of commits, to size the scan (default: ${DEFAULT-VALUE}).")
  int expectedCommitCount;
}
