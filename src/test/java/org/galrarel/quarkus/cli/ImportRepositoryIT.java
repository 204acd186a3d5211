package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The import job: the hand-made export in src/test/resources into a fresh ROCKSDB directory and IN_MEMORY. */
class ImportRepositoryIT {
  static final String EXPORT = "src/test/resources/hand-made-export";
  static final String COUNTS =
      "Imported 3 named references and 6 commits (export of Nessie 0.62.1, default branch main).\n";

  @TempDir Path dir;

  static List<String> rocksdb(Path db) {
    return List.of("nessie.version.store.type=ROCKSDB", "nessie.version.store.persist.rocks.database-path=" + db);
  }

  @Test
  void importHandMadeExport() throws Exception {
    Result first = Cli.run(rocksdb(dir), "import", "--path", EXPORT);
    assertEquals(
        new Result(
            0,
            "Importing " + EXPORT + " into the ROCKSDB repository.\nCommits: 6\nNamed references: 3\n" + COUNTS,
            ""),
        first);

    Result second = Cli.run(rocksdb(dir), "import", "--path", EXPORT);
    assertEquals(1, second.exit(), second.out());
    assertEquals(
        "The ROCKSDB repository is not empty: it has commits or named references. "
            + "Use --erase-before-import to erase it before the import.\n",
        second.err());

    Result erased = Cli.run(rocksdb(dir), "import", "--erase-before-import", "--path", EXPORT);
    assertEquals(0, erased.exit(), erased.err());
    assertTrue(erased.out().startsWith("Erasing the existing ROCKSDB repository.\n"), erased.out());
    assertTrue(erased.out().endsWith(COUNTS), erased.out());

    Result inMemory = Cli.run("import", "--path", EXPORT);
    assertEquals(0, inMemory.exit(), inMemory.err());
    assertTrue(inMemory.out().endsWith(COUNTS), inMemory.out());
  }
}
