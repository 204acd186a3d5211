package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Runs the packaged jar as a user does. */
class NessieCliIT {
  record Result(int exit, String out, String err) {}

  static Result run(String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-Dquarkus.http.port=0", "-jar", "target/nessie-quarkus-cli.jar"));
    command.addAll(List.of(args));
    Path err = Files.createTempFile("nessie-cli", ".err");
    try {
      Process process = new ProcessBuilder(command).redirectError(err.toFile()).start();
      String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      return new Result(process.waitFor(), out, Files.readString(err));
    } finally {
      Files.delete(err);
    }
  }

  @Test
  void helpAndVersion() throws Exception {
    Result help = run("--help");
    assertEquals(0, help.exit(), help.err());
    for (String name : List.of("info", "maintenance", "check-content", "content-info", "erase-repository", "export",
        "import", "help")) {
      assertTrue(help.out().contains("\n  " + name + " "), name + " in " + help.out());
    }
    Result version = run("--version");
    assertEquals(new Result(0, "0.62.1\n", ""), version);
  }

  @Test
  void infoWithoutRepository() throws Exception {
    Result info = run("info");
    assertEquals(1, info.exit(), info.err());
    assertEquals("No Nessie repository exists in the IN_MEMORY version store.\n", info.err());
    assertFalse(info.out().contains("Exception"), info.out());
  }
}
