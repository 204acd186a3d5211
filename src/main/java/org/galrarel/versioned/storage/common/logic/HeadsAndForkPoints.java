package org.galrarel.versioned.storage.common.logic;

import java.util.Set;

import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.persist.ObjId;

/**
 * The result of a scan over all commits: the heads (commits that are no commit's parent) and the fork points
 * (commits that are the parent of more than one commit).
 */
@Value.Immutable
public interface HeadsAndForkPoints {
  @Value.Parameter(order = 1)
  Set<ObjId> getHeads();

  @Value.Parameter(order = 2)
  Set<ObjId> getForkPoints();

  /**
   * Start time of the scan in microseconds. The head and fork-point sets only reflect what that
   * scan saw.
   */
  @Value.Parameter(order = 3)
  long getScanStartedAtInMicros();

  /**
   * The arguments follow parameter orders 1-3.
   */
  static HeadsAndForkPoints headsAndForkPoints(Set<ObjId> heads, Set<ObjId> forkPoints, long scanStartedAtInMicros) {
    return ImmutableHeadsAndForkPoints.of(heads, forkPoints, scanStartedAtInMicros);
  }
}
