package org.galrarel.versioned.transfer.files;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

/** Reads the files of an export from a ZIP file or a directory. */
public interface ImportFileSupplier extends AutoCloseable {
  /**
   * Opens the ZIP at once, so a missing or unreadable file fails here, not on the first read.
   */
  static ImportFileSupplier zip(Path zipFile) throws IOException {
    return new ZipArchiveImporter(zipFile);
  }

  /**
   * The directory is not checked here; errors come from the first read.
   */
  static ImportFileSupplier directory(Path directory) {
    return new FileImporter(directory);
  }

  InputStream newFileInput(String fileName) throws IOException;

  @Override
  void close() throws IOException;
}
