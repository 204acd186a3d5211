package io.quarkus.runtime.generated;

import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;
import io.quarkiverse.googlecloudservices.common.GcpBootstrapConfiguration;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.picocli.runtime.PicocliConfiguration;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/** The config roots that the startup steps and synthetic beans read (compact form of Quarkus's generated Config). */
public final class Config {
  public static LiveReloadConfig LiveReloadConfig_2;
  public static LocalesBuildTimeConfig LocalesBuildTimeConfig;
  public static LogBuildTimeConfig LogBuildTimeConfig;
  public static HttpBuildTimeConfig HttpBuildTimeConfig;
  public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
  public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
  public static HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
  public static volatile GcpBootstrapConfiguration GcpBootstrapConfiguration;
  public static volatile PicocliConfiguration PicocliConfiguration;
  public static volatile BannerRuntimeConfig BannerRuntimeConfig;
  public static volatile ThreadPoolConfig ThreadPoolConfig;
  public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
  public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
  public static volatile LogConfig LogConfig;
  public static volatile ShutdownConfig ShutdownConfig;
  public static volatile HttpConfiguration HttpConfiguration_2;
  public static volatile VertxConfiguration VertxConfiguration;
  public static volatile DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
  public static volatile DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
  public static volatile TransactionManagerConfiguration TransactionManagerConfiguration;
  public static volatile MongodbConfig MongodbConfig;
  public static volatile SmallRyeHealthRuntimeConfig SmallRyeHealthRuntimeConfig;
  public static volatile DynamodbConfig DynamodbConfig;
  public static volatile CassandraClientConfig CassandraClientConfig;
}
