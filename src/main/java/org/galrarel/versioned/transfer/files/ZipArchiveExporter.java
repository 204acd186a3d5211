/*
 * Writes an export's files as the entries of one new ZIP file, created on the first newFileOutput
 * call. Entries are written strictly one after another: each returned stream feeds the current
 * entry, and closing it ends only that entry.
 */
package org.galrarel.versioned.transfer.files;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes the export's files as the entries of a new ZIP file. */
final class ZipArchiveExporter implements ExportFileSupplier {
  private final Path zipFile;
  /**
   * Null until the first entry is requested; close then skips it, so a run that writes nothing
   * leaves no file behind.
   */
  private ZipOutputStream zip;

  ZipArchiveExporter(Path zipFile) {
    this.zipFile = zipFile;
  }

  @Override
  public Path getTargetPath() {
    return zipFile;
  }

  @Override
  public void preValidate() throws IOException {
    if (Files.exists(zipFile)) {
      throw new FileAlreadyExistsException(zipFile.toString(), null, "must not exist");
    }
  }

  @Override
  public OutputStream newFileOutput(String fileName) throws IOException {
    if (zip == null) {
      Path parent = zipFile.toAbsolutePath().getParent();
      Files.createDirectories(parent);
      zip = new ZipOutputStream(Files.newOutputStream(zipFile, StandardOpenOption.CREATE_NEW));
    }
    zip.putNextEntry(new ZipEntry(fileName));
    return new FilterOutputStream(zip) {
      @Override
      public void write(byte[] b, int off, int len) throws IOException {
        // Hands the whole range to the ZIP stream at once rather than byte by byte, as
        // FilterOutputStream's inherited version would.
        out.write(b, off, len);
      }

      @Override
      public void close() throws IOException {
        // Ends the entry but keeps the archive open for the next file.
        zip.closeEntry();
      }
    };
  }

  @Override
  public void close() throws IOException {
    if (zip != null) {
      zip.close();
    }
  }
}
