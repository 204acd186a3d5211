/*
 * Runs info, maintenance and erase-repository through the jar on RocksDB stores of both storage
 * models. The erase tests chain many runs on one database: a run without a code exits 1 and prints
 * a confirmation code, the same repository yields the same code until it is erased, and only a run
 * carrying that code erases.
 */
package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** info, erase-repository and maintenance on a RocksDB store, new storage and legacy, through the jar. */
class RepositoryJobsIT {
  @TempDir Path dir;

  /**
   * All repository ids share one database directory, so a and b in eraseRepository are separate
   * repositories in the same RocksDB store.
   */
  private List<String> rocks(String repositoryId) {
    return List.of("nessie.version.store.type=ROCKSDB", "nessie.version.store.persist.rocks.database-path=" + dir,
        "nessie.version.store.persist.repository-id=" + repositoryId);
  }

  /**
   * Asserts exit 0, showing standard error on failure, and passes the result on for chaining.
   */
  private static Result ok(Result result) {
    assertEquals(0, result.exit(), result.err());
    return result;
  }

  /**
   * Asserts exit 1 and takes the word after --confirmation-code from standard error, failing when
   * there is none.
   */
  private static String code(Result result) {
    assertEquals(1, result.exit(), result.out());
    Matcher m = Pattern.compile("--confirmation-code (\\w+)").matcher(result.err());
    assertTrue(m.find(), result.err());
    return m.group(1);
  }

  @Test
  void infoAndMaintenance() throws Exception {
    // With the empty repository id, info fails before the import.
    assertEquals(1, Cli.run(rocks(""), "info").exit());
    ok(Cli.run(rocks(""), "import", "--path", ImportRepositoryIT.EXPORT));
    String info = ok(Cli.run(rocks(""), "info")).out();
    assertTrue(info.contains("Version store type:             ROCKSDB\n"), info);
    assertTrue(info.contains("Default branch (repository):    main\n"), info);
    assertTrue(info.contains("Default branch head commit ID:  " + "c".repeat(62) + "05\n"), info);
    assertTrue(info.contains("Default branch commit count:    3\n"), info);
    // Only the first two characters of the creation time are checked; parents per commit must be
    // exactly 20.
    assertTrue(info.contains("Repository created:             20"), info);
    assertTrue(info.contains("Parents per commit:             20\n"), info);
    assertEquals("The ROCKSDB version store (new storage) needs no maintenance.\n",
        ok(Cli.run(rocks(""), "maintenance")).out());
  }

  @Test
  void eraseRepository() throws Exception {
    // With no repository, erase without -r exits 1 with this message, while -r main succeeds for a
    // and for b and leaves a repository info can read.
    Result none = Cli.run(rocks("a"), "erase-repository");
    assertEquals(1, none.exit());
    assertEquals("No Nessie repository exists in the ROCKSDB version store.\n", none.err());
    ok(Cli.run(rocks("a"), "erase-repository", "-r", "main"));
    ok(Cli.run(rocks("b"), "erase-repository", "-r", "main"));

    // The code follows the repository, not -r: a gives one code with or without -r dev, b another.
    String code = code(Cli.run(rocks("a"), "erase-repository"));
    assertEquals(code, code(Cli.run(rocks("a"), "erase-repository", "-r", "dev")));
    assertNotEquals(code, code(Cli.run(rocks("b"), "erase-repository")));
    // A wrong code is refused with a fresh prompt and erases nothing, as the following info shows.
    code(Cli.run(rocks("a"), "erase-repository", "--confirmation-code", "wrong"));
    ok(Cli.run(rocks("a"), "info"));

    // The right code erases a only; b keeps its main default branch.
    ok(Cli.run(rocks("a"), "erase-repository", "--confirmation-code", code));
    assertEquals(1, Cli.run(rocks("a"), "info").exit());
    assertTrue(ok(Cli.run(rocks("b"), "info")).out().contains("Default branch (repository):    main\n"));

    String codeB = code(Cli.run(rocks("b"), "erase-repository"));
    // Erasing with -r dev recreates b with dev as default branch and no commits, and the recreated
    // repository gets a different code.
    ok(Cli.run(rocks("b"), "erase-repository", "-r", "dev", "--confirmation-code", codeB));
    String info = ok(Cli.run(rocks("b"), "info")).out();
    assertTrue(info.contains("Default branch (repository):    dev\n"), info);
    assertTrue(info.contains("Default branch commit count:    0\n"), info);
    assertNotEquals(codeB, code(Cli.run(rocks("b"), "erase-repository")));
  }

  /** The legacy store's repository is created at the start, with the configured default branch. */
  @Test
  void legacyInfoEraseAndMaintenance() throws Exception {
    List<String> rocks = ImportRepositoryIT.rocks("ROCKS", dir);
    // info already succeeds on a fresh directory, with zero commits on the default branch.
    String empty = ok(Cli.run(rocks, "info")).out();
    assertTrue(empty.contains("Default branch commit count:    0\n"), empty);
    ok(Cli.run(rocks, "import", "--path", ImportRepositoryIT.EXPORT));
    String info = ok(Cli.run(rocks, "info")).out();
    assertTrue(info.contains("Version store type:             ROCKS\n"), info);
    assertTrue(info.contains("Default branch head commit ID:  " + "c".repeat(62) + "05\n"), info);
    assertTrue(info.contains("Default branch commit count:    3\n"), info);
    // After the import the legacy maintenance lists counts of named references, commits, content
    // values and ref-log entries.
    assertEquals("Maintenance of the ROCKS version store:\n  Named references:  3\n  Commits:           6\n"
            + "  Content values:    13\n  Ref-log entries:   4\n", ok(Cli.run(rocks, "maintenance")).out());

    String code = code(Cli.run(rocks, "erase-repository"));
    // Here a wrong code prints the same code again.
    assertEquals(code, code(Cli.run(rocks, "erase-repository", "--confirmation-code", "wrong")));
    // -r may follow the code; fresh becomes the default branch of the empty repository.
    ok(Cli.run(rocks, "erase-repository", "--confirmation-code", code, "-r", "fresh"));
    info = ok(Cli.run(rocks, "info")).out();
    assertTrue(info.contains("Default branch (repository):    fresh\n"), info);
    assertTrue(info.contains("Default branch commit count:    0\n"), info);
    assertTrue(ok(Cli.run(rocks, "maintenance")).out().contains("  Commits:           0\n"));
  }
}
