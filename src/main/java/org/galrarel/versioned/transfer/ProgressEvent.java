package org.galrarel.versioned.transfer;

/** The steps of an export or import that a {@link ProgressListener} hears of. */
public enum ProgressEvent {
  /**
   * Reordering these constants changes their ordinal() and compareTo() results.
   */
  STARTED,
  START_NAMED_REFERENCES,
  NAMED_REFERENCE_WRITTEN,
  END_NAMED_REFERENCES,
  START_COMMITS,
  COMMIT_WRITTEN,
  END_COMMITS,
  START_META,
  END_META,
  FINISHED
}
