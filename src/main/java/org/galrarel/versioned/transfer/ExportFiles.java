package org.galrarel.versioned.transfer;

import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;

/** The files of an export and the JSON records in them. */
final class ExportFiles {
  /**
   * The importer rejects an export whose meta carries any other version.
   */
  static final int VERSION = 1;
  static final String META = "export-meta.json";
  static final String NAMED_REFERENCES = "named-references.json";

  private ExportFiles() {}

  /**
   * Numbered from 1 in the order the files are written, e.g. commits-1.json, then commits-2.json.
   */
  static String commitsFile(int number) {
    return "commits-" + number + ".json";
  }

  /** A branch or tag ({@code type} "BRANCH" or "TAG") and the id of its head commit. */
  record NamedReference(String type, String name, String head) {}

  /** A commit; {@code parent} is the no-ancestor id for a first commit. */
  record Commit(
      String id,
      String parent,
      List<String> secondaryParents,
      long created,
      long seq,
      String message,
      Map<String, List<String>> headers,
      List<Op> operations) {}

  /** A commit's operation on one key: ADD with its value, or REMOVE with the removed value's id. */
  record Op(
      String action,
      ContentKey key,
      String contentId,
      int payload,
      @Nullable String valueId,
      @Nullable Content value) {}
}
