package org.galrarel.versioned;

/** A named reference to create already exists. */
public class ReferenceAlreadyExistsException extends VersionStoreException {
  /**
   * Thrown by create when the name is already taken.
   */
  public ReferenceAlreadyExistsException(String message) {
    super(message);
  }
}
