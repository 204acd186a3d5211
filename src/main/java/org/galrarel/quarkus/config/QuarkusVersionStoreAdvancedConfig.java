/*
 * Maps the legacy adapters' settings onto both the non-transactional and transactional adapter
 * config interfaces, and adds optional JDBC catalog and schema names.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithConverter;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;
import java.util.Optional;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;
import org.galrarel.versioned.persist.tx.TxDatabaseAdapterConfig;

/** The legacy database adapters' settings, {@code nessie.version.store.advanced.*}. */
@ConfigMapping(prefix = "nessie.version.store.advanced")
public interface QuarkusVersionStoreAdvancedConfig
    extends NonTransactionalDatabaseAdapterConfig, TxDatabaseAdapterConfig {
  /**
   * Defaults to an empty string, which EmptyStringConverter keeps.
   */
  @Override
  @WithName("repository-id")
  @WithDefault("")
  @WithConverter(EmptyStringConverter.class)
  String getRepositoryId();

  /**
   * This is a nested key below the prefix; it is empty when unset.
   */
  @WithName("tx.jdbc.catalog")
  Optional<String> getJdbcCatalog();

  @WithName("tx.jdbc.schema")
  Optional<String> getJdbcSchema();
}
