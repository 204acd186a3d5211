/*
 * Opens each requested file by resolving its name against the directory; a missing file fails with
 * NoSuchFileException from Files.newInputStream, the caller closes every stream, and close itself
 * releases nothing.
 */
package org.galrarel.versioned.transfer.files;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reads the export's files from a directory. */
final class FileImporter implements ImportFileSupplier {
  private final Path directory;

  FileImporter(Path directory) {
    this.directory = directory;
  }

  @Override
  public InputStream newFileInput(String fileName) throws IOException {
    return Files.newInputStream(directory.resolve(fileName));
  }

  @Override
  public void close() {}
}
