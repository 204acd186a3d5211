package org.galrarel.versioned;

/** A named reference or commit does not exist. */
public class ReferenceNotFoundException extends VersionStoreException {
  /**
   * Thrown for a missing name, and for a commit id that is not stored.
   */
  public ReferenceNotFoundException(String message) {
    super(message);
  }
}
