package org.galrarel.versioned.storage.common.logic;

import java.util.List;

/** Thrown when a commit's operations conflict with its parent's content. */
public class CommitConflictException extends Exception {
  private final List<CommitConflict> conflicts;

  public CommitConflictException(List<CommitConflict> conflicts) {
    super("Commit conflicts: " + conflicts);
    // Copied, so later changes to the caller's list do not show. List.copyOf rejects null
    // elements.
    this.conflicts = List.copyOf(conflicts);
  }

  public List<CommitConflict> conflicts() {
    return conflicts;
  }
}
