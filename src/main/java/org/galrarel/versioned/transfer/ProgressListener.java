package org.galrarel.versioned.transfer;

import javax.annotation.Nullable;

/** Hears of the progress of an export or import; {@code meta} is set from END_META on. */
@FunctionalInterface
public interface ProgressListener {
  void progress(ProgressEvent event, @Nullable ExportMeta meta);
}
