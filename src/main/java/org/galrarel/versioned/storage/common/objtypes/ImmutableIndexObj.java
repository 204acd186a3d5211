package org.galrarel.versioned.storage.common.objtypes;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.persist.Obj;
import org.galrarel.versioned.storage.common.persist.ObjId;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "IndexObj", generator = "Immutables")
@Immutable
public final class ImmutableIndexObj implements IndexObj {
  private final @Nullable ObjId id;
  private final ByteString index;

  private ImmutableIndexObj(
      @Nullable ObjId id,
      ByteString index) {
    this.id = id;
    this.index = Objects.requireNonNull(index, "index");
  }

  private ImmutableIndexObj(
      ImmutableIndexObj original,
      @Nullable ObjId id,
      ByteString index) {
    this.id = id;
    this.index = index;
  }

  /**
   * The ID of the object.
   * 
   * @return {@code ObjId} of this object, may be {@code null}.
   */
  @Override
  public @Nullable ObjId id() {
    return id;
  }

  /**
   * The wrapped index of this {@code IndexObj}.
   * 
   * @return wrapped index, never {@code null}
   */
  @Override
  public ByteString index() {
    return index;
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link IndexObj#id() id} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIndexObj withId(@Nullable ObjId value) {
    if (this.id == value) return this;
    return new ImmutableIndexObj(this, value, this.index);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IndexObj#index() index} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIndexObj withIndex(ByteString value) {
    if (this.index == value) return this;
    ByteString newValue = Objects.requireNonNull(value, "index");
    return new ImmutableIndexObj(this, this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIndexObj} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIndexObj
        && equalTo(0, (ImmutableIndexObj) another);
  }

  private boolean equalTo(int synthetic, ImmutableIndexObj another) {
    return Objects.equals(id, another.id)
        && index.equals(another.index);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + index.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IndexObj} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IndexObj")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .toString();
  }

  /**
   * Construct a new immutable {@code IndexObj} instance.
   * @param id The value for the {@code id} attribute
   * @param index The value for the {@code index} attribute
   * @return An immutable IndexObj instance
   */
  public static ImmutableIndexObj of(@Nullable ObjId id, ByteString index) {
    return new ImmutableIndexObj(id, index);
  }

  /**
   * Creates an immutable copy of a {@link IndexObj} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IndexObj instance
   */
  public static ImmutableIndexObj copyOf(IndexObj instance) {
    if (instance instanceof ImmutableIndexObj) {
      return (ImmutableIndexObj) instance;
    }
    return ImmutableIndexObj.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIndexObj ImmutableIndexObj}.
   * <pre>
   * ImmutableIndexObj.builder()
   *    .id(org.galrarel.versioned.storage.common.persist.ObjId | null) // nullable {@link IndexObj#id() id}
   *    .index(org.galrarel.nessie.relocated.protobuf.ByteString) // required {@link IndexObj#index() index}
   *    .build();
   * </pre>
   * @return A new ImmutableIndexObj builder
   */
  public static ImmutableIndexObj.Builder builder() {
    return new ImmutableIndexObj.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIndexObj ImmutableIndexObj}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IndexObj", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_INDEX = 0x1L;
    private long initBits = 0x1L;

    private @javax.annotation.Nullable ObjId id;
    private @javax.annotation.Nullable ByteString index;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IndexObj} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(IndexObj instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Obj} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Obj instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof IndexObj) {
        IndexObj instance = (IndexObj) object;
        index(instance.index());
        if ((bits & 0x1L) == 0) {
          @Nullable ObjId idValue = instance.id();
          if (idValue != null) {
            id(idValue);
          }
          bits |= 0x1L;
        }
      }
      if (object instanceof Obj) {
        Obj instance = (Obj) object;
        if ((bits & 0x1L) == 0) {
          @Nullable ObjId idValue = instance.id();
          if (idValue != null) {
            id(idValue);
          }
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the optional value {@link IndexObj#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder id(@Nullable ObjId id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the value for the {@link IndexObj#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder index(ByteString index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIndexObj ImmutableIndexObj}.
     * @return An immutable instance of IndexObj
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIndexObj build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIndexObj(null, id, index);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      return "Cannot build IndexObj, some of required attributes are not set " + attributes;
    }
  }
}
