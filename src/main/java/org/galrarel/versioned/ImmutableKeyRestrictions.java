package org.galrarel.versioned;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import jakarta.annotation.Nullable;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;
import org.galrarel.model.ContentKey;

@Generated(
  from = "VersionStore.KeyRestrictions",
  generator = "Immutables"
)
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableKeyRestrictions implements VersionStore.KeyRestrictions {
  private final @Nullable ContentKey minKey;
  private final @Nullable ContentKey maxKey;
  private final @Nullable ContentKey prefixKey;
  private final @Nullable Predicate<ContentKey> contentKeyPredicate;

  private ImmutableKeyRestrictions(
      @Nullable ContentKey minKey,
      @Nullable ContentKey maxKey,
      @Nullable ContentKey prefixKey,
      @Nullable Predicate<ContentKey> contentKeyPredicate) {
    this.minKey = minKey;
    this.maxKey = maxKey;
    this.prefixKey = prefixKey;
    this.contentKeyPredicate = contentKeyPredicate;
  }

  /**
   * Minimum key, if populated
   * @return The value of the {@code minKey} attribute
   */
  @Override
  public @Nullable ContentKey minKey() {
    return minKey;
  }

  /**
   * Maximum key, if populated
   * @return The value of the {@code maxKey} attribute
   */
  @Override
  public @Nullable ContentKey maxKey() {
    return maxKey;
  }

  /**
   * Prefix-key, if populated
   * @return The value of the {@code prefixKey} attribute
   */
  @Override
  public @Nullable ContentKey prefixKey() {
    return prefixKey;
  }

  /**
   * Key predicate, if populated
   * @return The value of the {@code contentKeyPredicate} attribute
   */
  @Override
  public @Nullable Predicate<ContentKey> contentKeyPredicate() {
    return contentKeyPredicate;
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link KeyRestrictions#minKey() minKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for minKey (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeyRestrictions withMinKey(@Nullable ContentKey value) {
    if (this.minKey == value) return this;
    return new ImmutableKeyRestrictions(value, this.maxKey, this.prefixKey, this.contentKeyPredicate);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link KeyRestrictions#maxKey() maxKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for maxKey (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeyRestrictions withMaxKey(@Nullable ContentKey value) {
    if (this.maxKey == value) return this;
    return new ImmutableKeyRestrictions(this.minKey, value, this.prefixKey, this.contentKeyPredicate);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link KeyRestrictions#prefixKey() prefixKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for prefixKey (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeyRestrictions withPrefixKey(@Nullable ContentKey value) {
    if (this.prefixKey == value) return this;
    return new ImmutableKeyRestrictions(this.minKey, this.maxKey, value, this.contentKeyPredicate);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link KeyRestrictions#contentKeyPredicate() contentKeyPredicate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for contentKeyPredicate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeyRestrictions withContentKeyPredicate(@Nullable Predicate<ContentKey> value) {
    if (this.contentKeyPredicate == value) return this;
    return new ImmutableKeyRestrictions(this.minKey, this.maxKey, this.prefixKey, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableKeyRestrictions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableKeyRestrictions
        && equalTo(0, (ImmutableKeyRestrictions) another);
  }

  private boolean equalTo(int synthetic, ImmutableKeyRestrictions another) {
    return Objects.equals(minKey, another.minKey)
        && Objects.equals(maxKey, another.maxKey)
        && Objects.equals(prefixKey, another.prefixKey)
        && Objects.equals(contentKeyPredicate, another.contentKeyPredicate);
  }

  /**
   * Computes a hash code from attributes: {@code minKey}, {@code maxKey}, {@code prefixKey}, {@code contentKeyPredicate}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(minKey);
    h += (h << 5) + Objects.hashCode(maxKey);
    h += (h << 5) + Objects.hashCode(prefixKey);
    h += (h << 5) + Objects.hashCode(contentKeyPredicate);
    return h;
  }

  /**
   * Prints the immutable value {@code KeyRestrictions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("KeyRestrictions")
        .omitNullValues()
        .add("minKey", minKey)
        .add("maxKey", maxKey)
        .add("prefixKey", prefixKey)
        .add("contentKeyPredicate", contentKeyPredicate)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link KeyRestrictions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable KeyRestrictions instance
   */
  public static ImmutableKeyRestrictions copyOf(VersionStore.KeyRestrictions instance) {
    if (instance instanceof ImmutableKeyRestrictions) {
      return (ImmutableKeyRestrictions) instance;
    }
    return ImmutableKeyRestrictions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableKeyRestrictions ImmutableKeyRestrictions}.
   * <pre>
   * ImmutableKeyRestrictions.builder()
   *    .minKey(org.galrarel.model.ContentKey | null) // nullable {@link KeyRestrictions#minKey() minKey}
   *    .maxKey(org.galrarel.model.ContentKey | null) // nullable {@link KeyRestrictions#maxKey() maxKey}
   *    .prefixKey(org.galrarel.model.ContentKey | null) // nullable {@link KeyRestrictions#prefixKey() prefixKey}
   *    .contentKeyPredicate(java.util.function.Predicate&lt;org.galrarel.model.ContentKey&gt; | null) // nullable {@link KeyRestrictions#contentKeyPredicate() contentKeyPredicate}
   *    .build();
   * </pre>
   * @return A new ImmutableKeyRestrictions builder
   */
  public static ImmutableKeyRestrictions.Builder builder() {
    return new ImmutableKeyRestrictions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableKeyRestrictions ImmutableKeyRestrictions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em></p>
   */
  @Generated(
    from = "VersionStore.KeyRestrictions",
    generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private @javax.annotation.Nullable ContentKey minKey;
    private @javax.annotation.Nullable ContentKey maxKey;
    private @javax.annotation.Nullable ContentKey prefixKey;
    private @javax.annotation.Nullable Predicate<ContentKey> contentKeyPredicate;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code KeyRestrictions} instance. Regular attribute values will be replaced with those from the given instance. Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(VersionStore.KeyRestrictions instance) {
      Objects.requireNonNull(instance, "instance");
      @Nullable ContentKey minKeyValue = instance.minKey();
      if (minKeyValue != null) {
        minKey(minKeyValue);
      }
      @Nullable ContentKey maxKeyValue = instance.maxKey();
      if (maxKeyValue != null) {
        maxKey(maxKeyValue);
      }
      @Nullable ContentKey prefixKeyValue = instance.prefixKey();
      if (prefixKeyValue != null) {
        prefixKey(prefixKeyValue);
      }
      @Nullable Predicate<ContentKey> contentKeyPredicateValue = instance.contentKeyPredicate();
      if (contentKeyPredicateValue != null) {
        contentKeyPredicate(contentKeyPredicateValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link KeyRestrictions#minKey() minKey} attribute.
     * @param minKey The value for minKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder minKey(@Nullable ContentKey minKey) {
      this.minKey = minKey;
      return this;
    }

    /**
     * Initializes the value for the {@link KeyRestrictions#maxKey() maxKey} attribute.
     * @param maxKey The value for maxKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder maxKey(@Nullable ContentKey maxKey) {
      this.maxKey = maxKey;
      return this;
    }

    /**
     * Initializes the value for the {@link KeyRestrictions#prefixKey() prefixKey} attribute.
     * @param prefixKey The value for prefixKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder prefixKey(@Nullable ContentKey prefixKey) {
      this.prefixKey = prefixKey;
      return this;
    }

    /**
     * Initializes the value for the {@link KeyRestrictions#contentKeyPredicate() contentKeyPredicate} attribute.
     * @param contentKeyPredicate The value for contentKeyPredicate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder contentKeyPredicate(@Nullable Predicate<ContentKey> contentKeyPredicate) {
      this.contentKeyPredicate = contentKeyPredicate;
      return this;
    }

    /**
     * Builds a new {@link ImmutableKeyRestrictions ImmutableKeyRestrictions}.
     * @return An immutable instance of KeyRestrictions
     */
    public ImmutableKeyRestrictions build() {
      return new ImmutableKeyRestrictions(
          minKey,
          maxKey,
          prefixKey,
          contentKeyPredicate);
    }
  }
}
