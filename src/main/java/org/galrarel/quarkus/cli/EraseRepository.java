package org.galrarel.quarkus.cli;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(
    name = "erase-repository",
    description = "Erase all data of the repository; without the right confirmation code, print that code.")
public class EraseRepository extends BaseCommand {
  @Option(
      names = "--confirmation-code",
      description = "Confirmation code for erasing the repository (printed by this command when not given).")
  String confirmationCode;

  @Option(
      names = {"-r", "--re-initialize"},
      paramLabel = "<default-branch>",
      description = "Create an empty repository with this default branch after the erasure.")
  String newDefaultBranch;
}
