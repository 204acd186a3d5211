package org.galrarel.versioned;

/** A reference is not at the expected commit, or a commit conflicts. */
public class ReferenceConflictException extends VersionStoreException {
  /**
   * Thrown by assign when the reference is not at the expected head.
   */
  public ReferenceConflictException(String message) {
    super(message);
  }
}
