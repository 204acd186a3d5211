package org.galrarel.quarkus.cli;

import java.util.List;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "check-content",
    description = "Check that the content objects on a reference can be loaded and parsed; prints the failures as JSON.")
public class CheckContent extends BaseCommand {
  @Option(
      names = {"-r", "--ref"},
      description = "Reference to check (default: the default branch's head).")
  String ref;

  @Option(
      names = {"-k", "--key"},
      paramLabel = "<key>",
      description = "Content key to check, repeatable (default: all keys on the reference).")
  List<String> keys;

  @Option(
      names = {"-B", "--batch"},
      defaultValue = "100",
      description = "Number of content objects loaded at once (default: ${DEFAULT-VALUE}).")
  int batchSize;

  @Option(
      names = {"-s", "--show-content"},
      description = "Also print the content of the keys that pass the check.")
  boolean showContent;
}
