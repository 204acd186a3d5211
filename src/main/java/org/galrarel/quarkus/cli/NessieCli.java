/*
 * Top-level command: it names the subcommands, and with ScopeType.INHERIT it passes its standard
 * help and version options down to them. Run alone, it prints its usage to the command line's
 * output writer and returns 0.
 */
package org.galrarel.quarkus.cli;

import io.quarkus.picocli.runtime.annotations.TopCommand;
import picocli.CommandLine.Command;
import picocli.CommandLine.HelpCommand;
import picocli.CommandLine.ScopeType;

@TopCommand
@Command(
    name = "nessie-quarkus-cli",
    mixinStandardHelpOptions = true,
    scope = ScopeType.INHERIT,
    version = "0.62.1",
    description = "Nessie repository maintenance: information, checks, export, import and erasure.",
    subcommands = {
      NessieInfo.class,
      RepoMaintenance.class,
      CheckContent.class,
      ContentInfo.class,
      EraseRepository.class,
      ExportRepository.class,
      ImportRepository.class,
      HelpCommand.class
    })
public class NessieCli extends BaseCommand {
  /** Without a subcommand: the usage. */
  @Override
  public Integer call() {
    spec.commandLine().usage(spec.commandLine().getOut());
    return 0;
  }
}
