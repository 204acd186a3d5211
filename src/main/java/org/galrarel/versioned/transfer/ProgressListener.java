package org.galrarel.versioned.transfer;

import javax.annotation.Nullable;

/**
 * Hears of the progress of an export or import; {@code meta} is set once known: from END_META on in
 * an export, throughout an import.
 */
@FunctionalInterface
public interface ProgressListener {
  /**
   * Handle a null meta: an export passes none before END_META.
   */
  void progress(ProgressEvent event, @Nullable ExportMeta meta);
}
