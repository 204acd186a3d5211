package org.galrarel.versioned.storage.jdbc;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.agroal.api.configuration.AgroalConnectionFactoryConfiguration.TransactionIsolation;

import jakarta.annotation.Nullable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link DataSourceProducer}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDataSourceProducer.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "DataSourceProducer", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableDataSourceProducer extends DataSourceProducer {
  private final int initialSize;
  private final int maxSize;
  private final int minSize;
  private final int maxLifetimeMinutes;
  private final Duration maxLifetime;
  private final int acquisitionTimeoutSeconds;
  private final Duration acquisitionTimeout;
  private final TransactionIsolation transactionIsolation;
  private final String jdbcUrl;
  private final @Nullable String jdbcUser;
  private final @Nullable String jdbcPass;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableDataSourceProducer(ImmutableDataSourceProducer.Builder builder) {
    this.jdbcUrl = builder.jdbcUrl;
    this.jdbcUser = builder.jdbcUser;
    this.jdbcPass = builder.jdbcPass;
    if (builder.initialSizeIsSet()) {
      initShim.initialSize(builder.initialSize);
    }
    if (builder.maxSizeIsSet()) {
      initShim.maxSize(builder.maxSize);
    }
    if (builder.minSizeIsSet()) {
      initShim.minSize(builder.minSize);
    }
    if (builder.maxLifetimeMinutesIsSet()) {
      initShim.maxLifetimeMinutes(builder.maxLifetimeMinutes);
    }
    if (builder.maxLifetime != null) {
      initShim.maxLifetime(builder.maxLifetime);
    }
    if (builder.acquisitionTimeoutSecondsIsSet()) {
      initShim.acquisitionTimeoutSeconds(builder.acquisitionTimeoutSeconds);
    }
    if (builder.acquisitionTimeout != null) {
      initShim.acquisitionTimeout(builder.acquisitionTimeout);
    }
    if (builder.transactionIsolation != null) {
      initShim.transactionIsolation(builder.transactionIsolation);
    }
    this.initialSize = initShim.initialSize();
    this.maxSize = initShim.maxSize();
    this.minSize = initShim.minSize();
    this.maxLifetimeMinutes = initShim.maxLifetimeMinutes();
    this.maxLifetime = initShim.maxLifetime();
    this.acquisitionTimeoutSeconds = initShim.acquisitionTimeoutSeconds();
    this.acquisitionTimeout = initShim.acquisitionTimeout();
    this.transactionIsolation = initShim.transactionIsolation();
    this.initShim = null;
  }

  private ImmutableDataSourceProducer(
      int initialSize,
      int maxSize,
      int minSize,
      int maxLifetimeMinutes,
      Duration maxLifetime,
      int acquisitionTimeoutSeconds,
      Duration acquisitionTimeout,
      TransactionIsolation transactionIsolation,
      String jdbcUrl,
      @Nullable String jdbcUser,
      @Nullable String jdbcPass) {
    this.initialSize = initialSize;
    this.maxSize = maxSize;
    this.minSize = minSize;
    this.maxLifetimeMinutes = maxLifetimeMinutes;
    this.maxLifetime = maxLifetime;
    this.acquisitionTimeoutSeconds = acquisitionTimeoutSeconds;
    this.acquisitionTimeout = acquisitionTimeout;
    this.transactionIsolation = transactionIsolation;
    this.jdbcUrl = jdbcUrl;
    this.jdbcUser = jdbcUser;
    this.jdbcPass = jdbcPass;
    this.initShim = null;
  }

  @Generated(from = "DataSourceProducer", generator = "Immutables")
  private final class InitShim {
    private byte initialSizeBuildStage = STAGE_UNINITIALIZED;
    private int initialSize;

    int initialSize() {
      if (initialSizeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (initialSizeBuildStage == STAGE_UNINITIALIZED) {
        initialSizeBuildStage = STAGE_INITIALIZING;
        this.initialSize = ImmutableDataSourceProducer.super.initialSize();
        initialSizeBuildStage = STAGE_INITIALIZED;
      }
      return this.initialSize;
    }

    void initialSize(int initialSize) {
      this.initialSize = initialSize;
      initialSizeBuildStage = STAGE_INITIALIZED;
    }

    private byte maxSizeBuildStage = STAGE_UNINITIALIZED;
    private int maxSize;

    int maxSize() {
      if (maxSizeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (maxSizeBuildStage == STAGE_UNINITIALIZED) {
        maxSizeBuildStage = STAGE_INITIALIZING;
        this.maxSize = ImmutableDataSourceProducer.super.maxSize();
        maxSizeBuildStage = STAGE_INITIALIZED;
      }
      return this.maxSize;
    }

    void maxSize(int maxSize) {
      this.maxSize = maxSize;
      maxSizeBuildStage = STAGE_INITIALIZED;
    }

    private byte minSizeBuildStage = STAGE_UNINITIALIZED;
    private int minSize;

    int minSize() {
      if (minSizeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (minSizeBuildStage == STAGE_UNINITIALIZED) {
        minSizeBuildStage = STAGE_INITIALIZING;
        this.minSize = ImmutableDataSourceProducer.super.minSize();
        minSizeBuildStage = STAGE_INITIALIZED;
      }
      return this.minSize;
    }

    void minSize(int minSize) {
      this.minSize = minSize;
      minSizeBuildStage = STAGE_INITIALIZED;
    }

    private byte maxLifetimeMinutesBuildStage = STAGE_UNINITIALIZED;
    private int maxLifetimeMinutes;

    int maxLifetimeMinutes() {
      if (maxLifetimeMinutesBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (maxLifetimeMinutesBuildStage == STAGE_UNINITIALIZED) {
        maxLifetimeMinutesBuildStage = STAGE_INITIALIZING;
        this.maxLifetimeMinutes = ImmutableDataSourceProducer.super.maxLifetimeMinutes();
        maxLifetimeMinutesBuildStage = STAGE_INITIALIZED;
      }
      return this.maxLifetimeMinutes;
    }

    void maxLifetimeMinutes(int maxLifetimeMinutes) {
      this.maxLifetimeMinutes = maxLifetimeMinutes;
      maxLifetimeMinutesBuildStage = STAGE_INITIALIZED;
    }

    private byte maxLifetimeBuildStage = STAGE_UNINITIALIZED;
    private Duration maxLifetime;

    Duration maxLifetime() {
      if (maxLifetimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (maxLifetimeBuildStage == STAGE_UNINITIALIZED) {
        maxLifetimeBuildStage = STAGE_INITIALIZING;
        this.maxLifetime = Objects.requireNonNull(ImmutableDataSourceProducer.super.maxLifetime(), "maxLifetime");
        maxLifetimeBuildStage = STAGE_INITIALIZED;
      }
      return this.maxLifetime;
    }

    void maxLifetime(Duration maxLifetime) {
      this.maxLifetime = maxLifetime;
      maxLifetimeBuildStage = STAGE_INITIALIZED;
    }

    private byte acquisitionTimeoutSecondsBuildStage = STAGE_UNINITIALIZED;
    private int acquisitionTimeoutSeconds;

    int acquisitionTimeoutSeconds() {
      if (acquisitionTimeoutSecondsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (acquisitionTimeoutSecondsBuildStage == STAGE_UNINITIALIZED) {
        acquisitionTimeoutSecondsBuildStage = STAGE_INITIALIZING;
        this.acquisitionTimeoutSeconds = ImmutableDataSourceProducer.super.acquisitionTimeoutSeconds();
        acquisitionTimeoutSecondsBuildStage = STAGE_INITIALIZED;
      }
      return this.acquisitionTimeoutSeconds;
    }

    void acquisitionTimeoutSeconds(int acquisitionTimeoutSeconds) {
      this.acquisitionTimeoutSeconds = acquisitionTimeoutSeconds;
      acquisitionTimeoutSecondsBuildStage = STAGE_INITIALIZED;
    }

    private byte acquisitionTimeoutBuildStage = STAGE_UNINITIALIZED;
    private Duration acquisitionTimeout;

    Duration acquisitionTimeout() {
      if (acquisitionTimeoutBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (acquisitionTimeoutBuildStage == STAGE_UNINITIALIZED) {
        acquisitionTimeoutBuildStage = STAGE_INITIALIZING;
        this.acquisitionTimeout = Objects.requireNonNull(ImmutableDataSourceProducer.super.acquisitionTimeout(), "acquisitionTimeout");
        acquisitionTimeoutBuildStage = STAGE_INITIALIZED;
      }
      return this.acquisitionTimeout;
    }

    void acquisitionTimeout(Duration acquisitionTimeout) {
      this.acquisitionTimeout = acquisitionTimeout;
      acquisitionTimeoutBuildStage = STAGE_INITIALIZED;
    }

    private byte transactionIsolationBuildStage = STAGE_UNINITIALIZED;
    private TransactionIsolation transactionIsolation;

    TransactionIsolation transactionIsolation() {
      if (transactionIsolationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (transactionIsolationBuildStage == STAGE_UNINITIALIZED) {
        transactionIsolationBuildStage = STAGE_INITIALIZING;
        this.transactionIsolation = Objects.requireNonNull(ImmutableDataSourceProducer.super.transactionIsolation(), "transactionIsolation");
        transactionIsolationBuildStage = STAGE_INITIALIZED;
      }
      return this.transactionIsolation;
    }

    void transactionIsolation(TransactionIsolation transactionIsolation) {
      this.transactionIsolation = transactionIsolation;
      transactionIsolationBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (initialSizeBuildStage == STAGE_INITIALIZING) attributes.add("initialSize");
      if (maxSizeBuildStage == STAGE_INITIALIZING) attributes.add("maxSize");
      if (minSizeBuildStage == STAGE_INITIALIZING) attributes.add("minSize");
      if (maxLifetimeMinutesBuildStage == STAGE_INITIALIZING) attributes.add("maxLifetimeMinutes");
      if (maxLifetimeBuildStage == STAGE_INITIALIZING) attributes.add("maxLifetime");
      if (acquisitionTimeoutSecondsBuildStage == STAGE_INITIALIZING) attributes.add("acquisitionTimeoutSeconds");
      if (acquisitionTimeoutBuildStage == STAGE_INITIALIZING) attributes.add("acquisitionTimeout");
      if (transactionIsolationBuildStage == STAGE_INITIALIZING) attributes.add("transactionIsolation");
      return "Cannot build DataSourceProducer, attribute initializers form cycle " + attributes;
    }
  }

  private transient volatile InitShim initShim = new InitShim();

  @Override
  int initialSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.initialSize()
        : this.initialSize;
  }

  @Override
  int maxSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.maxSize()
        : this.maxSize;
  }

  @Override
  int minSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.minSize()
        : this.minSize;
  }

  @Override
  int maxLifetimeMinutes() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.maxLifetimeMinutes()
        : this.maxLifetimeMinutes;
  }

  @Override
  Duration maxLifetime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.maxLifetime()
        : this.maxLifetime;
  }

  @Override
  int acquisitionTimeoutSeconds() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.acquisitionTimeoutSeconds()
        : this.acquisitionTimeoutSeconds;
  }

  @Override
  Duration acquisitionTimeout() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.acquisitionTimeout()
        : this.acquisitionTimeout;
  }

  @Override
  TransactionIsolation transactionIsolation() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.transactionIsolation()
        : this.transactionIsolation;
  }

  /**
   * @return The value of the {@code jdbcUrl} attribute
   */
  @Override
  String jdbcUrl() {
    return jdbcUrl;
  }

  /**
   * @return The value of the {@code jdbcUser} attribute
   */
  @Override
  @Nullable String jdbcUser() {
    return jdbcUser;
  }

  /**
   * @return The value of the {@code jdbcPass} attribute
   */
  @Override
  @Nullable String jdbcPass() {
    return jdbcPass;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#initialSize() initialSize} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for initialSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withInitialSize(int value) {
    if (this.initialSize == value) return this;
    return new ImmutableDataSourceProducer(
        value,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#maxSize() maxSize} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for maxSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withMaxSize(int value) {
    if (this.maxSize == value) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        value,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#minSize() minSize} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for minSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withMinSize(int value) {
    if (this.minSize == value) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        value,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#maxLifetimeMinutes() maxLifetimeMinutes} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for maxLifetimeMinutes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withMaxLifetimeMinutes(int value) {
    if (this.maxLifetimeMinutes == value) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        value,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#maxLifetime() maxLifetime} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for maxLifetime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withMaxLifetime(Duration value) {
    if (this.maxLifetime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxLifetime");
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        newValue,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#acquisitionTimeoutSeconds() acquisitionTimeoutSeconds} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for acquisitionTimeoutSeconds
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withAcquisitionTimeoutSeconds(int value) {
    if (this.acquisitionTimeoutSeconds == value) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        value,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#acquisitionTimeout() acquisitionTimeout} attribute.
   * A copy with the same value as the current object is returned (no copy).
   * @param value A new value for acquisitionTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withAcquisitionTimeout(Duration value) {
    if (this.acquisitionTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "acquisitionTimeout");
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        newValue,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#transactionIsolation() transactionIsolation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for transactionIsolation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withTransactionIsolation(TransactionIsolation value) {
    TransactionIsolation newValue = Objects.requireNonNull(value, "transactionIsolation");
    if (this.transactionIsolation == newValue) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        newValue,
        this.jdbcUrl,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DataSourceProducer#jdbcUrl() jdbcUrl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jdbcUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDataSourceProducer withJdbcUrl(String value) {
    String newValue = Objects.requireNonNull(value, "jdbcUrl");
    if (this.jdbcUrl.equals(newValue)) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        newValue,
        this.jdbcUser,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by replacing the {@link DataSourceProducer#jdbcUser() jdbcUser} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jdbcUser (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDataSourceProducer withJdbcUser(@Nullable String value) {
    if (Objects.equals(this.jdbcUser, value)) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        value,
        this.jdbcPass);
  }

  /**
   * Copy the current immutable object by replacing the {@link DataSourceProducer#jdbcPass() jdbcPass} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jdbcPass (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDataSourceProducer withJdbcPass(@Nullable String value) {
    if (Objects.equals(this.jdbcPass, value)) return this;
    return new ImmutableDataSourceProducer(
        this.initialSize,
        this.maxSize,
        this.minSize,
        this.maxLifetimeMinutes,
        this.maxLifetime,
        this.acquisitionTimeoutSeconds,
        this.acquisitionTimeout,
        this.transactionIsolation,
        this.jdbcUrl,
        this.jdbcUser,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDataSourceProducer} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDataSourceProducer
        && equalTo(0, (ImmutableDataSourceProducer) another);
  }

  private boolean equalTo(int synthetic, ImmutableDataSourceProducer another) {
    return initialSize == another.initialSize
        && maxSize == another.maxSize
        && minSize == another.minSize
        && maxLifetimeMinutes == another.maxLifetimeMinutes
        && maxLifetime.equals(another.maxLifetime)
        && acquisitionTimeoutSeconds == another.acquisitionTimeoutSeconds
        && acquisitionTimeout.equals(another.acquisitionTimeout)
        && transactionIsolation.equals(another.transactionIsolation)
        && jdbcUrl.equals(another.jdbcUrl)
        && Objects.equals(jdbcUser, another.jdbcUser)
        && Objects.equals(jdbcPass, another.jdbcPass);
  }

  /**
   * Computes a hash code from attributes: {@code initialSize}, {@code maxSize}, {@code minSize}, {@code maxLifetimeMinutes}, {@code maxLifetime}, {@code acquisitionTimeoutSeconds}, {@code acquisitionTimeout}, {@code transactionIsolation}, {@code jdbcUrl}, {@code jdbcUser}, {@code jdbcPass}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + initialSize;
    h += (h << 5) + maxSize;
    h += (h << 5) + minSize;
    h += (h << 5) + maxLifetimeMinutes;
    h += (h << 5) + maxLifetime.hashCode();
    h += (h << 5) + acquisitionTimeoutSeconds;
    h += (h << 5) + acquisitionTimeout.hashCode();
    h += (h << 5) + transactionIsolation.hashCode();
    h += (h << 5) + jdbcUrl.hashCode();
    h += (h << 5) + Objects.hashCode(jdbcUser);
    h += (h << 5) + Objects.hashCode(jdbcPass);
    return h;
  }

  /**
   * Prints the immutable value {@code DataSourceProducer} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DataSourceProducer")
        .omitNullValues()
        .add("initialSize", initialSize)
        .add("maxSize", maxSize)
        .add("minSize", minSize)
        .add("maxLifetimeMinutes", maxLifetimeMinutes)
        .add("maxLifetime", maxLifetime)
        .add("acquisitionTimeoutSeconds", acquisitionTimeoutSeconds)
        .add("acquisitionTimeout", acquisitionTimeout)
        .add("transactionIsolation", transactionIsolation)
        .add("jdbcUrl", jdbcUrl)
        .add("jdbcUser", jdbcUser)
        .add("jdbcPass", jdbcPass)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link DataSourceProducer} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DataSourceProducer instance
   */
  public static ImmutableDataSourceProducer copyOf(DataSourceProducer instance) {
    if (instance instanceof ImmutableDataSourceProducer) {
      return (ImmutableDataSourceProducer) instance;
    }
    return ImmutableDataSourceProducer.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDataSourceProducer ImmutableDataSourceProducer}.
   * <pre>
   * ImmutableDataSourceProducer.builder()
   *    .initialSize(int) // optional {@link DataSourceProducer#initialSize() initialSize}
   *    .maxSize(int) // optional {@link DataSourceProducer#maxSize() maxSize}
   *    .minSize(int) // optional {@link DataSourceProducer#minSize() minSize}
   *    .maxLifetimeMinutes(int) // optional {@link DataSourceProducer#maxLifetimeMinutes() maxLifetimeMinutes}
   *    .maxLifetime(java.time.Duration) // optional {@link DataSourceProducer#maxLifetime() maxLifetime}
   *    .acquisitionTimeoutSeconds(int) // optional {@link DataSourceProducer#acquisitionTimeoutSeconds() acquisitionTimeoutSeconds}
   *    .acquisitionTimeout(java.time.Duration) // optional {@link DataSourceProducer#acquisitionTimeout() acquisitionTimeout}
   *    .transactionIsolation(io.agroal.api.configuration.AgroalConnectionFactoryConfiguration.TransactionIsolation) // optional {@link DataSourceProducer#transactionIsolation() transactionIsolation}
   *    .jdbcUrl(String) // required {@link DataSourceProducer#jdbcUrl() jdbcUrl}
   *    .jdbcUser(String | null) // nullable {@link DataSourceProducer#jdbcUser() jdbcUser}
   *    .jdbcPass(String | null) // nullable {@link DataSourceProducer#jdbcPass() jdbcPass}
   *    .build();
   * </pre>
   * @return A new ImmutableDataSourceProducer builder
   */
  public static ImmutableDataSourceProducer.Builder builder() {
    return new ImmutableDataSourceProducer.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDataSourceProducer ImmutableDataSourceProducer}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DataSourceProducer", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JDBC_URL = 0x1L;
    private static final long OPT_BIT_INITIAL_SIZE = 0x1L;
    private static final long OPT_BIT_MAX_SIZE = 0x2L;
    private static final long OPT_BIT_MIN_SIZE = 0x4L;
    private static final long OPT_BIT_MAX_LIFETIME_MINUTES = 0x8L;
    private static final long OPT_BIT_ACQUISITION_TIMEOUT_SECONDS = 0x10L;
    private long initBits = 0x1L;
    private long optBits;

    private int initialSize;
    private int maxSize;
    private int minSize;
    private int maxLifetimeMinutes;
    private @javax.annotation.Nullable Duration maxLifetime;
    private int acquisitionTimeoutSeconds;
    private @javax.annotation.Nullable Duration acquisitionTimeout;
    private @javax.annotation.Nullable TransactionIsolation transactionIsolation;
    private @javax.annotation.Nullable String jdbcUrl;
    private @javax.annotation.Nullable String jdbcUser;
    private @javax.annotation.Nullable String jdbcPass;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DataSourceProducer} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DataSourceProducer instance) {
      Objects.requireNonNull(instance, "instance");
      initialSize(instance.initialSize());
      maxSize(instance.maxSize());
      minSize(instance.minSize());
      maxLifetimeMinutes(instance.maxLifetimeMinutes());
      maxLifetime(instance.maxLifetime());
      acquisitionTimeoutSeconds(instance.acquisitionTimeoutSeconds());
      acquisitionTimeout(instance.acquisitionTimeout());
      transactionIsolation(instance.transactionIsolation());
      jdbcUrl(instance.jdbcUrl());
      String jdbcUserValue = instance.jdbcUser();
      if (jdbcUserValue != null) {
        jdbcUser(jdbcUserValue);
      }
      String jdbcPassValue = instance.jdbcPass();
      if (jdbcPassValue != null) {
        jdbcPass(jdbcPassValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#initialSize() initialSize} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#initialSize() initialSize}.</em>
     * @param initialSize The value for initialSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder initialSize(int initialSize) {
      this.initialSize = initialSize;
      optBits |= OPT_BIT_INITIAL_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#maxSize() maxSize} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#maxSize() maxSize}.</em>
     * @param maxSize The value for maxSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder maxSize(int maxSize) {
      this.maxSize = maxSize;
      optBits |= OPT_BIT_MAX_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#minSize() minSize} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#minSize() minSize}.</em>
     * @param minSize The value for minSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder minSize(int minSize) {
      this.minSize = minSize;
      optBits |= OPT_BIT_MIN_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#maxLifetimeMinutes() maxLifetimeMinutes} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#maxLifetimeMinutes() maxLifetimeMinutes}.</em>
     * @param maxLifetimeMinutes The value for maxLifetimeMinutes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder maxLifetimeMinutes(int maxLifetimeMinutes) {
      this.maxLifetimeMinutes = maxLifetimeMinutes;
      optBits |= OPT_BIT_MAX_LIFETIME_MINUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#maxLifetime() maxLifetime} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#maxLifetime() maxLifetime}.</em>
     * @param maxLifetime The value for maxLifetime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder maxLifetime(Duration maxLifetime) {
      this.maxLifetime = Objects.requireNonNull(maxLifetime, "maxLifetime");
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#acquisitionTimeoutSeconds() acquisitionTimeoutSeconds} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#acquisitionTimeoutSeconds() acquisitionTimeoutSeconds}.</em>
     * @param acquisitionTimeoutSeconds The value for acquisitionTimeoutSeconds 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder acquisitionTimeoutSeconds(int acquisitionTimeoutSeconds) {
      this.acquisitionTimeoutSeconds = acquisitionTimeoutSeconds;
      optBits |= OPT_BIT_ACQUISITION_TIMEOUT_SECONDS;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#acquisitionTimeout() acquisitionTimeout} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#acquisitionTimeout() acquisitionTimeout}.</em>
     * @param acquisitionTimeout The value for acquisitionTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder acquisitionTimeout(Duration acquisitionTimeout) {
      this.acquisitionTimeout = Objects.requireNonNull(acquisitionTimeout, "acquisitionTimeout");
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#transactionIsolation() transactionIsolation} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link DataSourceProducer#transactionIsolation() transactionIsolation}.</em>
     * @param transactionIsolation The value for transactionIsolation 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder transactionIsolation(TransactionIsolation transactionIsolation) {
      this.transactionIsolation = Objects.requireNonNull(transactionIsolation, "transactionIsolation");
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#jdbcUrl() jdbcUrl} attribute.
     * @param jdbcUrl The value for jdbcUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jdbcUrl(String jdbcUrl) {
      this.jdbcUrl = Objects.requireNonNull(jdbcUrl, "jdbcUrl");
      initBits &= ~INIT_BIT_JDBC_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#jdbcUser() jdbcUser} attribute.
     * @param jdbcUser The value for jdbcUser (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jdbcUser(@Nullable String jdbcUser) {
      this.jdbcUser = jdbcUser;
      return this;
    }

    /**
     * Initializes the value for the {@link DataSourceProducer#jdbcPass() jdbcPass} attribute.
     * @param jdbcPass The value for jdbcPass (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jdbcPass(@Nullable String jdbcPass) {
      this.jdbcPass = jdbcPass;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDataSourceProducer ImmutableDataSourceProducer}.
     * @return An immutable instance of DataSourceProducer
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDataSourceProducer build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDataSourceProducer(this);
    }

    private boolean initialSizeIsSet() {
      return (optBits & OPT_BIT_INITIAL_SIZE) != 0;
    }

    private boolean maxSizeIsSet() {
      return (optBits & OPT_BIT_MAX_SIZE) != 0;
    }

    private boolean minSizeIsSet() {
      return (optBits & OPT_BIT_MIN_SIZE) != 0;
    }

    private boolean maxLifetimeMinutesIsSet() {
      return (optBits & OPT_BIT_MAX_LIFETIME_MINUTES) != 0;
    }

    private boolean acquisitionTimeoutSecondsIsSet() {
      return (optBits & OPT_BIT_ACQUISITION_TIMEOUT_SECONDS) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JDBC_URL) != 0) attributes.add("jdbcUrl");
      return "Cannot build DataSourceProducer, some of required attributes are not set " + attributes;
    }
  }
}
