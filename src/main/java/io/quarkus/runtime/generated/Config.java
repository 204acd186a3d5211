/*
 * Holds the config roots as static fields and fills them in three passes. The static initializer
 * reads the build-time roots, createBootstrapConfig reads the bootstrap root and readConfig reads
 * the run-time roots. Each pass builds a SmallRyeConfig through install, and each install replaces
 * the config set by the one before. read walks a root's fields by reflection and derives each
 * property name from the prefix and the field. value then turns that property into a nested group,
 * a map or a converted scalar, with converter choosing how the string is parsed.
 */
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
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RuntimeConfigSourceFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.common.expression.Expression;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/** The config roots that the startup steps and synthetic beans read (compact form of Quarkus's generated Config). */
public final class Config {
  /**
   * Build-time roots are assigned once by the static initializer, and class initialization already
   * publishes them to every thread, so they are not volatile.
   */
  public static LiveReloadConfig LiveReloadConfig_2;
  public static LocalesBuildTimeConfig LocalesBuildTimeConfig;
  public static LogBuildTimeConfig LogBuildTimeConfig;
  public static HttpBuildTimeConfig HttpBuildTimeConfig;
  public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
  public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
  public static HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
  /**
   * From here on, roots are null until assigned: GcpBootstrapConfiguration by
   * createBootstrapConfig, the rest by readConfig. volatile makes that later assignment visible to
   * other threads.
   */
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

  // Static init: the build-time roots, from the static-init config.
  static {
    SmallRyeConfig c = install(ConfigUtils.configBuilder(true, false, LaunchMode.NORMAL), new StaticInitMappingsConfigBuilder());
    LiveReloadConfig_2 = read(c, "quarkus.live-reload", new LiveReloadConfig());
    LocalesBuildTimeConfig = read(c, "quarkus", new LocalesBuildTimeConfig());
    LogBuildTimeConfig = read(c, "quarkus.log", new LogBuildTimeConfig());
    HttpBuildTimeConfig = read(c, "quarkus.http", new HttpBuildTimeConfig());
    // Two roots read the same prefix here, as do the build-time and run-time roots for quarkus.log
    // and quarkus.http; this works because read touches only each class's own declared fields.
    DataSourcesJdbcBuildTimeConfig = read(c, "quarkus.datasource", new DataSourcesJdbcBuildTimeConfig());
    DataSourcesBuildTimeConfig = read(c, "quarkus.datasource", new DataSourcesBuildTimeConfig());
    HibernateValidatorBuildTimeConfig = read(c, "quarkus.hibernate-validator", new HibernateValidatorBuildTimeConfig());
  }

  /**
   * The body is empty. Any call makes the JVM run the static initializer above first, and only
   * once, so the build-time roots are loaded by the time it returns.
   */
  public static void ensureInitialized() {
  }

  public static void createBootstrapConfig() {
    // The bootstrap config gets its own default-values source, and only GcpBootstrapConfiguration
    // is read from it; install then replaces the static-init config with this one.
    SmallRyeConfigBuilder b = ConfigUtils.configBuilder(true, true, false, LaunchMode.NORMAL);
    b.withSources(new BootstrapDefaultValuesConfigSource());
    GcpBootstrapConfiguration = read(install(b, new StaticInitMappingsConfigBuilder()), "quarkus.google.cloud", new GcpBootstrapConfiguration());
  }

  public static void readConfig() {
    SmallRyeConfigBuilder b = ConfigUtils.configBuilder(true, false, false, LaunchMode.NORMAL);
    // HttpHostConfigSource gets the lowest possible ordinal, so any other source setting the same
    // keys takes precedence over it.
    b.withSources(new HttpHostConfigSource(Integer.MIN_VALUE), new BootstrapDefaultValuesConfigSource());
    SmallRyeConfig c = install(b, new RunTimeMappingsConfigBuilder());
    // PicocliConfiguration becomes non-null here; until then the synthetic bean for it throws
    // CreationException.
    PicocliConfiguration = read(c, "quarkus.picocli", new PicocliConfiguration());
    BannerRuntimeConfig = read(c, "quarkus.banner", new BannerRuntimeConfig());
    ThreadPoolConfig = read(c, "quarkus.thread-pool", new ThreadPoolConfig());
    ConfigurationRuntimeConfig = read(c, "quarkus.configuration", new ConfigurationRuntimeConfig());
    ConsoleRuntimeConfig = read(c, "quarkus.console", new ConsoleRuntimeConfig());
    LogConfig = read(c, "quarkus.log", new LogConfig());
    ShutdownConfig = read(c, "quarkus.shutdown", new ShutdownConfig());
    HttpConfiguration_2 = read(c, "quarkus.http", new HttpConfiguration());
    VertxConfiguration = read(c, "quarkus.vertx", new VertxConfiguration());
    DataSourcesJdbcRuntimeConfig = read(c, "quarkus.datasource", new DataSourcesJdbcRuntimeConfig());
    DataSourcesRuntimeConfig = read(c, "quarkus.datasource", new DataSourcesRuntimeConfig());
    TransactionManagerConfiguration = read(c, "quarkus.transaction-manager", new TransactionManagerConfiguration());
    MongodbConfig = read(c, "quarkus.mongodb", new MongodbConfig());
    SmallRyeHealthRuntimeConfig = read(c, "quarkus.smallrye-health", new SmallRyeHealthRuntimeConfig());
    DynamodbConfig = read(c, "quarkus.dynamodb", new DynamodbConfig());
    CassandraClientConfig = read(c, "quarkus.cassandra", new CassandraClientConfig());
  }

  // Adds the committed sources and mappings, builds the config and makes it the one ConfigProvider returns.
  private static SmallRyeConfig install(SmallRyeConfigBuilder b, ConfigBuilder mappings) {
    ConfigUtils.addSourceFactoryProvider(b, new RuntimeConfigSourceFactory("io.smallrye.config.PropertiesLocationConfigSourceFactory"));
    b.withSources(new DisableableConfigSource(new BuildTimeRunTimeFixedConfigSource()), new RunTimeDefaultsConfigSource());
    try {
      mappings.configBuilder(b);
    } catch (RuntimeException e) { // a mapping whose interface is not on the class path is left out
      if (!(e.getCause() instanceof ClassNotFoundException)) {
        throw e;
      }
    }
    // The build happens after all sources and mappings are on the builder; QuarkusConfigFactory
    // then holds this config in place of one set by an earlier install.
    SmallRyeConfig c = b.build();
    QuarkusConfigFactory.setConfig(c);
    ConfigProviderResolver resolver = ConfigProviderResolver.instance();
    // An IllegalStateException from getConfig or releaseConfig is swallowed, so a failed release
    // does not stop install from returning the new config.
    try {
      resolver.releaseConfig(resolver.getConfig());
    } catch (IllegalStateException ignored) {
    }
    return c;
  }

  // Fills a root or group by its @ConfigItem fields. Quarkus's ConfigInstantiator cannot: it ignores PARENT names,
  // leaves Optional items with a default empty, skips groups not named *Config and throws on "<<parent>>" roots.
  // PARENT-named maps (named datasources and Mongo clients) stay empty.
  private static <T> T read(SmallRyeConfig c, String prefix, T group) {
    try {
      // Only fields declared on the group's own class are read, so superclass fields are not
      // visited; synthetic and static fields are skipped.
      for (Field f : group.getClass().getDeclaredFields()) {
        if (f.isSynthetic() || Modifier.isStatic(f.getModifiers())) {
          continue;
        }
        ConfigItem item = f.getAnnotation(ConfigItem.class);
        // Without @ConfigItem, a field is named by hyphenation and has no default. Example: field
        // maxPoolSize under prefix quarkus.datasource gives quarkus.datasource.max-pool-size.
        // ELEMENT_NAME would give quarkus.datasource.maxPoolSize, and PARENT gives
        // quarkus.datasource itself.
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        boolean parent = name.equals(ConfigItem.PARENT);
        String key = parent ? prefix : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
            ? StringUtil.hyphenate(f.getName()) : name.equals(ConfigItem.ELEMENT_NAME) ? f.getName() : name);
        ConvertWith convertWith = f.getAnnotation(ConvertWith.class);
        Object value = value(c, key, f.getGenericType(), item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(),
            convertWith == null ? null : convertWith.value().getDeclaredConstructor().newInstance(), parent);
        // A null result is not written into a primitive field, because Field.set would throw; such
        // a field keeps its Java default, 0 or false.
        if (value != null || !f.getType().isPrimitive()) {
          f.setAccessible(true);
          f.set(group, value);
        }
      }
      return group;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object value(SmallRyeConfig c, String key, Type type, String def, Converter<?> convertWith,
      boolean parent) throws ReflectiveOperationException {
    Class<?> raw = raw(type);
    // A @ConfigGroup type is read as a nested group, and its key becomes the prefix for the
    // group's own fields.
    if (raw.isAnnotationPresent(ConfigGroup.class)) {
      return read(c, key, raw.getDeclaredConstructor().newInstance());
    }
    if (raw == Map.class) {
      Map<String, Object> map = new HashMap<>();
      // Keys come from the property names under key; quotes around a key are removed for the map
      // but kept in the path. Example: under quarkus.mongodb, the property
      // quarkus.mongodb."a.b".hosts yields map key a.b, whose value is read at
      // quarkus.mongodb."a.b". Values use the map's value type, no default and the same converter.
      for (String k : parent ? Set.<String>of() : mapKeys(c, key)) {
        map.put(k.startsWith("\"") ? k.substring(1, k.length() - 1) : k,
            value(c, key + "." + k, arg(type, 1), ConfigItem.NO_DEFAULT, convertWith, false));
      }
      return map;
    }
    String s = c.getConfigValue(key).getValue();
    // An empty value counts as absent, so both fall back to the default. A default containing ${
    // is evaluated as an expression against system properties and environment variables.
    if (s == null || s.isEmpty()) {
      s = def.equals(ConfigItem.NO_DEFAULT) ? null
          : def.contains("${") ? Expression.compile(def).evaluateWithPropertiesAndEnvironment(false) : def;
    }
    if (s == null) {
      // With no value and no default, Optional and OptionalInt get their empty form; any other
      // type gets null, which read leaves unset on primitives.
      return raw == Optional.class ? Optional.empty() : raw == OptionalInt.class ? OptionalInt.empty() : null;
    }
    return converter(c, type, convertWith).convert(s);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static Converter<?> converter(SmallRyeConfig c, Type type, Converter<?> convertWith) {
    Class raw = raw(type);
    // Containers are unwrapped recursively, so @ConvertWith applies to the innermost element type.
    // Example: Optional<List<String>> becomes an optional converter around a collection converter
    // around the String converter.
    if (raw == Optional.class) {
      return Converters.newOptionalConverter(converter(c, arg(type, 0), convertWith));
    }
    // The collection converter splits the value into elements, collected into a HashSet for Set
    // and an ArrayList for List.
    if (raw == List.class || raw == Set.class) {
      return Converters.newCollectionConverter(converter(c, arg(type, 0), convertWith),
          raw == Set.class ? HashSet::new : ArrayList::new);
    }
    // For a plain type, @ConvertWith wins; otherwise enums use HyphenateEnumConverter, and
    // anything else takes the converter the config holds for its class.
    return convertWith != null ? convertWith : raw.isEnum() ? new HyphenateEnumConverter(raw) : c.requireConverter(raw);
  }

  // The next name segment (quoted as in the property name) after prefix, for each property below it.
  private static Set<String> mapKeys(SmallRyeConfig c, String prefix) {
    Set<String> keys = new HashSet<>();
    for (String name : c.getPropertyNames()) {
      if (name.startsWith(prefix + ".")) {
        String rest = name.substring(prefix.length() + 1);
        // A quoted segment ends just after its closing quote and may contain dots, while an
        // unquoted one ends at the next dot. Example: prefix quarkus.mongodb with name
        // quarkus.mongodb.x.hosts gives x. When no end is found, end is 0 or less and the whole
        // rest is used.
        int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
        String k = end <= 0 ? rest : rest.substring(0, end);
        // A * segment is left out of the keys, and the set drops duplicates coming from properties
        // that share a key.
        if (!k.equals("*")) {
          keys.add(k);
        }
      }
    }
    return keys;
  }

  private static Class<?> raw(Type type) {
    return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
  }

  private static Type arg(Type type, int i) {
    // Index 0 is the element type of Optional, List and Set; index 1 is the value type of Map.
    return ((ParameterizedType) type).getActualTypeArguments()[i];
  }
}
