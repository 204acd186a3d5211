/*
 * Exports a sample in-memory repository with NessieExporter, imports it with NessieImporter, and
 * compares the results. sampleRepository gives main two commits and tag v1 at the first, plus
 * branch dev with 31 commits on top of it, 33 commits in all. The export helper sets a small file
 * size limit and small batch sizes, so commit data is split across several files. One test
 * re-exports the imported repository and compares the files. The others cover a single-branch
 * export, importer and exporter refusals, and a content-parse error.
 */
package org.galrarel.versioned.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.ImmutableDeltaLakeTable;
import org.galrarel.model.ImmutableIcebergTable;
import org.galrarel.model.ImmutableIcebergView;
import org.galrarel.model.ImmutableNamespace;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Delete;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Operation;
import org.galrarel.versioned.Put;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.TagName;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.VersionStore.KeyRestrictions;
import org.galrarel.versioned.storage.common.config.StoreConfig;
import org.galrarel.versioned.storage.common.logic.Logics;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.inmemory.InmemoryBackend;
import org.galrarel.versioned.storage.versionstore.VersionStoreImpl;
import org.galrarel.versioned.transfer.files.ExportFileSupplier;
import org.galrarel.versioned.transfer.files.ImportFileSupplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportImportTest {
  @TempDir Path dir;

  /**
   * Each call makes its own in-memory backend, initialized with branch main only; such a
   * repository is accepted as an import target, while one from sampleRepository is refused.
   */
  static Persist newPersist() {
    Persist persist = new InmemoryBackend().createFactory().newPersist(new StoreConfig() {});
    Logics.repositoryLogic(persist).initialize("main");
    return persist;
  }

  /**
   * Random ids make content ids differ between calls, so tests compare a source only with its own
   * import, never with a second sample.
   */
  static String id() {
    return UUID.randomUUID().toString();
  }

  /** A repository with two branches, a tag, all content kinds and a delete. */
  static Persist sampleRepository() throws Exception {
    Persist persist = newPersist();
    VersionStore store = new VersionStoreImpl(persist);
    BranchName main = BranchName.of("main");
    // The same table object is put again by the "second" commit on main.
    Content table =
        ImmutableIcebergTable.builder().id(id()).metadataLocation("s3://t/1").snapshotId(1).schemaId(2).specId(3)
            .sortOrderId(4).build();
    Hash h1 =
        store.commit(
            main,
            Optional.empty(),
            "first",
            List.of(
                Put.of(ContentKey.of("ns"), ImmutableNamespace.builder().id(id()).addElements("ns").build()),
                Put.of(ContentKey.of("ns", "table"), table),
                Put.of(
                    ContentKey.of("ns", "view"),
                    ImmutableIcebergView.builder().id(id()).metadataLocation("s3://v").versionId(1).schemaId(1)
                        .sqlText("select 1").build())));
    // Tag v1 and branch dev both start at the first commit.
    store.create(TagName.of("v1"), Optional.of(h1));
    store.create(BranchName.of("dev"), Optional.of(h1));
    // Adds ns.delta0 to ns.delta29, one per commit, giving dev 30 commits beyond h1.
    for (int i = 0; i < 30; i++) {
      store.commit(
          BranchName.of("dev"),
          Optional.empty(),
          "dev " + i,
          List.of(
              Put.of(
                  ContentKey.of("ns", "delta" + i),
                  ImmutableDeltaLakeTable.builder().id(id()).addMetadataLocationHistory("m" + i).build())));
    }
    // After deleting the view, dev holds 32 keys: ns, ns.table and the 30 Delta Lake tables.
    store.commit(BranchName.of("dev"), Optional.empty(), "delete", List.<Operation>of(Delete.of(ContentKey.of("ns", "view"))));
    // Passes h1 as the expected head of main, which still holds because main has not moved since.
    store.commit(main, Optional.of(h1), "second", List.of(Put.of(ContentKey.of("ns", "table"), table)));
    return persist;
  }

  /**
   * A null branch means a full scan of every reference and commit; given a branch, only that
   * branch's contents are exported.
   */
  static ExportMeta export(Persist persist, ExportFileSupplier target, String contentsFromBranch) throws IOException {
    return NessieExporter.builder()
        .persist(persist)
        .versionStore(new VersionStoreImpl(persist))
        .contentsFromBranch(contentsFromBranch)
        .fullScan(contentsFromBranch == null)
        .maxFileSize(2000)
        .commitBatchSize(7)
        .contentsBatchSize(10)
        .exportFileSupplier(target)
        .build()
        .exportNessieRepository();
  }

  /**
   * try-with-resources closes the file supplier after the import, whether it succeeds or throws.
   */
  static ImportResult importInto(Persist persist, ImportFileSupplier source) throws IOException {
    try (source) {
      return NessieImporter.builder().persist(persist).importFileSupplier(source).commitBatchSize(3).build()
          .importNessieRepository();
    }
  }

  /**
   * Decodes with the platform charset; both sides are decoded the same way, so the comparison is
   * consistent.
   */
  static String read(ImportFileSupplier files, String name) throws IOException {
    try (InputStream in = files.newFileInput(name)) {
      return new String(in.readAllBytes());
    }
  }

  /**
   * Resolves the named reference to its head hash, lists all keys there and fetches their values
   * as a map.
   */
  static Map<ContentKey, Content> contents(Persist persist, String ref) throws Exception {
    VersionStore store = new VersionStoreImpl(persist);
    Hash head = store.getNamedRef(ref).hash();
    List<ContentKey> keys =
        store.getKeys(head, KeyRestrictions.NO_KEY_RESTRICTIONS).map(k -> k.contentKey()).collect(Collectors.toList());
    return store.getValues(head, keys);
  }

  @Test
  void roundTrip() throws Exception {
    Persist source = sampleRepository();
    Path zip = dir.resolve("export.zip");
    ExportMeta meta = export(source, ExportFileSupplier.zip(zip), null);
    // Named references are main, dev and v1; commits are 1 + 30 + 1 + 1 = 33.
    assertEquals(3, meta.namedReferencesCount());
    assertEquals(33, meta.commitCount());
    assertTrue(meta.commitsFiles().size() > 1, "commit files are split by size");
    // Exporting again to the same zip path fails rather than overwriting it.
    assertThrows(FileAlreadyExistsException.class, () -> export(source, ExportFileSupplier.zip(zip), null));

    Persist target = newPersist();
    ImportResult result = importInto(target, ImportFileSupplier.zip(zip));
    assertEquals(33, result.importedCommitCount());
    assertEquals(3, result.importedReferenceCount());

    Path again = dir.resolve("again");
    ExportMeta meta2 = export(target, ExportFileSupplier.directory(again), null);
    // Re-exporting the imported repository gives the same commit file names, and the loop below
    // checks the same file contents.
    assertEquals(meta.commitsFiles(), meta2.commitsFiles());
    try (ImportFileSupplier first = ImportFileSupplier.zip(zip);
        ImportFileSupplier second = ImportFileSupplier.directory(again)) {
      assertEquals(read(first, ExportFiles.NAMED_REFERENCES), read(second, ExportFiles.NAMED_REFERENCES));
      for (String file : meta.commitsFiles()) {
        assertEquals(read(first, file), read(second, file));
      }
    }
    assertEquals(contents(source, "dev"), contents(target, "dev"));
    assertEquals(contents(source, "v1"), contents(target, "v1"));

    // a new commit on the imported repository builds on the completed indexes
    new VersionStoreImpl(target).commit(BranchName.of("dev"), Optional.empty(), "more", List.of(Delete.of(ContentKey.of("ns", "delta3"))));
    // Dev had 32 keys; deleting ns.delta3 leaves 31.
    assertEquals(31, contents(target, "dev").size());
  }

  @Test
  void contentsOfOneBranch() throws Exception {
    Persist source = sampleRepository();
    Path out = dir.resolve("contents");
    // Exporting only dev's contents gives one named reference and the commit count of 4 checked
    // below.
    ExportMeta meta = export(source, ExportFileSupplier.directory(out), "dev");
    assertEquals(1, meta.namedReferencesCount());
    assertEquals(4, meta.commitCount());
    Persist target = newPersist();
    importInto(target, ImportFileSupplier.directory(out));
    assertEquals(contents(source, "dev"), contents(target, "dev"));
  }

  @Test
  void importerRefusals() throws Exception {
    Path out = dir.resolve("export");
    export(sampleRepository(), ExportFileSupplier.directory(out), null);
    Persist nonEmpty = sampleRepository();
    // The target already holds commits and references, so the importer refuses it with a "not
    // empty" message.
    IllegalStateException e =
        assertThrows(IllegalStateException.class, () -> importInto(nonEmpty, ImportFileSupplier.directory(out)));
    assertTrue(e.getMessage().contains("not empty"), e.getMessage());
    // A source directory that does not exist fails with an IOException.
    assertThrows(
        IOException.class, () -> importInto(newPersist(), ImportFileSupplier.directory(dir.resolve("missing"))));
    // The target directory already holds an export, so even an empty repository cannot be exported
    // there.
    assertThrows(FileAlreadyExistsException.class, () -> export(newPersist(), ExportFileSupplier.directory(out), null));
  }

  @Test
  void unparsableContentValue() {
    // Invalid JSON for payload 1 is rejected, and the message names the content type as
    // ICEBERG_TABLE.
    IllegalArgumentException e =
        assertThrows(
            IllegalArgumentException.class,
            () -> StoreWorker.instance().valueFromStore(1, ByteString.copyFromUtf8("{not json")));
    assertTrue(e.getMessage().startsWith("Cannot parse stored ICEBERG_TABLE content value"), e.getMessage());
  }
}
