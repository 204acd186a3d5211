package org.galrarel.quarkus.cli;

import java.nio.file.Path;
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
}
