package org.galrarel.versioned.storage.common.objtypes;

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
import org.galrarel.versioned.storage.common.persist.ObjId;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "CommitOp", generator = "Immutables")
@Immutable
public final class ImmutableCommitOp implements CommitOp {
  private final Action action;
  private final int payload;
  private final @Nullable ObjId value;
  private final @Nullable UUID contentId;

  private ImmutableCommitOp(
      Action action,
      int payload,
      @Nullable ObjId value,
      @Nullable UUID contentId) {
    this.action = Objects.requireNonNull(action, "action");
    this.payload = payload;
    this.value = value;
    this.contentId = contentId;
  }

  private ImmutableCommitOp(
      ImmutableCommitOp original,
      Action action,
      int payload,
      @Nullable ObjId value,
      @Nullable UUID contentId) {
    this.action = action;
    this.payload = payload;
    this.value = value;
    this.contentId = contentId;
  }

  /**
   * @return The value for the {@code action} attribute
   */
  @Override
  public Action action() {
    return action;
  }

  /**
   * @return The value for the {@code payload} attribute
   */
  @Override
  public int payload() {
    return payload;
  }

  /**
   * @return The value for the {@code value} attribute
   */
  @Override
  public @Nullable ObjId value() {
    return value;
  }

  /**
   * @return The value for the {@code contentId} attribute
   */
  @Override
  public @Nullable UUID contentId() {
    return contentId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommitOp#action() action} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for action
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommitOp withAction(Action value) {
    Action newValue = Objects.requireNonNull(value, "action");
    if (this.action == newValue) return this;
    return new ImmutableCommitOp(this, newValue, this.payload, this.value, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommitOp#payload() payload} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for payload
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommitOp withPayload(int value) {
    if (this.payload == value) return this;
    return new ImmutableCommitOp(this, this.action, value, this.value, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommitOp#value() value} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommitOp withValue(@Nullable ObjId value) {
    if (this.value == value) return this;
    return new ImmutableCommitOp(this, this.action, this.payload, value, this.contentId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommitOp#contentId() contentId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for contentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommitOp withContentId(@Nullable UUID value) {
    if (this.contentId == value) return this;
    return new ImmutableCommitOp(this, this.action, this.payload, this.value, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCommitOp} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCommitOp
        && equalTo(0, (ImmutableCommitOp) another);
  }

  private boolean equalTo(int synthetic, ImmutableCommitOp another) {
    return action.equals(another.action)
        && payload == another.payload
        && Objects.equals(value, another.value)
        && Objects.equals(contentId, another.contentId);
  }

  /**
   * Computes a hash code from attributes: {@code action}, {@code payload}, {@code value}, {@code contentId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + action.hashCode();
    h += (h << 5) + payload;
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + Objects.hashCode(contentId);
    return h;
  }

  /**
   * Prints the immutable value {@code CommitOp} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CommitOp")
        .omitNullValues()
        .add("action", action)
        .add("payload", payload)
        .add("value", value)
        .add("contentId", contentId)
        .toString();
  }

  /**
   * Construct a new immutable {@code CommitOp} instance.
   * @param action The value for the {@code action} attribute
   * @param payload The value for the {@code payload} attribute
   * @param value The value for the {@code value} attribute
   * @param contentId The value for the {@code contentId} attribute
   * @return An immutable CommitOp instance
   */
  public static ImmutableCommitOp of(Action action, int payload, @Nullable ObjId value, @Nullable UUID contentId) {
    return new ImmutableCommitOp(action, payload, value, contentId);
  }

  /**
   * Creates an immutable copy of a {@link CommitOp} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CommitOp instance
   */
  public static ImmutableCommitOp copyOf(CommitOp instance) {
    if (instance instanceof ImmutableCommitOp) {
      return (ImmutableCommitOp) instance;
    }
    return ImmutableCommitOp.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCommitOp ImmutableCommitOp}.
   * <pre>
   * ImmutableCommitOp.builder()
   *    .action(org.galrarel.versioned.storage.common.objtypes.CommitOp.Action) // required {@link CommitOp#action() action}
   *    .payload(int) // required {@link CommitOp#payload() payload}
   *    .value(org.galrarel.versioned.storage.common.persist.ObjId | null) // nullable {@link CommitOp#value() value}
   *    .contentId(java.util.UUID | null) // nullable {@link CommitOp#contentId() contentId}
   *    .build();
   * </pre>
   * @return A new ImmutableCommitOp builder
   */
  public static ImmutableCommitOp.Builder builder() {
    return new ImmutableCommitOp.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCommitOp ImmutableCommitOp}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CommitOp", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ACTION = 0x1L;
    private static final long INIT_BIT_PAYLOAD = 0x2L;
    private long initBits = 0x3L;

    private @javax.annotation.Nullable Action action;
    private int payload;
    private @javax.annotation.Nullable ObjId value;
    private @javax.annotation.Nullable UUID contentId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CommitOp} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(CommitOp instance) {
      Objects.requireNonNull(instance, "instance");
      action(instance.action());
      payload(instance.payload());
      @Nullable ObjId valueValue = instance.value();
      if (valueValue != null) {
        value(valueValue);
      }
      @Nullable UUID contentIdValue = instance.contentId();
      if (contentIdValue != null) {
        contentId(contentIdValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CommitOp#action() action} attribute.
     * @param action The value for action 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder action(Action action) {
      this.action = Objects.requireNonNull(action, "action");
      initBits &= ~INIT_BIT_ACTION;
      return this;
    }

    /**
     * Initializes the value for the {@link CommitOp#payload() payload} attribute.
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
     * Initializes the optional value {@link CommitOp#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder value(@Nullable ObjId value) {
      this.value = value;
      return this;
    }

    /**
     * Initializes the optional value {@link CommitOp#contentId() contentId} to contentId.
     * @param contentId The value for contentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder contentId(@Nullable UUID contentId) {
      this.contentId = contentId;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCommitOp ImmutableCommitOp}.
     * @return An immutable instance of CommitOp
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCommitOp build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCommitOp(null, action, payload, value, contentId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ACTION) != 0) attributes.add("action");
      if ((initBits & INIT_BIT_PAYLOAD) != 0) attributes.add("payload");
      return "Cannot build CommitOp, some of required attributes are not set " + attributes;
    }
  }
}
