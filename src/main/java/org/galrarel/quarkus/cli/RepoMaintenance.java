/*
 * Picocli subcommand that reports on version store maintenance. With the new storage it runs
 * nothing and only says none is needed. With a legacy DatabaseAdapter it runs repoMaintenance and
 * prints each category and count it returns. Both callbacks write to the command line's output and
 * return exit code 0.
 */
package org.galrarel.quarkus.cli;

import java.io.PrintWriter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.storage.common.persist.Persist;
import picocli.CommandLine.Command;

@Command(
    name = "maintenance",
    description = "Run the version store's maintenance and print its figures.")
public class RepoMaintenance extends BaseCommand {
  @Override
  protected Integer callWithPersist(Persist persist) {
    spec.commandLine()
        .getOut()
        .printf(
            "The %s version store (new storage) needs no maintenance.%n",
            versionStoreConfig.getVersionStoreType());
    return 0;
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) {
    PrintWriter out = spec.commandLine().getOut();
    out.printf("Maintenance of the %s version store:%n", versionStoreConfig.getVersionStoreType());
    // The category gets a colon and is left-aligned in 18 columns, so a category "commits" with
    // count 3 prints as two spaces, "commits:" padded to 18 characters, a space, then 3.
    databaseAdapter.repoMaintenance().forEach((category, count) -> out.printf("  %-18s %d%n", category + ":", count));
    return 0;
  }
}
