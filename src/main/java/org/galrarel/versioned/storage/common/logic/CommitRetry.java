package org.galrarel.versioned.storage.common.logic;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.persist.Persist;

/** Repeats a commit attempt (that lost a race on a reference update) within the configured retries and time. */
public final class CommitRetry {
  private CommitRetry() {}

  /** One attempt; throws {@link RetryException} to be retried. */
  @FunctionalInterface
  public interface CommitAttempt<T> {
    T attempt() throws CommitWrappedException, CommitConflictException, RetryException;
  }

  /** Thrown by a {@link CommitAttempt} that should be retried, e.g. on a reference condition failure. */
  public static class RetryException extends Exception {}

  /**
   * Retries only on RetryException; any other exception from the attempt propagates at once. With
   * commitRetries() of 0, the first RetryException already throws RetryTimeoutException.
   */
  public static <T> T commitRetry(Persist persist, CommitAttempt<T> attempt)
      throws CommitWrappedException, CommitConflictException, RetryTimeoutException {
    StoreConfig config = persist.config();
    long start = System.nanoTime();
    long sleep = 5L;
    for (int retries = 0; ; retries++) {
      try {
        return attempt.attempt();
      } catch (RetryException e) {
        long elapsed = System.nanoTime() - start;
        if (retries >= config.commitRetries()
            || elapsed > TimeUnit.MILLISECONDS.toNanos(config.commitTimeoutMillis())) {
          throw new RetryTimeoutException(retries, elapsed);
        }
        try {
          // The jitter is in [0, sleep), so the first wait is 5-9 ms and waits after the cap are
          // 75-149 ms. sleep starts at 5, which keeps nextLong's bound positive.
          Thread.sleep(sleep + ThreadLocalRandom.current().nextLong(sleep));
        } catch (InterruptedException ie) {
          // The interrupt flag is set again so callers can still see the interrupt after
          // unwrapping.
          Thread.currentThread().interrupt();
          throw new CommitWrappedException(ie);
        }
        sleep = Math.min(sleep * 2, 75L);
      }
    }
  }
}
