package org.galrarel.versioned;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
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

@Generated(
  from = "RefLogDetails",
  generator = "Immutables"
)
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableRefLogDetails implements RefLogDetails {
  private final Hash refLogId;
  private final String refName;
  private final String refType;
  private final Hash commitHash;
  private final Hash parentRefLogId;
  private final long operationTime;
  private final String operation;
  private final ImmutableList<Hash> sourceHashes;

  private ImmutableRefLogDetails(
      Hash refLogId,
      String refName,
      String refType,
      Hash commitHash,
      Hash parentRefLogId,
      long operationTime,
      String operation,
      ImmutableList<Hash> sourceHashes) {
    this.refLogId = refLogId;
    this.refName = refName;
    this.refType = refType;
    this.commitHash = commitHash;
    this.parentRefLogId = parentRefLogId;
    this.operationTime = operationTime;
    this.operation = operation;
    this.sourceHashes = sourceHashes;
  }

  /**
   * @return The value of the {@code refLogId} attribute
   */
  @Override
  public Hash getRefLogId() {
    return refLogId;
  }

  /**
   * @return The value of the {@code refName} attribute
   */
  @Override
  public String getRefName() {
    return refName;
  }

  /**
   * @return The value of the {@code refType} attribute
   */
  @Override
  public String getRefType() {
    return refType;
  }

  /**
   * @return The value of the {@code commitHash} attribute
   */
  @Override
  public Hash getCommitHash() {
    return commitHash;
  }

  /**
   * @return The value of the {@code parentRefLogId} attribute
   */
  @Override
  public Hash getParentRefLogId() {
    return parentRefLogId;
  }

  /**
   * @return The value of the {@code operationTime} attribute
   */
  @Override
  public long getOperationTime() {
    return operationTime;
  }

  /**
   * @return The value of the {@code operation} attribute
   */
  @Override
  public String getOperation() {
    return operation;
  }

  /**
   * @return The value of the {@code sourceHashes} attribute
   */
  @Override
  public ImmutableList<Hash> getSourceHashes() {
    return sourceHashes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getRefLogId() refLogId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for refLogId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withRefLogId(Hash value) {
    if (this.refLogId == value) return this;
    Hash newValue = Objects.requireNonNull(value, "refLogId");
    return new ImmutableRefLogDetails(
        newValue,
        this.refName,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getRefName() refName} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for refName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withRefName(String value) {
    String newValue = Objects.requireNonNull(value, "refName");
    if (this.refName.equals(newValue)) return this;
    return new ImmutableRefLogDetails(
        this.refLogId,
        newValue,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getRefType() refType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for refType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withRefType(String value) {
    String newValue = Objects.requireNonNull(value, "refType");
    if (this.refType.equals(newValue)) return this;
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        newValue,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getCommitHash() commitHash} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for commitHash
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withCommitHash(Hash value) {
    if (this.commitHash == value) return this;
    Hash newValue = Objects.requireNonNull(value, "commitHash");
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        newValue,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getParentRefLogId() parentRefLogId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parentRefLogId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withParentRefLogId(Hash value) {
    if (this.parentRefLogId == value) return this;
    Hash newValue = Objects.requireNonNull(value, "parentRefLogId");
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        this.commitHash,
        newValue,
        this.operationTime,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getOperationTime() operationTime} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for operationTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withOperationTime(long value) {
    if (this.operationTime == value) return this;
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        value,
        this.operation,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RefLogDetails#getOperation() operation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefLogDetails withOperation(String value) {
    String newValue = Objects.requireNonNull(value, "operation");
    if (this.operation.equals(newValue)) return this;
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        newValue,
        this.sourceHashes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RefLogDetails#getSourceHashes() sourceHashes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRefLogDetails withSourceHashes(Hash... elements) {
    ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RefLogDetails#getSourceHashes() sourceHashes}.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of sourceHashes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRefLogDetails withSourceHashes(Iterable<? extends Hash> elements) {
    if (this.sourceHashes == elements) return this;
    ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
    return new ImmutableRefLogDetails(
        this.refLogId,
        this.refName,
        this.refType,
        this.commitHash,
        this.parentRefLogId,
        this.operationTime,
        this.operation,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRefLogDetails} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRefLogDetails
        && equalTo(0, (ImmutableRefLogDetails) another);
  }

  private boolean equalTo(int synthetic, ImmutableRefLogDetails another) {
    return refLogId.equals(another.refLogId)
        && refName.equals(another.refName)
        && refType.equals(another.refType)
        && commitHash.equals(another.commitHash)
        && parentRefLogId.equals(another.parentRefLogId)
        && operationTime == another.operationTime
        && operation.equals(another.operation)
        && sourceHashes.equals(another.sourceHashes);
  }

  /**
   * Computes a hash code from attributes: {@code refLogId}, {@code refName}, {@code refType}, {@code commitHash}, {@code parentRefLogId}, {@code operationTime}, {@code operation}, {@code sourceHashes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + refLogId.hashCode();
    h += (h << 5) + refName.hashCode();
    h += (h << 5) + refType.hashCode();
    h += (h << 5) + commitHash.hashCode();
    h += (h << 5) + parentRefLogId.hashCode();
    h += (h << 5) + Longs.hashCode(operationTime);
    h += (h << 5) + operation.hashCode();
    h += (h << 5) + sourceHashes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RefLogDetails} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RefLogDetails")
        .omitNullValues()
        .add("refLogId", refLogId)
        .add("refName", refName)
        .add("refType", refType)
        .add("commitHash", commitHash)
        .add("parentRefLogId", parentRefLogId)
        .add("operationTime", operationTime)
        .add("operation", operation)
        .add("sourceHashes", sourceHashes)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link RefLogDetails} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RefLogDetails instance
   */
  public static ImmutableRefLogDetails copyOf(RefLogDetails instance) {
    if (instance instanceof ImmutableRefLogDetails) {
      return (ImmutableRefLogDetails) instance;
    }
    return ImmutableRefLogDetails.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRefLogDetails ImmutableRefLogDetails}.
   * <pre>
   * ImmutableRefLogDetails.builder()
   *    .refLogId(org.galrarel.versioned.Hash) // required {@link RefLogDetails#getRefLogId() refLogId}
   *    .refName(String) // required {@link RefLogDetails#getRefName() refName}
   *    .refType(String) // required {@link RefLogDetails#getRefType() refType}
   *    .commitHash(org.galrarel.versioned.Hash) // required {@link RefLogDetails#getCommitHash() commitHash}
   *    .parentRefLogId(org.galrarel.versioned.Hash) // required {@link RefLogDetails#getParentRefLogId() parentRefLogId}
   *    .operationTime(long) // required {@link RefLogDetails#getOperationTime() operationTime}
   *    .operation(String) // required {@link RefLogDetails#getOperation() operation}
   *    .addSourceHashes|addAllSourceHashes(org.galrarel.versioned.Hash) // {@link RefLogDetails#getSourceHashes() sourceHashes} elements
   *    .build();
   * </pre>
   * @return A new ImmutableRefLogDetails builder
   */
  public static ImmutableRefLogDetails.Builder builder() {
    return new ImmutableRefLogDetails.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRefLogDetails ImmutableRefLogDetails}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em></p>
   */
  @Generated(
    from = "RefLogDetails",
    generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_REF_LOG_ID = 0x1L;
    private static final long INIT_BIT_REF_NAME = 0x2L;
    private static final long INIT_BIT_REF_TYPE = 0x4L;
    private static final long INIT_BIT_COMMIT_HASH = 0x8L;
    private static final long INIT_BIT_PARENT_REF_LOG_ID = 0x10L;
    private static final long INIT_BIT_OPERATION_TIME = 0x20L;
    private static final long INIT_BIT_OPERATION = 0x40L;
    private long initBits = 0x7fL;

    private @Nullable Hash refLogId;
    private @Nullable String refName;
    private @Nullable String refType;
    private @Nullable Hash commitHash;
    private @Nullable Hash parentRefLogId;
    private long operationTime;
    private @Nullable String operation;
    private ImmutableList.Builder<Hash> sourceHashes = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RefLogDetails} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RefLogDetails instance) {
      Objects.requireNonNull(instance, "instance");
      refLogId(instance.getRefLogId());
      refName(instance.getRefName());
      refType(instance.getRefType());
      commitHash(instance.getCommitHash());
      parentRefLogId(instance.getParentRefLogId());
      operationTime(instance.getOperationTime());
      operation(instance.getOperation());
      addAllSourceHashes(instance.getSourceHashes());
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getRefLogId() refLogId} attribute.
     * @param refLogId The value for refLogId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder refLogId(Hash refLogId) {
      this.refLogId = Objects.requireNonNull(refLogId, "refLogId");
      initBits &= ~INIT_BIT_REF_LOG_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getRefName() refName} attribute.
     * @param refName The value for refName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder refName(String refName) {
      this.refName = Objects.requireNonNull(refName, "refName");
      initBits &= ~INIT_BIT_REF_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getRefType() refType} attribute.
     * @param refType The value for refType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder refType(String refType) {
      this.refType = Objects.requireNonNull(refType, "refType");
      initBits &= ~INIT_BIT_REF_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getCommitHash() commitHash} attribute.
     * @param commitHash The value for commitHash 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder commitHash(Hash commitHash) {
      this.commitHash = Objects.requireNonNull(commitHash, "commitHash");
      initBits &= ~INIT_BIT_COMMIT_HASH;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getParentRefLogId() parentRefLogId} attribute.
     * @param parentRefLogId The value for parentRefLogId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parentRefLogId(Hash parentRefLogId) {
      this.parentRefLogId = Objects.requireNonNull(parentRefLogId, "parentRefLogId");
      initBits &= ~INIT_BIT_PARENT_REF_LOG_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getOperationTime() operationTime} attribute.
     * @param operationTime The value for operationTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder operationTime(long operationTime) {
      this.operationTime = operationTime;
      initBits &= ~INIT_BIT_OPERATION_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link RefLogDetails#getOperation() operation} attribute.
     * @param operation The value for operation 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder operation(String operation) {
      this.operation = Objects.requireNonNull(operation, "operation");
      initBits &= ~INIT_BIT_OPERATION;
      return this;
    }

    /**
     * Adds one element to {@link RefLogDetails#getSourceHashes() sourceHashes} list.
     * @param element A sourceHashes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSourceHashes(Hash element) {
      this.sourceHashes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link RefLogDetails#getSourceHashes() sourceHashes} list.
     * @param elements An array of sourceHashes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSourceHashes(Hash... elements) {
      this.sourceHashes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RefLogDetails#getSourceHashes() sourceHashes} list.
     * @param elements An iterable of sourceHashes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder sourceHashes(Iterable<? extends Hash> elements) {
      this.sourceHashes = ImmutableList.builder();
      return addAllSourceHashes(elements);
    }

    /**
     * Adds elements to {@link RefLogDetails#getSourceHashes() sourceHashes} list.
     * @param elements An iterable of sourceHashes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllSourceHashes(Iterable<? extends Hash> elements) {
      this.sourceHashes.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableRefLogDetails ImmutableRefLogDetails}.
     * @return An immutable instance of RefLogDetails
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRefLogDetails build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRefLogDetails(
          refLogId,
          refName,
          refType,
          commitHash,
          parentRefLogId,
          operationTime,
          operation,
          sourceHashes.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_REF_LOG_ID) != 0) attributes.add("refLogId");
      if ((initBits & INIT_BIT_REF_NAME) != 0) attributes.add("refName");
      if ((initBits & INIT_BIT_REF_TYPE) != 0) attributes.add("refType");
      if ((initBits & INIT_BIT_COMMIT_HASH) != 0) attributes.add("commitHash");
      if ((initBits & INIT_BIT_PARENT_REF_LOG_ID) != 0) attributes.add("parentRefLogId");
      if ((initBits & INIT_BIT_OPERATION_TIME) != 0) attributes.add("operationTime");
      if ((initBits & INIT_BIT_OPERATION) != 0) attributes.add("operation");
      return "Cannot build RefLogDetails, some of required attributes are not set " + attributes;
    }
  }
}
