package org.galrarel.versioned.storage.common.persist;

/** Thrown when a reference to be created already exists; carries the existing reference. */
public class RefAlreadyExistsException extends Exception {
  private final Reference reference;

  /**
   * This is the reference found in storage, not the one whose add failed.
   */
  public RefAlreadyExistsException(Reference reference) {
    super("Reference " + reference.name() + " already exists");
    this.reference = reference;
  }

  public Reference reference() {
    return reference;
  }
}
