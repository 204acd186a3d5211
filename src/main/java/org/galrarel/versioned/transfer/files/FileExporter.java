/*
 * Writes an export's files as plain files into one directory. preValidate lets through a missing
 * path or an empty directory and rejects anything else, newFileOutput creates the directory on
 * demand and each file with CREATE_NEW, and close has nothing to release.
 */
package org.galrarel.versioned.transfer.files;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.stream.Stream;

/** Writes the export's files into a directory that must be absent or empty. */
final class FileExporter implements ExportFileSupplier {
  private final Path directory;

  FileExporter(Path directory) {
    this.directory = directory;
  }

  @Override
  public Path getTargetPath() {
    return directory;
  }

  @Override
  public void preValidate() throws IOException {
    // Files.list holds a directory handle open, hence the try-with-resources; an empty directory
    // returns early.
    if (Files.isDirectory(directory)) {
      try (Stream<Path> files = Files.list(directory)) {
        if (files.findAny().isEmpty()) {
          return;
        }
      }
    }
    if (Files.exists(directory)) {
      throw new FileAlreadyExistsException(directory.toString(), null, "must not exist or be empty");
    }
  }

  @Override
  public OutputStream newFileOutput(String fileName) throws IOException {
    Files.createDirectories(directory);
    // CREATE_NEW makes a repeated file name fail instead of overwriting the earlier file.
    return Files.newOutputStream(directory.resolve(fileName), StandardOpenOption.CREATE_NEW);
  }

  @Override
  public void close() {}
}
