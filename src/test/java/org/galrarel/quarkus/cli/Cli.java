package org.galrarel.quarkus.cli;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the packaged jar as a user does: {@code java -D<config>... -jar target/nessie-quarkus-cli.jar <args>}. */
final class Cli {
  /**
   * Record equality compares exit, out and err. Tests use it to assert a whole run at once.
   */
  record Result(int exit, String out, String err) {}

  private Cli() {}

  static Result run(String... args) throws Exception {
    return run(List.of(), args);
  }

  /** Runs the jar with the given {@code key=value} configuration as system properties. */
  static Result run(List<String> config, String... args) throws Exception {
    // The jar runs with the tests' own java. Port 0 lets the system pick a free port, so runs
    // never clash on a fixed one.
    List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-Dquarkus.http.port=0"));
    // -D options must precede -jar. Everything after the jar path reaches the program as its
    // arguments.
    config.forEach(c -> command.add("-D" + c));
    command.addAll(List.of("-jar", "target/nessie-quarkus-cli.jar"));
    command.addAll(List.of(args));
    // stderr goes to a file, so stdout is the only pipe to drain. It is read to the end before
    // waitFor, so a full pipe cannot stall the child.
    Path err = Files.createTempFile("nessie-cli", ".err");
    try {
      Process process = new ProcessBuilder(command).redirectError(err.toFile()).start();
      String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      return new Result(process.waitFor(), out, Files.readString(err));
    } finally {
      // The temp file is deleted even when the run or the read throws.
      Files.delete(err);
    }
  }
}
