/*
 * Reads an export's files from an existing ZIP file that the constructor opens, so a missing or
 * unreadable archive fails as soon as the supplier is made; the archive stays open until close.
 */
package org.galrarel.versioned.transfer.files;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads the export's files from the entries of a ZIP file. */
final class ZipArchiveImporter implements ImportFileSupplier {
  private final ZipFile zip;

  ZipArchiveImporter(Path zipFile) throws IOException {
    this.zip = new ZipFile(zipFile.toFile());
  }

  @Override
  public InputStream newFileInput(String fileName) throws IOException {
    ZipEntry entry = zip.getEntry(fileName);
    // Reported as NoSuchFileException, as a missing file in a directory would be.
    if (entry == null) {
      throw new NoSuchFileException(fileName, null, "no such entry in " + zip.getName());
    }
    return zip.getInputStream(entry);
  }

  @Override
  public void close() throws IOException {
    zip.close();
  }
}
