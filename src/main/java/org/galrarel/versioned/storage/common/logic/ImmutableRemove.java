package org.galrarel.versioned.storage.common.logic;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.persist.ObjId;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "CreateCommit.Remove", generator = "Immutables")
@Immutable
public final class ImmutableRemove implements CreateCommit.Remove {
  private final StoreKey key;
  private final int payload;
  private final ObjId expectedValue;
  private final @Nullable UUID contentId;

  private ImmutableRemove(
      StoreKey key,
      int payload,
      ObjId expectedValue,
      @Nullable UUID contentId) {
    this.key = Objects.requireNonNull(key, "key");
    this.payload = payload;
    this.expectedValue = Objects.requireNonNull(expectedValue, "expectedValue");
    this.contentId = contentId;
  }

  private ImmutableRemove(ImmutableRemove original, StoreKey key, int payload, ObjId expectedValue, @Nullable UUID contentId) {
    this.key = key;
    this.payload = payload;
    this.expectedValue = expectedValue;
    this.contentId = contentId;
  }

  @Override
  public StoreKey key() {
    return key;
  }

  @Override
  public int payload() {
    return payload;
  }

  @Override
  public ObjId expectedValue() {
    return expectedValue;
  }

  @Override
  public @Nullable UUID contentId() {
    return contentId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit.Remove#key() key} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRemove withKey(StoreKey value) {
    if (this.key == value) return this;
    StoreKey newValue = Objects.requireNonNull(value, "key");
    return new ImmutableRemove(this, newValue, this.payload, this.expectedValue, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit.Remove#payload() payload} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for payload
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRemove withPayload(int value) {
    if (this.payload == value) return this;
    return new ImmutableRemove(this, this.key, value, this.expectedValue, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit.Remove#expectedValue() expectedValue} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expectedValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRemove withExpectedValue(ObjId value) {
    if (this.expectedValue == value) return this;
    ObjId newValue = Objects.requireNonNull(value, "expectedValue");
    return new ImmutableRemove(this, this.key, this.payload, newValue, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a <em>nullable</em> value for the {@link CreateCommit.Remove#contentId() contentId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for contentId (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRemove withContentId(@Nullable UUID value) {
    if (this.contentId == value) return this;
    return new ImmutableRemove(this, this.key, this.payload, this.expectedValue, value);
  }

  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRemove
        && equalTo(0, (ImmutableRemove) another);
  }

  private boolean equalTo(int synthetic, ImmutableRemove another) {
    return key.equals(another.key)
        && payload == another.payload
        && expectedValue.equals(another.expectedValue)
        && Objects.equals(contentId, another.contentId);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + payload;
    h += (h << 5) + expectedValue.hashCode();
    h += (h << 5) + Objects.hashCode(contentId);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Remove")
        .omitNullValues()
        .add("key", key)
        .add("payload", payload)
        .add("expectedValue", expectedValue)
        .add("contentId", contentId)
        .toString();
  }

  /**
   * Construct a new immutable {@code Remove} instance.
   * @param key The value for the {@code key} attribute
   * @param payload The value for the {@code payload} attribute
   * @param expectedValue The value for the {@code expectedValue} attribute
   * @param contentId The value for the {@code contentId} attribute
   * @return An immutable Remove instance
   */
  public static ImmutableRemove of(StoreKey key, int payload, ObjId expectedValue, @Nullable UUID contentId) {
    return new ImmutableRemove(key, payload, expectedValue, contentId);
  }

  /**
   * Creates an immutable copy of a {@link CreateCommit.Remove} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Remove instance
   */
  public static ImmutableRemove copyOf(CreateCommit.Remove instance) {
    if (instance instanceof ImmutableRemove) {
      return (ImmutableRemove) instance;
    }
    return ImmutableRemove.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRemove ImmutableRemove}.
   * <pre>
   * ImmutableRemove.builder()
   *    .key(org.galrarel.versioned.storage.common.indexes.StoreKey) // required {@link CreateCommit.Remove#key() key}
   *    .payload(int) // required {@link CreateCommit.Remove#payload() payload}
   *    .expectedValue(org.galrarel.versioned.storage.common.persist.ObjId) // required {@link CreateCommit.Remove#expectedValue() expectedValue}
   *    .contentId(UUID | null) // nullable {@link CreateCommit.Remove#contentId() contentId}
   *    .build();
   * </pre>
   * @return A new ImmutableRemove builder
   */
  public static ImmutableRemove.Builder builder() {
    return new ImmutableRemove.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRemove ImmutableRemove}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CreateCommit.Remove", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_PAYLOAD = 0x2L;
    private static final long INIT_BIT_EXPECTED_VALUE = 0x4L;
    private long initBits = 0x7L;

    private @javax.annotation.Nullable StoreKey key;
    private int payload;
    private @javax.annotation.Nullable ObjId expectedValue;
    private @javax.annotation.Nullable UUID contentId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CreateCommit.Remove} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CreateCommit.Remove instance) {
      Objects.requireNonNull(instance, "instance");
      key(instance.key());
      payload(instance.payload());
      expectedValue(instance.expectedValue());
      @Nullable UUID contentIdValue = instance.contentId();
      if (contentIdValue != null) {
        contentId(contentIdValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit.Remove#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(StoreKey key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit.Remove#payload() payload} attribute.
     * @param payload The value for payload 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder payload(int payload) {
      this.payload = payload;
      initBits &= ~INIT_BIT_PAYLOAD;
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit.Remove#expectedValue() expectedValue} attribute.
     * @param expectedValue The value for expectedValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expectedValue(ObjId expectedValue) {
      this.expectedValue = Objects.requireNonNull(expectedValue, "expectedValue");
      initBits &= ~INIT_BIT_EXPECTED_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit.Remove#contentId() contentId} attribute.
     * @param contentId The value for contentId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder contentId(@Nullable UUID contentId) {
      this.contentId = contentId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRemove ImmutableRemove}.
     * @return An immutable instance of Remove
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRemove build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRemove(null, key, payload, expectedValue, contentId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_PAYLOAD) != 0) attributes.add("payload");
      if ((initBits & INIT_BIT_EXPECTED_VALUE) != 0) attributes.add("expectedValue");
      return "Cannot build Remove, some of required attributes are not set " + attributes;
    }
  }
}
