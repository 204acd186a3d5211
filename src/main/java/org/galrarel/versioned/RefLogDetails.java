/*
 * A ref-log entry: which reference changed and how, the commit it was set to, and a link back to
 * the previous entry's id.
 */
package org.galrarel.versioned;

import java.util.List;
import org.immutables.value.Value;

/** One entry of a reference log. */
@Value.Immutable
public interface RefLogDetails {
  Hash getRefLogId();

  String getRefName();

  String getRefType();

  Hash getCommitHash();

  Hash getParentRefLogId();

  /**
   * In microseconds, as refLogEntry fills it.
   */
  long getOperationTime();

  String getOperation();

  List<Hash> getSourceHashes();
}
