package org.galrarel.versioned.transfer.files;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;

/** Where an export's files go: a ZIP file or a directory. Never overwrites an existing export. */
public interface ExportFileSupplier extends AutoCloseable {
  /**
   * Nothing is written until the first newFileOutput, which creates the parent directories and the
   * ZIP file.
   */
  static ExportFileSupplier zip(Path zipFile) {
    return new ZipArchiveExporter(zipFile);
  }

  /**
   * An existing empty directory is accepted.
   */
  static ExportFileSupplier directory(Path directory) {
    return new FileExporter(directory);
  }

  Path getTargetPath();

  /** Fails when the target already holds something. */
  void preValidate() throws IOException;

  /** A new file of the export; close it before asking for the next one. */
  OutputStream newFileOutput(String fileName) throws IOException;

  /**
   * For a ZIP this writes out the archive; for a directory it does nothing.
   */
  @Override
  void close() throws IOException;
}
