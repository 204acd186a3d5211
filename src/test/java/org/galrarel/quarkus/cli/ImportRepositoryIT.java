/*
 * Imports the hand-made export through the jar into a RocksDB store of each storage model and into
 * that model's in-memory store, checking the exact output, the resulting repository, the refusal
 * to import into a non-empty store and the erase option.
 */
package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The import job: the hand-made export into a fresh RocksDB directory and in memory, new storage and legacy. */
class ImportRepositoryIT {
  /**
   * Relative to the working directory, as the jar path used by Cli is.
   */
  static final String EXPORT = "src/test/resources/hand-made-export";
  static final String COUNTS =
      "Imported 3 named references and 6 commits (export of Nessie 0.62.1, default branch main).\n";

  @TempDir Path dir;

  /** The RocksDB store of the new storage (ROCKSDB) or the legacy one (ROCKS) in {@code db}. */
  static List<String> rocks(String type, Path db) {
    // For ROCKS and a directory db the second entry becomes nessie.version.store.rocks.db-path=db;
    // ROCKSDB uses the persist.rocks.database-path key instead.
    String path = type.equals("ROCKS") ? "rocks.db-path=" : "persist.rocks.database-path=";
    return List.of("nessie.version.store.type=" + type, "nessie.version.store." + path + db);
  }

  @ParameterizedTest
  @CsvSource({"ROCKSDB, IN_MEMORY", "ROCKS, INMEMORY"})
  void importHandMadeExport(String type, String inMemoryType) throws Exception {
    // An empty repository with another default branch: ROCKS gets it at start, ROCKSDB by erase-repository -r.
    List<String> store = Stream.concat(rocks(type, dir.resolve("db")).stream(),
        Stream.of("nessie.server.default-branch=trunk")).toList();
    // Its exit code is not checked; the import below only needs an empty store.
    Cli.run(store, "erase-repository", "-r", "trunk");
    Result first = Cli.run(store, "import", "--path", EXPORT);
    assertEquals(
        new Result(
            0,
            "Importing " + EXPORT + " into the " + type + " repository.\nCommits: 6\nNamed references: 3\n" + COUNTS,
            ""),
        first);
    // The default branch reads main after the import, although trunk was configured.
    String info = Cli.run(store, "info").out();
    assertTrue(info.contains("Default branch (repository):    main\n"), info);
    // The expected head id is 62 c characters followed by 05.
    assertTrue(info.contains("Default branch head commit ID:  " + "c".repeat(62) + "05\n"), info);
    assertTrue(info.contains("Default branch commit count:    3\n"), info);
    Path export = dir.resolve("export");
    ExportRepositoryIT.assertExported(Cli.run(store, "export", "-p", export.toString()),
        "3 named references and 5 commits (1 commits files)", export);
    // The export's metadata carries main, the imported default branch.
    assertTrue(Files.readString(export.resolve("export-meta.json")).contains("\"defaultBranch\":\"main\""));

    // Importing again into the now non-empty store exits 1 with the advice on standard error.
    Result second = Cli.run(store, "import", "--path", EXPORT);
    assertEquals(1, second.exit(), second.out());
    assertEquals(
        "The " + type + " repository is not empty: it has commits or named references. "
            + "Use --erase-before-import to erase it before the import.\n",
        second.err());

    // With --erase-before-import the output starts with the erase notice and still ends with the
    // same counts.
    Result erased = Cli.run(store, "import", "--erase-before-import", "--path", EXPORT);
    assertEquals(0, erased.exit(), erased.err());
    assertTrue(erased.out().startsWith("Erasing the existing " + type + " repository.\n"), erased.out());
    assertTrue(erased.out().endsWith(COUNTS), erased.out());

    // Only the store type is set, so each process starts with its own empty in-memory store and
    // needs no erase.
    Result inMemory = Cli.run(List.of("nessie.version.store.type=" + inMemoryType), "import", "--path", EXPORT);
    assertEquals(0, inMemory.exit(), inMemory.err());
    assertTrue(inMemory.out().endsWith(COUNTS), inMemory.out());
  }
}
