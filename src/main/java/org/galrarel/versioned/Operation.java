package org.galrarel.versioned;

import org.galrarel.model.ContentKey;
import org.immutables.value.Value;

/** An operation of a commit on one content key. */
public interface Operation {
  ContentKey getKey();

  /**
   * False unless an implementation or builder sets it otherwise.
   */
  @Value.Default
  default boolean shouldMatchHash() {
    return false;
  }
}
