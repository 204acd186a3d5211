/*
 * Runs check-content on either store type by wrapping the Persist or DatabaseAdapter that
 * BaseCommand picks in a VersionStore and handing it to ContentInfo.load, whose callback counts
 * and prints entries batch by batch; the summary object comes last.
 */
package org.galrarel.quarkus.cli;

import java.io.PrintWriter;
import java.util.List;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.VersionStore.ReferenceInfo;
import org.galrarel.versioned.VersionStoreException;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.store.PersistVersionStore;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/** Prints one JSON object per content value that cannot be loaded or parsed, then a summary object. */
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

  /**
   * Passed to Lists.partition in ContentInfo, so zero or a negative value makes it throw
   * IllegalArgumentException, which is not caught here.
   */
  @Option(
      names = {"-B", "--batch"},
      defaultValue = "100",
      description = "Number of content objects loaded at once (default: ${DEFAULT-VALUE}).")
  int batchSize;

  @Option(
      names = {"-s", "--show-content"},
      description = "Also print the content of the keys that pass the check.")
  boolean showContent;

  @Override
  protected Integer callWithPersist(Persist persist) {
    return check(new VersionStoreImpl(persist));
  }

  @Override
  protected Integer callWithDatabaseAdapter(DatabaseAdapter databaseAdapter) {
    return check(new PersistVersionStore(databaseAdapter));
  }

  private int check(VersionStore store) {
    PrintWriter out = spec.commandLine().getOut();
    String refName = ref != null ? ref : serverConfig.getDefaultBranch();
    // Index 0 counts checked values, index 1 failed ones; an array because the callback lambda
    // cannot assign local variables.
    int[] checkedFailed = new int[2];
    ReferenceInfo reference;
    try {
      reference =
          ContentInfo.load(store, refName, keys, batchSize, (key, content, error) -> {
            // A key whose value is missing from the loaded map arrives with both content and error
            // null: it counts as checked, not as failed.
            checkedFailed[0]++;
            if (error != null) {
              checkedFailed[1]++;
            }
            if (error != null || showContent) {
              out.println(ContentInfo.entry(key, content, error));
            }
          });
    } catch (VersionStoreException e) {
      // No summary is printed in this case; entries printed before the failure stay on stdout.
      spec.commandLine().getErr().println(e.getMessage());
      return 1;
    }
    out.println(
        ContentInfo.MAPPER.createObjectNode()
            .put("reference", refName)
            .put("hash", reference.hash().asString())
            .put("checked", checkedFailed[0])
            .put("failed", checkedFailed[1]));
    // A single failed value is enough for exit code 1.
    return checkedFailed[1] == 0 ? 0 : 1;
  }
}
