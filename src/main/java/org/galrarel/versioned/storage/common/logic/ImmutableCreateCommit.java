package org.galrarel.versioned.storage.common.logic;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitType;
import org.galrarel.versioned.storage.common.persist.ObjId;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "CreateCommit", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableCreateCommit implements CreateCommit {
  private final ObjId parentCommitId;
  private final ImmutableList<ObjId> secondaryParents;
  private final CommitHeaders headers;
  private final String message;
  private final ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> adds;
  private final ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> unchanged;
  private final ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> removes;
  private final CommitType commitType;

  private ImmutableCreateCommit(ImmutableCreateCommit.Builder builder) {
    this.parentCommitId = builder.parentCommitId;
    this.secondaryParents = builder.secondaryParents.build();
    this.headers = builder.headers;
    this.message = builder.message;
    this.adds = builder.adds.build();
    this.unchanged = builder.unchanged.build();
    this.removes = builder.removes.build();
    // falls back to the interface's default commit type when none was set
    this.commitType = builder.commitType != null
        ? builder.commitType
        : Objects.requireNonNull(CreateCommit.super.commitType(), "commitType");
  }

  private ImmutableCreateCommit(
      ObjId parentCommitId,
      ImmutableList<ObjId> secondaryParents,
      CommitHeaders headers,
      String message,
      ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> adds,
      ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> unchanged,
      ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> removes,
      CommitType commitType) {
    this.parentCommitId = parentCommitId;
    this.secondaryParents = secondaryParents;
    this.headers = headers;
    this.message = message;
    this.adds = adds;
    this.unchanged = unchanged;
    this.removes = removes;
    this.commitType = commitType;
  }

  @Override
  public CommitType commitType() {
    return commitType;
  }

  @Override
  public ObjId parentCommitId() {
    return parentCommitId;
  }

  @Override
  public CommitHeaders headers() {
    return headers;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public ImmutableList<ObjId> secondaryParents() {
    return secondaryParents;
  }

  @Override
  public ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> adds() {
    return adds;
  }

  @Override
  public ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> unchanged() {
    return unchanged;
  }

  @Override
  public ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> removes() {
    return removes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit#parentCommitId() parentCommitId} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parentCommitId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateCommit withParentCommitId(ObjId value) {
    if (this.parentCommitId == value) return this;
    ObjId newValue = Objects.requireNonNull(value, "parentCommitId");
    return new ImmutableCreateCommit(
        newValue,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#secondaryParents() secondaryParents}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withSecondaryParents(ObjId... elements) {
    ImmutableList<ObjId> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        newValue,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#secondaryParents() secondaryParents}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of secondaryParents elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withSecondaryParents(Iterable<? extends ObjId> elements) {
    if (this.secondaryParents == elements) return this;
    ImmutableList<ObjId> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        newValue,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit#headers() headers} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for headers
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateCommit withHeaders(CommitHeaders value) {
    if (this.headers == value) return this;
    CommitHeaders newValue = Objects.requireNonNull(value, "headers");
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        newValue,
        this.message,
        this.adds,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit#message() message} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateCommit withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) return this;
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        newValue,
        this.adds,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#adds() adds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withAdds(org.galrarel.versioned.storage.common.logic.CreateCommit.Add... elements) {
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        newValue,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#adds() adds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of adds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withAdds(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Add> elements) {
    if (this.adds == elements) return this;
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        newValue,
        this.unchanged,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#unchanged() unchanged}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withUnchanged(org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged... elements) {
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        newValue,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#unchanged() unchanged}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of unchanged elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withUnchanged(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> elements) {
    if (this.unchanged == elements) return this;
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        newValue,
        this.removes,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#removes() removes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withRemoves(org.galrarel.versioned.storage.common.logic.CreateCommit.Remove... elements) {
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        newValue,
        this.commitType);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CreateCommit#removes() removes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of removes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCreateCommit withRemoves(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> elements) {
    if (this.removes == elements) return this;
    ImmutableList<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        newValue,
        this.commitType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CreateCommit#commitType() commitType} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * <p><em>If the same as current object values than {@code this} is returned.</em>
   * @param value A new  value for commitType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCreateCommit withCommitType(CommitType value) {
    CommitType newValue = Objects.requireNonNull(value, "commitType");
    if (this.commitType == newValue) return this;
    return new ImmutableCreateCommit(
        this.parentCommitId,
        this.secondaryParents,
        this.headers,
        this.message,
        this.adds,
        this.unchanged,
        this.removes,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCreateCommit} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCreateCommit
        && equalTo(0, (ImmutableCreateCommit) another);
  }

  private boolean equalTo(int synthetic, ImmutableCreateCommit another) {
    return parentCommitId.equals(another.parentCommitId)
        && secondaryParents.equals(another.secondaryParents)
        && headers.equals(another.headers)
        && message.equals(another.message)
        && adds.equals(another.adds)
        && unchanged.equals(another.unchanged)
        && removes.equals(another.removes)
        && commitType.equals(another.commitType);
  }

  /**
   * Computes a hash code from attributes: {@code parentCommitId}, {@code secondaryParents}, {@code headers}, {@code message}, {@code adds}, {@code unchanged}, {@code removes}, {@code commitType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parentCommitId.hashCode();
    h += (h << 5) + secondaryParents.hashCode();
    h += (h << 5) + headers.hashCode();
    h += (h << 5) + message.hashCode();
    h += (h << 5) + adds.hashCode();
    h += (h << 5) + unchanged.hashCode();
    h += (h << 5) + removes.hashCode();
    h += (h << 5) + commitType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CreateCommit} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CreateCommit")
        .omitNullValues()
        .add("parentCommitId", parentCommitId)
        .add("secondaryParents", secondaryParents)
        .add("headers", headers)
        .add("message", message)
        .add("adds", adds)
        .add("unchanged", unchanged)
        .add("removes", removes)
        .add("commitType", commitType)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link CreateCommit} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CreateCommit instance
   */
  public static ImmutableCreateCommit copyOf(CreateCommit instance) {
    if (instance instanceof ImmutableCreateCommit) {
      return (ImmutableCreateCommit) instance;
    }
    return ImmutableCreateCommit.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCreateCommit ImmutableCreateCommit}.
   * <pre>
   * ImmutableCreateCommit.builder()
   *    .parentCommitId(org.galrarel.versioned.storage.common.persist.ObjId) // required {@link CreateCommit#parentCommitId() parentCommitId}
   *    .addSecondaryParents|addAllSecondaryParents(org.galrarel.versioned.storage.common.persist.ObjId) // {@link CreateCommit#secondaryParents() secondaryParents} elements
   *    .headers(org.galrarel.versioned.storage.common.objtypes.CommitHeaders) // required {@link CreateCommit#headers() headers}
   *    .message(String) // required {@link CreateCommit#message() message}
   *    .addAdds|addAllAdds(org.galrarel.versioned.storage.common.logic.CreateCommit.Add) // {@link CreateCommit#adds() adds} elements
   *    .addUnchanged|addAllUnchanged(org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged) // {@link CreateCommit#unchanged() unchanged} elements
   *    .addRemoves|addAllRemoves(org.galrarel.versioned.storage.common.logic.CreateCommit.Remove) // {@link CreateCommit#removes() removes} elements
   *    .commitType(org.galrarel.versioned.storage.common.objtypes.CommitType) // optional {@link CreateCommit#commitType() commitType}
   *    .build();
   * </pre>
   * @return A new ImmutableCreateCommit builder
   */
  public static ImmutableCreateCommit.Builder builder() {
    return new ImmutableCreateCommit.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCreateCommit ImmutableCreateCommit}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CreateCommit", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements CreateCommit.Builder {
    private static final long INIT_BIT_PARENT_COMMIT_ID = 0x1L;
    private static final long INIT_BIT_HEADERS = 0x2L;
    private static final long INIT_BIT_MESSAGE = 0x4L;
    private long initBits = 0x7L;

    private @Nullable ObjId parentCommitId;
    private ImmutableList.Builder<ObjId> secondaryParents = ImmutableList.builder();
    private @Nullable CommitHeaders headers;
    private @Nullable String message;
    private ImmutableList.Builder<org.galrarel.versioned.storage.common.logic.CreateCommit.Add> adds = ImmutableList.builder();
    private ImmutableList.Builder<org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> unchanged = ImmutableList.builder();
    private ImmutableList.Builder<org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> removes = ImmutableList.builder();
    private @Nullable CommitType commitType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CreateCommit} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * {@code Iterable} attribute values will be appended to the target {@code Iterable}, after ensuring their ordering.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder from(CreateCommit instance) {
      Objects.requireNonNull(instance, "instance");
      parentCommitId(instance.parentCommitId());
      addAllSecondaryParents(instance.secondaryParents());
      headers(instance.headers());
      message(instance.message());
      addAllAdds(instance.adds());
      addAllUnchanged(instance.unchanged());
      addAllRemoves(instance.removes());
      commitType(instance.commitType());
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit#parentCommitId() parentCommitId} attribute.
     * @param parentCommitId The value for parentCommitId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder parentCommitId(ObjId parentCommitId) {
      this.parentCommitId = Objects.requireNonNull(parentCommitId, "parentCommitId");
      initBits &= ~INIT_BIT_PARENT_COMMIT_ID;
      return this;
    }

    /**
     * Adds one element to {@link CreateCommit#secondaryParents() secondaryParents} list.
     * @param element A secondaryParents element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder addSecondaryParents(ObjId element) {
      secondaryParents.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CreateCommit#secondaryParents() secondaryParents} list.
     * @param elements An array of secondaryParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addSecondaryParents(ObjId... elements) {
      secondaryParents.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CreateCommit#secondaryParents() secondaryParents} list.
     * @param elements An iterable of secondaryParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder secondaryParents(Iterable<? extends ObjId> elements) {
      this.secondaryParents = ImmutableList.builder();
      return addAllSecondaryParents(elements);
    }

    /**
     * Adds elements to {@link CreateCommit#secondaryParents() secondaryParents} list.
     * @param elements An iterable of secondaryParents elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addAllSecondaryParents(Iterable<? extends ObjId> elements) {
      this.secondaryParents.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit#headers() headers} attribute.
     * @param headers The value for headers 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder headers(CommitHeaders headers) {
      this.headers = Objects.requireNonNull(headers, "headers");
      initBits &= ~INIT_BIT_HEADERS;
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit#message() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder message(String message) {
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Adds one element to {@link CreateCommit#adds() adds} list.
     * @param element A adds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder addAdds(org.galrarel.versioned.storage.common.logic.CreateCommit.Add element) {
      adds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CreateCommit#adds() adds} list.
     * @param elements An array of adds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addAdds(org.galrarel.versioned.storage.common.logic.CreateCommit.Add... elements) {
      adds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CreateCommit#adds() adds} list.
     * @param elements An iterable of adds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder adds(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Add> elements) {
      this.adds = ImmutableList.builder();
      return addAllAdds(elements);
    }

    /**
     * Adds elements to {@link CreateCommit#adds() adds} list.
     * @param elements An iterable of adds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addAllAdds(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Add> elements) {
      this.adds.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link CreateCommit#unchanged() unchanged} list.
     * @param element A unchanged element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder addUnchanged(org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged element) {
      unchanged.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CreateCommit#unchanged() unchanged} list.
     * @param elements An array of unchanged elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addUnchanged(org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged... elements) {
      unchanged.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CreateCommit#unchanged() unchanged} list.
     * @param elements An iterable of unchanged elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder unchanged(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> elements) {
      this.unchanged = ImmutableList.builder();
      return addAllUnchanged(elements);
    }

    /**
     * Adds elements to {@link CreateCommit#unchanged() unchanged} list.
     * @param elements An iterable of unchanged elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addAllUnchanged(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Unchanged> elements) {
      this.unchanged.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link CreateCommit#removes() removes} list.
     * @param element A removes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder addRemoves(org.galrarel.versioned.storage.common.logic.CreateCommit.Remove element) {
      removes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CreateCommit#removes() removes} list.
     * @param elements An array of removes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addRemoves(org.galrarel.versioned.storage.common.logic.CreateCommit.Remove... elements) {
      removes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CreateCommit#removes() removes} list.
     * @param elements An iterable of removes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder removes(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> elements) {
      this.removes = ImmutableList.builder();
      return addAllRemoves(elements);
    }

    /**
     * Adds elements to {@link CreateCommit#removes() removes} list.
     * @param elements An iterable of removes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCreateCommit.Builder addAllRemoves(Iterable<? extends org.galrarel.versioned.storage.common.logic.CreateCommit.Remove> elements) {
      this.removes.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link CreateCommit#commitType() commitType} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CreateCommit#commitType() commitType}.</em>
     * @param commitType The value for commitType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableCreateCommit.Builder commitType(CommitType commitType) {
      this.commitType = Objects.requireNonNull(commitType, "commitType");
      return this;
    }

    /**
     * Builds a new {@link ImmutableCreateCommit ImmutableCreateCommit}.
     * @return An immutable instance of CreateCommit
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableCreateCommit build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCreateCommit(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARENT_COMMIT_ID) != 0) attributes.add("parentCommitId");
      if ((initBits & INIT_BIT_HEADERS) != 0) attributes.add("headers");
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      return "Cannot build CreateCommit, some of required attributes are not set " + attributes;
    }
  }
}
