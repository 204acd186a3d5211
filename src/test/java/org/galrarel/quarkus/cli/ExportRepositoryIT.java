/*
 * Exports a repository filled from the hand-made export through the jar, then checks the summary
 * line, the refusal to overwrite, a round trip through the other storage model whose directory
 * export must match the ZIP file by file, and the counts for a full scan and for a single branch.
 */
package org.galrarel.quarkus.cli;

import static org.galrarel.quarkus.cli.ImportRepositoryIT.EXPORT;
import static org.galrarel.quarkus.cli.ImportRepositoryIT.rocks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.List;
import org.galrarel.quarkus.cli.Cli.Result;
import org.galrarel.versioned.transfer.files.ImportFileSupplier;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The export job: ZIP, refused overwrite, re-import into the other storage model and export to a directory (the
 * same files), full scan, one branch.
 */
class ExportRepositoryIT {
  @TempDir Path dir;

  /**
   * Only the tail of standard output is checked, so any lines printed before the summary are
   * allowed.
   */
  static void assertExported(Result result, String counts, Path path) {
    assertEquals(0, result.exit(), result.err());
    assertTrue(result.out().endsWith("Exported " + counts + " to " + path + ".\n"), result.out());
  }

  /**
   * Decodes with the platform default charset; the stream is closed before the string is returned.
   */
  static String read(ImportFileSupplier files, String name) throws IOException {
    try (InputStream in = files.newFileInput(name)) {
      return new String(in.readAllBytes());
    }
  }

  @ParameterizedTest
  @CsvSource({"ROCKSDB, ROCKS", "ROCKS, ROCKSDB"})
  void exportAndReimport(String sourceType, String targetType) throws Exception {
    List<String> source = rocks(sourceType, dir.resolve("source"));
    List<String> target = rocks(targetType, dir.resolve("target"));
    assertEquals(0, Cli.run(source, "import", "-p", EXPORT).exit());

    Path zip = dir.resolve("export.zip");
    // The plain export holds 5 commits, one fewer than the 6 the import reports, all in one
    // commits file.
    String counts = "3 named references and 5 commits (1 commits files)";
    assertExported(Cli.run(source, "export", "-p", zip.toString()), counts, zip);
    // A second export to the same path exits 1 with only the error message, leaving the first ZIP
    // intact for the comparison below.
    assertEquals(
        new Result(1, "", "An export already exists at " + zip + ", it is not overwritten.\n"),
        Cli.run(source, "export", "-p", zip.toString()));

    assertEquals(0, Cli.run(target, "import", "-p", zip.toString()).exit());
    Path again = dir.resolve("again");
    assertExported(Cli.run(target, "export", "-p", again.toString()), counts, again);
    // Both suppliers are closed by try-with-resources; only these two files are compared, so
    // export-meta.json may differ between the runs.
    try (ImportFileSupplier first = ImportFileSupplier.zip(zip);
        ImportFileSupplier second = ImportFileSupplier.directory(again)) {
      for (String file : List.of("named-references.json", "commits-1.json")) {
        assertEquals(read(first, file), read(second, file));
      }
    }

    Path full = dir.resolve("full");
    // The full scan reaches 6 commits, and the 1500 limit on file size splits them over 4 commits
    // files.
    assertExported(
        Cli.run(source, "export", "--full-scan", "--max-file-size", "1500", "-p", full.toString()),
        "3 named references and 6 commits (4 commits files)",
        full);
    Path dev = dir.resolve("dev.zip");
    // Exporting only dev's current content in batches of 2 gives 1 named reference and 2 commits.
    assertExported(
        Cli.run(source, "export", "--single-branch-current-content", "dev", "--content-batch-size", "2", "-p",
            dev.toString()),
        "1 named references and 2 commits (1 commits files)",
        dev);
  }
}
