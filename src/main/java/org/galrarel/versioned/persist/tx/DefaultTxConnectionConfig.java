package org.galrarel.versioned.persist.tx;

import org.immutables.value.Value;

/** The {@link TxConnectionConfig} of a data source. */
@Value.Immutable
public interface DefaultTxConnectionConfig extends TxConnectionConfig {
  /**
   * Catalog and schema may stay unset; table names are then unqualified.
   */
  static ImmutableDefaultTxConnectionConfig.Builder builder() {
    return ImmutableDefaultTxConnectionConfig.builder();
  }
}
