package org.galrarel.versioned.storage.common.logic;

/** Thrown when a commit did not succeed within the configured retries or time. */
public class RetryTimeoutException extends Exception {
  public RetryTimeoutException(int retries, long timeNanos) {
    // Nanoseconds are shown as whole milliseconds with the remainder truncated; for example,
    // 2_500_000 ns prints "2 ms".
    super("Retry timeout after " + retries + " retries and " + timeNanos / 1_000_000L + " ms");
  }
}
