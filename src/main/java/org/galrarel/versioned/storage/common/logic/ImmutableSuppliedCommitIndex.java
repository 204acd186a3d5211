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
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.persist.ObjId;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "SuppliedCommitIndex", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableSuppliedCommitIndex implements SuppliedCommitIndex {
  private final ObjId pointer;
  private final StoreIndex<CommitOp> index;

  private ImmutableSuppliedCommitIndex(ObjId pointer, StoreIndex<CommitOp> index) {
    this.pointer = Objects.requireNonNull(pointer, "pointer");
    this.index = Objects.requireNonNull(index, "index");
  }

  private ImmutableSuppliedCommitIndex(
      ImmutableSuppliedCommitIndex original,
      ObjId pointer,
      StoreIndex<CommitOp> index) {
    this.pointer = pointer;
    this.index = index;
  }

  /**
   * @return The value of the {@code pointer} attribute
   */
  @Override
  public ObjId pointer() {
    return pointer;
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @Override
  public StoreIndex<CommitOp> index() {
    return index;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SuppliedCommitIndex#pointer() pointer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pointer
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSuppliedCommitIndex withPointer(ObjId value) {
    if (this.pointer == value) return this;
    ObjId newValue = Objects.requireNonNull(value, "pointer");
    return new ImmutableSuppliedCommitIndex(this, newValue, this.index);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SuppliedCommitIndex#index() index} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSuppliedCommitIndex withIndex(StoreIndex<CommitOp> value) {
    if (this.index == value) return this;
    StoreIndex<CommitOp> newValue = Objects.requireNonNull(value, "index");
    return new ImmutableSuppliedCommitIndex(this, this.pointer, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSuppliedCommitIndex} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSuppliedCommitIndex
        && equalTo(0, (ImmutableSuppliedCommitIndex) another);
  }

  private boolean equalTo(int synthetic, ImmutableSuppliedCommitIndex another) {
    return pointer.equals(another.pointer)
        && index.equals(another.index);
  }

  /**
   * Computes a hash code from attributes: {@code pointer}, {@code index}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + pointer.hashCode();
    h += (h << 5) + index.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SuppliedCommitIndex} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SuppliedCommitIndex")
        .omitNullValues()
        .add("pointer", pointer)
        .add("index", index)
        .toString();
  }

  /**
   * Construct a new immutable {@code SuppliedCommitIndex} instance.
   * @param pointer The value for the {@code pointer} attribute
   * @param index The value for the {@code index} attribute
   * @return An immutable SuppliedCommitIndex instance
   */
  public static ImmutableSuppliedCommitIndex of(ObjId pointer, StoreIndex<CommitOp> index) {
    return new ImmutableSuppliedCommitIndex(pointer, index);
  }

  /**
   * Creates an immutable copy of a {@link SuppliedCommitIndex} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SuppliedCommitIndex instance
   */
  public static ImmutableSuppliedCommitIndex copyOf(SuppliedCommitIndex instance) {
    if (instance instanceof ImmutableSuppliedCommitIndex) {
      return (ImmutableSuppliedCommitIndex) instance;
    }
    return ImmutableSuppliedCommitIndex.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSuppliedCommitIndex ImmutableSuppliedCommitIndex}.
   * <pre>
   * ImmutableSuppliedCommitIndex.builder()
   *    .pointer(org.galrarel.versioned.storage.common.persist.ObjId) // required {@link SuppliedCommitIndex#pointer() pointer}
   *    .index(org.galrarel.versioned.storage.common.indexes.StoreIndex&lt;org.galrarel.versioned.storage.common.objtypes.CommitOp&gt;) // required {@link SuppliedCommitIndex#index() index}
   *    .build();
   * </pre>
   * @return A new ImmutableSuppliedCommitIndex builder
   */
  public static ImmutableSuppliedCommitIndex.Builder builder() {
    return new ImmutableSuppliedCommitIndex.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSuppliedCommitIndex ImmutableSuppliedCommitIndex}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SuppliedCommitIndex", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_POINTER = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private long initBits = 0x3L;

    private @Nullable ObjId pointer;
    private @Nullable StoreIndex<CommitOp> index;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SuppliedCommitIndex} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(SuppliedCommitIndex instance) {
      Objects.requireNonNull(instance, "instance");
      pointer(instance.pointer());
      index(instance.index());
      return this;
    }

    /**
     * Initializes the value for the {@link SuppliedCommitIndex#pointer() pointer} attribute.
     * @param pointer The value for pointer 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder pointer(ObjId pointer) {
      this.pointer = Objects.requireNonNull(pointer, "pointer");
      initBits &= ~INIT_BIT_POINTER;
      return this;
    }

    /**
     * Initializes the value for the {@link SuppliedCommitIndex#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder index(StoreIndex<CommitOp> index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSuppliedCommitIndex ImmutableSuppliedCommitIndex}.
     * @return An immutable instance of SuppliedCommitIndex
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSuppliedCommitIndex build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSuppliedCommitIndex(null, pointer, index);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_POINTER) != 0) attributes.add("pointer");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      return "Cannot build SuppliedCommitIndex, some of required attributes are not set " + attributes;
    }
  }
}
