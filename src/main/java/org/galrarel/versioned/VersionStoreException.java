package org.galrarel.versioned;

/** Base of the version store's checked exceptions. */
public class VersionStoreException extends Exception {
  /**
   * Checked, so callers must handle every reference and commit failure.
   */
  public VersionStoreException(String message) {
    super(message);
  }
}
