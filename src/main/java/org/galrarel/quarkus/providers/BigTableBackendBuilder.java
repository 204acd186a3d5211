package org.galrarel.quarkus.providers;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import org.galrarel.quarkus.config.QuarkusBigTableConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.versioned.storage.common.persist.Backend;

@StoreType(VersionStoreType.BIGTABLE)
@Dependent
public class BigTableBackendBuilder implements BackendBuilder {
  @Inject QuarkusBigTableConfig config;

  @Override
  public Backend newBackend() {
    throw BackendBuilder.notAvailable(VersionStoreType.BIGTABLE);
  }
}
