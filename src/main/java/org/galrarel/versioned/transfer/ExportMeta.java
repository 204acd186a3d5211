package org.galrarel.versioned.transfer;

import java.util.List;

/** The export-meta.json file: what an export holds and in which files. */
public record ExportMeta(
    int version,
    String nessieVersion,
    long createdMillisEpoch,
    String defaultBranch,
    long namedReferencesCount,
    long commitCount,
    List<String> commitsFiles) {}
