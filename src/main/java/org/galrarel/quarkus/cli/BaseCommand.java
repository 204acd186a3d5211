package org.galrarel.quarkus.cli;

import java.util.concurrent.Callable;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.storage.common.persist.Persist;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

/**
 * A command over the configured store: the new storage's {@link Persist} or a legacy {@link DatabaseAdapter},
 * by the version store type. A command that is not (yet) available on the store says so and exits with 1.
 */
public abstract class BaseCommand implements Callable<Integer> {
  /**
   * These are held as Instance so that call() resolves only the store that the version store type
   * selects; the other is never looked up.
   */
  @Inject Instance<DatabaseAdapter> databaseAdapterInstance;
  @Inject Instance<Persist> persistInstance;
  @Inject ServerConfig serverConfig;
  @Inject VersionStoreConfig versionStoreConfig;

  /**
   * Picocli sets this field; it supplies the command name and the out and err writers used for all
   * output.
   */
  @Spec CommandSpec spec;

  @Override
  public Integer call() throws Exception {
    return versionStoreConfig.getVersionStoreType().isNewStorage()
        ? callWithPersist(persistInstance.get())
        : callWithDatabaseAdapter(databaseAdapterInstance.get());
  }

  /**
   * Subclasses override the variant they support; the other variant prints "not available" and
   * exits with 1.
   */
  protected Integer callWithPersist(Persist persist) throws Exception {
    return notAvailable();
  }

  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) throws Exception {
    return notAvailable();
  }

  private int notAvailable() {
    spec.commandLine()
        .getErr()
        .printf(
            "The command '%s' is not available on the %s version store yet.%n",
            spec.name(), versionStoreConfig.getVersionStoreType());
    // The exit code is 1, as for every failure a command reports.
    return 1;
  }

  /** Prints that there is no repository; returns the exit code 1. */
  protected int noRepository() {
    spec.commandLine()
        .getErr()
        .printf("No Nessie repository exists in the %s version store.%n", versionStoreConfig.getVersionStoreType());
    return 1;
  }
}
