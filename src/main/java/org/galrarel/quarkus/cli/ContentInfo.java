package org.galrarel.quarkus.cli;

import java.util.List;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "content-info",
    description = "Print, as JSON, what is stored for content keys on a reference.")
public class ContentInfo extends BaseCommand {
  @Option(
      names = {"-r", "--ref"},
      description = "Reference to read (default: the default branch's head).")
  String ref;

  @Option(
      names = {"-k", "--key"},
      paramLabel = "<key>",
      description = "Content key, repeatable (default: all keys on the reference).")
  List<String> keys;
}
