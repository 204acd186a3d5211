/*
 * Checks the jar's help and version output and the error from info when no repository exists.
 */
package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.Test;

/** Runs the packaged jar as a user does. */
class NessieCliIT {
  @Test
  void helpAndVersion() throws Exception {
    Result help = Cli.run("--help");
    assertEquals(0, help.exit(), help.err());
    for (String name : List.of("info", "maintenance", "check-content", "content-info", "erase-repository", "export",
        "import", "help")) {
      // Each command must appear on an indented line of the help listing: two spaces before the
      // name, one after.
      assertTrue(help.out().contains("\n  " + name + " "), name + " in " + help.out());
    }
    Result version = Cli.run("--version");
    // --version prints only the version, on standard output.
    assertEquals(new Result(0, "0.62.1\n", ""), version);
  }

  @Test
  void infoWithoutRepository() throws Exception {
    Result info = Cli.run("info");
    assertEquals(1, info.exit(), info.err());
    // With no configuration the store is IN_MEMORY, and info fails with one line on standard error
    // and no stack trace on standard output.
    assertEquals("No Nessie repository exists in the IN_MEMORY version store.\n", info.err());
    assertFalse(info.out().contains("Exception"), info.out());
  }
}
