package org.galrarel.versioned.storage.bigtable;

import com.google.cloud.bigtable.admin.v2.BigtableTableAdminClient;
import com.google.cloud.bigtable.data.v2.BigtableDataClient;
import org.immutables.value.Value;

/**
 * Settings of the BigTable backend: the clients (they carry the project and instance ids; the backend closes them)
 * and the prefix of the table names.
 */
@Value.Immutable
public interface BigTableBackendConfig {
  /**
   * Closed by the backend's close, like the admin client.
   */
  BigtableDataClient dataClient();

  BigtableTableAdminClient tableAdminClient();

  @Value.Default
  default String tablePrefix() {
    // The default gives the tables nessie_refs and nessie_objs.
    return "nessie";
  }

  static ImmutableBigTableBackendConfig.Builder builder() {
    return ImmutableBigTableBackendConfig.builder();
  }
}
