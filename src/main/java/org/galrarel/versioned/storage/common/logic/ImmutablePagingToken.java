package org.galrarel.versioned.storage.common.logic;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;
import org.galrarel.nessie.relocated.protobuf.ByteString;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "PagingToken", generator = "Immutables")
@Immutable
public final class ImmutablePagingToken implements PagingToken {
  private final ByteString token;

  private ImmutablePagingToken(ByteString token) {
    this.token = Objects.requireNonNull(token, "token");
  }

  private ImmutablePagingToken(ImmutablePagingToken original, ByteString token) {
    this.token = token;
  }

  /**
   * Returns the content of the {@code token} attribute.
   */
  @Override
  public ByteString token() {
    return token;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PagingToken#token() token} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePagingToken withToken(ByteString value) {
    if (this.token == value) return this;
    ByteString newValue = Objects.requireNonNull(value, "token");
    return new ImmutablePagingToken(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePagingToken} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePagingToken
        && equalTo(0, (ImmutablePagingToken) another);
  }

  private boolean equalTo(int synthetic, ImmutablePagingToken another) {
    return token.equals(another.token);
  }

  /**
   * Computes a hash code from attributes: {@code token}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + token.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PagingToken} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PagingToken")
        .omitNullValues()
        .add("token", token)
        .toString();
  }

  /**
   * Construct a new immutable {@code PagingToken} instance.
   * @param token The value for the {@code token} attribute
   * @return An immutable PagingToken instance
   */
  public static ImmutablePagingToken of(ByteString token) {
    return new ImmutablePagingToken(token);
  }

  /**
   * Creates an immutable copy of a {@link PagingToken} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PagingToken instance
   */
  public static ImmutablePagingToken copyOf(PagingToken instance) {
    if (instance instanceof ImmutablePagingToken) {
      return (ImmutablePagingToken) instance;
    }
    return ImmutablePagingToken.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePagingToken ImmutablePagingToken}.
   * <pre>
   * ImmutablePagingToken.builder()
   *    .token(org.galrarel.nessie.relocated.protobuf.ByteString) // required {@link PagingToken#token() token}
   *    .build();
   * </pre>
   * @return A new ImmutablePagingToken builder
   */
  public static ImmutablePagingToken.Builder builder() {
    return new ImmutablePagingToken.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePagingToken ImmutablePagingToken}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PagingToken", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TOKEN = 0x1L;
    private long initBits = 0x1L;

    private @Nullable ByteString token;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PagingToken} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(PagingToken instance) {
      Objects.requireNonNull(instance, "instance");
      token(instance.token());
      return this;
    }

    /**
     * Initializes the value for the {@link PagingToken#token() token} attribute.
     * @param token The value for token 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder token(ByteString token) {
      this.token = Objects.requireNonNull(token, "token");
      initBits &= ~INIT_BIT_TOKEN;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePagingToken ImmutablePagingToken}.
     * @return An immutable instance of PagingToken
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutablePagingToken build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePagingToken(null, token);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TOKEN) != 0) attributes.add("token");
      return "Cannot build PagingToken, some of required attributes are not set " + attributes;
    }
  }
}
