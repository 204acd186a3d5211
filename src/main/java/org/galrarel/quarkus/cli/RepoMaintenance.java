package org.galrarel.quarkus.cli;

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
}
