package org.galrarel.versioned.persist.tx;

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
import org.galrarel.versioned.Hash;

/**
 * Immutable implementation of {@link RefLogHead}.
 *
 * <p>Use the builder to create immutable instances: {@code ImmutableRefLogHead.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "RefLogHead", generator = "Immutables")
@Immutable
final class ImmutableRefLogHead implements RefLogHead {
    private final Hash refLogHead;
    private final ImmutableList<Hash> refLogParentsInclHead;

    private ImmutableRefLogHead(Hash refLogHead, ImmutableList<Hash> refLogParentsInclHead) {
        this.refLogHead = refLogHead;
        this.refLogParentsInclHead = refLogParentsInclHead;
    }

    @Override
    public Hash getRefLogHead() {
        return refLogHead;
    }

    @Override
    public ImmutableList<Hash> getRefLogParentsInclHead() {
        return refLogParentsInclHead;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link RefLogHead#getRefLogHead() refLogHead} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for refLogHead
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableRefLogHead withRefLogHead(Hash value) {
        if (this.refLogHead == value) return this;
        Hash newValue = Objects.requireNonNull(value, "refLogHead");
        return new ImmutableRefLogHead(newValue, this.refLogParentsInclHead);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableRefLogHead withRefLogParentsInclHead(Hash... elements) {
        ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
        return new ImmutableRefLogHead(this.refLogHead, newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param elements An iterable of refLogParentsInclHead elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableRefLogHead withRefLogParentsInclHead(Iterable<? extends Hash> elements) {
        if (this.refLogParentsInclHead == elements) return this;
        ImmutableList<Hash> newValue = ImmutableList.copyOf(elements);
        return new ImmutableRefLogHead(this.refLogHead, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableRefLogHead} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableRefLogHead
            && equalTo(0, (ImmutableRefLogHead) another);
    }

    private boolean equalTo(int synthetic, ImmutableRefLogHead another) {
        return refLogHead.equals(another.refLogHead)
            && refLogParentsInclHead.equals(another.refLogParentsInclHead);
    }

    /**
     * Computes a hash code from attributes: {@code refLogHead}, {@code refLogParentsInclHead}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + refLogHead.hashCode();
        h += (h << 5) + refLogParentsInclHead.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code RefLogHead} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("RefLogHead")
            .omitNullValues()
            .add("refLogHead", refLogHead)
            .add("refLogParentsInclHead", refLogParentsInclHead)
            .toString();
    }

    /**
     * Creates an immutable copy of a {@link RefLogHead} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable RefLogHead instance
     */
    public static ImmutableRefLogHead copyOf(RefLogHead instance) {
        if (instance instanceof ImmutableRefLogHead) {
            return (ImmutableRefLogHead) instance;
        }
        return ImmutableRefLogHead.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableRefLogHead ImmutableRefLogHead}.
     * <pre>
     * ImmutableRefLogHead.builder()
     *    .refLogHead(org.galrarel.versioned.Hash) // required {@link RefLogHead#getRefLogHead() refLogHead}
     *    .addRefLogParentsInclHead|addAllRefLogParentsInclHead(org.galrarel.versioned.Hash) // {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead} elements
     *    .build();
     * </pre>
     * @return A new ImmutableRefLogHead builder
     */
    public static ImmutableRefLogHead.Builder builder() {
        return new ImmutableRefLogHead.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableRefLogHead ImmutableRefLogHead}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "RefLogHead", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_REF_LOG_HEAD = 0x1L;
        private long initBits = 0x1L;

        private @Nullable Hash refLogHead;
        private ImmutableList.Builder<Hash> refLogParentsInclHead = ImmutableList.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code org.galrarel.versioned.persist.tx.RefLogHead} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(RefLogHead instance) {
            Objects.requireNonNull(instance, "instance");
            refLogHead(instance.getRefLogHead());
            addAllRefLogParentsInclHead(instance.getRefLogParentsInclHead());
            return this;
        }

        /**
         * Initializes the value for the {@link RefLogHead#getRefLogHead() refLogHead} attribute.
         * @param refLogHead The value for refLogHead 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder refLogHead(Hash refLogHead) {
            this.refLogHead = Objects.requireNonNull(refLogHead, "refLogHead");
            initBits &= ~INIT_BIT_REF_LOG_HEAD;
            return this;
        }

        /**
         * Adds one element to {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead} list.
         * @param element A refLogParentsInclHead element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addRefLogParentsInclHead(Hash element) {
            this.refLogParentsInclHead.add(element);
            return this;
        }

        /**
         * Adds elements to {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead} list.
         * @param elements An array of refLogParentsInclHead elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addRefLogParentsInclHead(Hash... elements) {
            this.refLogParentsInclHead.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead} list.
         * @param elements An iterable of refLogParentsInclHead elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder refLogParentsInclHead(Iterable<? extends Hash> elements) {
            this.refLogParentsInclHead = ImmutableList.builder();
            return addAllRefLogParentsInclHead(elements);
        }

        /**
         * Adds elements to {@link RefLogHead#getRefLogParentsInclHead() refLogParentsInclHead} list.
         * @param elements An iterable of refLogParentsInclHead elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllRefLogParentsInclHead(Iterable<? extends Hash> elements) {
            this.refLogParentsInclHead.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link ImmutableRefLogHead ImmutableRefLogHead}.
         * @return An immutable instance of RefLogHead
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableRefLogHead build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableRefLogHead(refLogHead, refLogParentsInclHead.build());
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_REF_LOG_HEAD) != 0) attributes.add("refLogHead");
            return "Cannot build RefLogHead, some of required attributes are not set " + attributes;
        }
    }
}
