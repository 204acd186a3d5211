package org.galrarel.versioned.storage.common.logic;

/** Carries an exception of a commit attempt out of {@link CommitRetry#commitRetry}. */
public class CommitWrappedException extends Exception {
  /**
   * Used, for example, when the back-off sleep is interrupted.
   */
  public CommitWrappedException(Throwable cause) {
    super(cause);
  }
}
