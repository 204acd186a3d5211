package org.galrarel.versioned.storage.common.persist;

/** Thrown when a serialized object exceeds the backend's item size limit. */
public class ObjTooLargeException extends RuntimeException {
  /**
   * Both values are byte counts: the serialized object's size and the backend's limit.
   */
  public ObjTooLargeException(int size, int maxSize) {
    super("Serialized object too large: " + size + " bytes, at most " + maxSize + " bytes allowed");
  }
}
