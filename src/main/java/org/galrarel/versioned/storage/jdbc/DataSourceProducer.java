/*
 * Holds the settings of one Agroal connection pool as an Immutables value. builder() takes the
 * JDBC URL, optional credentials and any pool settings, and every other setting falls back to the
 * defaults below. createNewDataSource turns these values into a new pool with the given sizes,
 * lifetime, acquisition timeout and isolation level.
 */
package org.galrarel.versioned.storage.jdbc;

import java.sql.SQLException;
import java.time.Duration;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.AgroalConnectionFactoryConfiguration.TransactionIsolation;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import jakarta.annotation.Nullable;
import org.immutables.value.Value;

/** Builds an Agroal connection pool for a JDBC URL, user and password. */
@Value.Immutable
public abstract class DataSourceProducer {
  public static ImmutableDataSourceProducer.Builder builder() {
    return ImmutableDataSourceProducer.builder();
  }

  @Value.Default
  int initialSize() {
    return 1;
  }

  @Value.Default
  int maxSize() {
    return 10;
  }

  @Value.Default
  int minSize() {
    return 1;
  }

  @Value.Default
  int maxLifetimeMinutes() {
    return 5;
  }

  /**
   * Derived from maxLifetimeMinutes unless set directly; the default 5 gives five minutes.
   */
  @Value.Default
  Duration maxLifetime() {
    return Duration.ofMinutes(maxLifetimeMinutes());
  }

  @Value.Default
  int acquisitionTimeoutSeconds() {
    return 30;
  }

  /**
   * Same pattern: 30 seconds unless acquisitionTimeout itself is set.
   */
  @Value.Default
  Duration acquisitionTimeout() {
    return Duration.ofSeconds(acquisitionTimeoutSeconds());
  }

  @Value.Default
  TransactionIsolation transactionIsolation() {
    return TransactionIsolation.READ_COMMITTED;
  }

  /**
   * Has no default, so the builder requires it.
   */
  abstract String jdbcUrl();

  @Nullable
  abstract String jdbcUser();

  @Nullable
  abstract String jdbcPass();

  /**
   * Each call builds a separate pool, which the caller owns and must close.
   */
  public AgroalDataSource createNewDataSource() throws SQLException {
    return AgroalDataSource.from(
        new AgroalDataSourceConfigurationSupplier()
            .connectionPoolConfiguration(
                pool ->
                    pool.initialSize(initialSize())
                        .maxSize(maxSize())
                        .minSize(minSize())
                        .maxLifetime(maxLifetime())
                        .acquisitionTimeout(acquisitionTimeout())
                        .connectionFactoryConfiguration(
                            cf -> {
                              cf.jdbcUrl(jdbcUrl()).jdbcTransactionIsolation(transactionIsolation());
                              // A null user or password is simply not set on the connection
                              // factory.
                              if (jdbcUser() != null) {
                                cf.principal(new NamePrincipal(jdbcUser()));
                              }
                              if (jdbcPass() != null) {
                                cf.credential(new SimplePassword(jdbcPass()));
                              }
                              return cf;
                            })));
  }
}
