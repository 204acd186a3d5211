/*
 * Immutable operation that deletes one ContentKey's content; of takes the key.
 */
package org.galrarel.versioned;

import org.galrarel.model.ContentKey;
import org.immutables.value.Value;

/** Removes the content under a key. */
@Value.Immutable
public interface Delete extends Operation {
  @Override
  @Value.Parameter
  ContentKey getKey();

  static Delete of(ContentKey key) {
    return ImmutableDelete.of(key);
  }
}
