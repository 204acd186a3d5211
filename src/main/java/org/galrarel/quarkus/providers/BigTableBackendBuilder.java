/*
 * Builds a Bigtable-based Backend from the injected Bigtable settings. Both the data client and
 * the table-admin client point either at an emulator or at the service, and the Dependent scope
 * gives each injection its own builder.
 */
package org.galrarel.quarkus.providers;

import com.google.api.gax.core.CredentialsProvider;
import com.google.cloud.bigtable.admin.v2.BigtableTableAdminClient;
import com.google.cloud.bigtable.admin.v2.BigtableTableAdminSettings;
import com.google.cloud.bigtable.data.v2.BigtableDataClient;
import com.google.cloud.bigtable.data.v2.BigtableDataSettings;
import io.quarkus.arc.Arc;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.QuarkusBigTableConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.bigtable.BigTableBackend;
import org.galrarel.versioned.storage.bigtable.BigTableBackendConfig;
import org.galrarel.versioned.storage.common.persist.Backend;

@StoreType(VersionStoreType.BIGTABLE)
@Dependent
public class BigTableBackendBuilder implements BackendBuilder {
  @Inject QuarkusBigTableConfig config;

  @Override
  public Backend newBackend() {
    BigtableDataSettings.Builder data;
    BigtableTableAdminSettings.Builder admin;
    // With an emulator host set, both builders target that host and the configured port, and no
    // credentials are looked up; otherwise the CredentialsProvider bean is fetched from the
    // container.
    if (config.emulatorHost().isPresent()) {
      data = BigtableDataSettings.newBuilderForEmulator(config.emulatorHost().get(), config.emulatorPort());
      admin = BigtableTableAdminSettings.newBuilderForEmulator(config.emulatorHost().get(), config.emulatorPort());
    } else {
      // The service: credentials from the GCP extension's producers (quarkus.google.cloud.*).
      CredentialsProvider credentials = Arc.container().instance(CredentialsProvider.class).get();
      data = BigtableDataSettings.newBuilder().setCredentialsProvider(credentials);
      admin = BigtableTableAdminSettings.newBuilder().setCredentialsProvider(credentials);
    }
    try {
      // Project and instance id are applied in both branches, and the table prefix goes to the
      // backend config. Client creation can throw IOException, which is rethrown unchecked so
      // newBackend keeps its plain signature.
      return new BigTableBackend(BigTableBackendConfig.builder()
          .dataClient(BigtableDataClient.create(
              data.setProjectId(config.projectId()).setInstanceId(config.instanceId()).build()))
          .tableAdminClient(BigtableTableAdminClient.create(
              admin.setProjectId(config.projectId()).setInstanceId(config.instanceId()).build()))
          .tablePrefix(config.tablePrefix())
          .build());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
