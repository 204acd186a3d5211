package org.galrarel.services.authz;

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
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.versioned.NamedRef;

@ParametersAreNonnullByDefault
@Generated(from = "Check", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableCheck implements Check {
  private final Check.CheckType type;
  private final NamedRef ref;
  private final ContentKey key;
  private final String contentId;
  private final Content.Type contentType;
  private final IdentifiedContentKey identifiedKey;

  private ImmutableCheck(
      Check.CheckType type,
      NamedRef ref,
      ContentKey key,
      String contentId,
      Content.Type contentType,
      IdentifiedContentKey identifiedKey) {
    this.type = Objects.requireNonNull(type, "type");
    this.ref = ref;
    this.key = key;
    this.contentId = contentId;
    this.contentType = contentType;
    this.identifiedKey = identifiedKey;
  }

  private ImmutableCheck(
      ImmutableCheck original,
      Check.CheckType type,
      NamedRef ref,
      ContentKey key,
      String contentId,
      Content.Type contentType,
      IdentifiedContentKey identifiedKey) {
    this.type = type;
    this.ref = ref;
    this.key = key;
    this.contentId = contentId;
    this.contentType = contentType;
    this.identifiedKey = identifiedKey;
  }

  @Override
  public Check.CheckType type() {
    return type;
  }

  @Override
  public NamedRef ref() {
    return ref;
  }

  @Override
  public ContentKey key() {
    return key;
  }

  @Override
  public String contentId() {
    return contentId;
  }

  @Override
  public Content.Type contentType() {
    return contentType;
  }

  @Override
  public IdentifiedContentKey identifiedKey() {
    return identifiedKey;
  }

  public final ImmutableCheck withType(Check.CheckType value) {
    Check.CheckType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return new ImmutableCheck(
        this, newValue, this.ref, this.key, this.contentId, this.contentType, this.identifiedKey);
  }

  public final ImmutableCheck withRef(NamedRef value) {
    if (this.ref == value) return this;
    return new ImmutableCheck(
        this, this.type, value, this.key, this.contentId, this.contentType, this.identifiedKey);
  }

  public final ImmutableCheck withKey(ContentKey value) {
    if (this.key == value) return this;
    return new ImmutableCheck(
        this, this.type, this.ref, value, this.contentId, this.contentType, this.identifiedKey);
  }

  public final ImmutableCheck withContentId(String value) {
    if (Objects.equals(this.contentId, value)) return this;
    return new ImmutableCheck(
        this, this.type, this.ref, this.key, value, this.contentType, this.identifiedKey);
  }

  public final ImmutableCheck withContentType(@Nullable Content.Type value) {
    if (this.contentType == value) return this;
    return new ImmutableCheck(
        this, this.type, this.ref, this.key, this.contentId, value, this.identifiedKey);
  }

  public final ImmutableCheck withIdentifiedKey(IdentifiedContentKey value) {
    if (this.identifiedKey == value) return this;
    return new ImmutableCheck(
        this, this.type, this.ref, this.key, this.contentId, this.contentType, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCheck && equalTo(0, (ImmutableCheck) another);
  }

  private boolean equalTo(int synthetic, ImmutableCheck another) {
    return type.equals(another.type)
        && Objects.equals(ref, another.ref)
        && Objects.equals(key, another.key)
        && Objects.equals(contentId, another.contentId)
        && Objects.equals(contentType, another.contentType)
        && Objects.equals(identifiedKey, another.identifiedKey);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code ref}, {@code key}, {@code contentId},
   * {@code contentType}, {@code identifiedKey}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Objects.hashCode(ref);
    h += (h << 5) + Objects.hashCode(key);
    h += (h << 5) + Objects.hashCode(contentId);
    h += (h << 5) + Objects.hashCode(contentType);
    h += (h << 5) + Objects.hashCode(identifiedKey);
    return h;
  }

  /**
   * Prints the immutable value {@code Check} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Check")
        .omitNullValues()
        .add("type", type)
        .add("ref", ref)
        .add("key", key)
        .add("contentId", contentId)
        .add("contentType", contentType)
        .add("identifiedKey", identifiedKey)
        .toString();
  }

  /**
   * Construct a new immutable {@code Check} instance.
   *
   * @param type The value for the {@code type} attribute
   * @param ref The value for the {@code ref} attribute
   * @param key The value for the {@code key} attribute
   * @param contentId The value for the {@code contentId} attribute
   * @param contentType The value for the {@code contentType} attribute
   * @param identifiedKey The value for the {@code identifiedKey} attribute
   * @return An immutable Check instance
   */
  public static ImmutableCheck of(
      Check.CheckType type,
      NamedRef ref,
      ContentKey key,
      String contentId,
      Content.Type contentType,
      IdentifiedContentKey identifiedKey) {
    return new ImmutableCheck(type, ref, key, contentId, contentType, identifiedKey);
  }

  /**
   * Creates an immutable copy of a {@link Check} value. Uses accessors to get values to initialize
   * the new immutable instance. If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable Check instance
   */
  public static ImmutableCheck copyOf(Check instance) {
    if (instance instanceof ImmutableCheck) {
      return (ImmutableCheck) instance;
    }
    return ImmutableCheck.builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link ImmutableCheck ImmutableCheck}.
   *
   * <pre>
   * ImmutableCheck.builder()
   *    .type(org.galrarel.services.authz.Check.CheckType) // required {@link Check#type() type}
   *    .ref(org.galrarel.versioned.NamedRef) // nullable {@link Check#ref() ref}
   *    .key(org.galrarel.model.ContentKey) // nullable {@link Check#key() key}
   *    .contentId(String) // nullable {@link Check#contentId() contentId}
   *    .contentType(org.galrarel.model.Content.Type) // nullable {@link Check#contentType() contentType}
   *    .identifiedKey(org.galrarel.model.IdentifiedContentKey) // nullable {@link Check#identifiedKey() identifiedKey}
   *    .build();
   * </pre>
   *
   * @return A new ImmutableCheck builder
   */
  public static ImmutableCheck.Builder builder() {
    return new ImmutableCheck.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCheck ImmutableCheck}. Initialize attributes and then
   * invoke the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  @Generated(from = "Check", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private Check.CheckType type;
    private NamedRef ref;
    private ContentKey key;
    private String contentId;
    private Content.Type contentType;
    private IdentifiedContentKey identifiedKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Check} instance. Regular
     * attribute values will be replaced with those from the given instance. Absent optional values
     * will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Check instance) {
      Objects.requireNonNull(instance, "instance");
      type(instance.type());
      NamedRef refValue = instance.ref();
      if (refValue != null) {
        ref(refValue);
      }
      ContentKey keyValue = instance.key();
      if (keyValue != null) {
        key(keyValue);
      }
      String contentIdValue = instance.contentId();
      if (contentIdValue != null) {
        contentId(contentIdValue);
      }
      Content.Type contentTypeValue = instance.contentType();
      if (contentTypeValue != null) {
        contentType(contentTypeValue);
      }
      IdentifiedContentKey identifiedKeyValue = instance.identifiedKey();
      if (identifiedKeyValue != null) {
        identifiedKey(identifiedKeyValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Check#type() type} attribute.
     *
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder type(Check.CheckType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Check#ref() ref} attribute.
     *
     * @param ref The value for ref (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder ref(@Nullable NamedRef ref) {
      this.ref = ref;
      return this;
    }

    /**
     * Initializes the value for the {@link Check#key() key} attribute.
     *
     * @param key The value for key (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder key(@Nullable ContentKey key) {
      this.key = key;
      return this;
    }

    /**
     * Initializes the value for the {@link Check#contentId() contentId} attribute.
     *
     * @param contentId The value for contentId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder contentId(@Nullable String contentId) {
      this.contentId = contentId;
      return this;
    }

    /**
     * Initializes the value for the {@link Check#contentType() contentType} attribute.
     *
     * @param contentType The value for contentType (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder contentType(@Nullable Content.Type contentType) {
      this.contentType = contentType;
      return this;
    }

    /**
     * Initializes the value for the {@link Check#identifiedKey() identifiedKey} attribute.
     *
     * @param identifiedKey The value for identifiedKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder identifiedKey(@Nullable IdentifiedContentKey identifiedKey) {
      this.identifiedKey = identifiedKey;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCheck ImmutableCheck}.
     *
     * @return An immutable instance of Check
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCheck build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCheck(
          null,
          type,
          ref,
          key,
          contentId,
          contentType,
          identifiedKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build Check, some of required attributes are not set " + attributes;
    }
  }
}
