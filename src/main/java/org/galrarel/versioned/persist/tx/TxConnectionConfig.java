package org.galrarel.versioned.persist.tx;

import jakarta.annotation.Nullable;

/** Where the JDBC adapter's tables are. */
public interface TxConnectionConfig {
  /** Default catalog to be used, if not {@code null}. */
  @Nullable
  String getCatalog();

  /** Default schema to be used, if not {@code null}. */
  @Nullable
  String getSchema();
}
