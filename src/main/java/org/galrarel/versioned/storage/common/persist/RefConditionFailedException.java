package org.galrarel.versioned.storage.common.persist;

/** Thrown when a reference is not in the expected state; carries the current reference. */
public class RefConditionFailedException extends Exception {
  private final Reference reference;

  /**
   * This is the stored reference, so callers can inspect its pointer and deleted flag without
   * another fetch.
   */
  public RefConditionFailedException(Reference reference) {
    super("Reference " + reference.name() + " is not at the expected state, it points to " + reference.pointer());
    this.reference = reference;
  }

  public Reference reference() {
    return reference;
  }
}
