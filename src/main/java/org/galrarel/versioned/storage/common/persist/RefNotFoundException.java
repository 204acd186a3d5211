package org.galrarel.versioned.storage.common.persist;

/** Thrown when a reference does not exist. */
public class RefNotFoundException extends Exception {
  /**
   * Conditional replaces also throw this when the reference no longer exists.
   */
  public RefNotFoundException(String name) {
    super("Reference " + name + " does not exist");
  }
}
