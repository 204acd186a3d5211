/*
 * Value type holding a ref-log head hash and a list of hashes; its builder's build fails unless
 * the head is set.
 */
package org.galrarel.versioned.persist.tx;

import java.util.List;

import org.immutables.value.Value;
import org.galrarel.versioned.Hash;

@Value.Immutable
interface RefLogHead {
  Hash getRefLogHead();

  List<Hash> getRefLogParentsInclHead();

  static ImmutableRefLogHead.Builder builder() {
    return ImmutableRefLogHead.builder();
  }
}
