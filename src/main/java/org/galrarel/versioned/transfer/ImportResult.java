package org.galrarel.versioned.transfer;

/** What a {@link NessieImporter} imported. */
public record ImportResult(ExportMeta exportMeta, long importedCommitCount, long importedReferenceCount) {}
