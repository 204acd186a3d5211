package org.galrarel.versioned.storage.common.logic;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "RepositoryDescription", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableRepositoryDescription implements RepositoryDescription {
  private final Instant repositoryCreatedTime;
  private final Instant oldestPossibleCommitTime;
  private final Map<String, String> properties;
  private final String defaultBranchName;

  private ImmutableRepositoryDescription(
      Instant repositoryCreatedTime,
      Instant oldestPossibleCommitTime,
      Map<String, String> properties,
      String defaultBranchName) {
    this.repositoryCreatedTime = repositoryCreatedTime;
    this.oldestPossibleCommitTime = oldestPossibleCommitTime;
    this.properties = properties;
    this.defaultBranchName = defaultBranchName;
  }

  /**
   * @return The value of the {@code repositoryCreatedTime} attribute
   */
  @JsonProperty("repositoryCreatedTime")
  @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
  @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
  @Override
  public Instant repositoryCreatedTime() {
    return repositoryCreatedTime;
  }

  /**
   * @return The value of the {@code oldestPossibleCommitTime} attribute
   */
  @JsonProperty("oldestPossibleCommitTime")
  @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
  @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
  @Override
  public Instant oldestPossibleCommitTime() {
    return oldestPossibleCommitTime;
  }

  /**
   * @return The value of the {@code properties} attribute
   */
  @JsonProperty("properties")
  @Override
  public Map<String, String> properties() {
    return properties;
  }

  /**
   * @return The value of the {@code defaultBranchName} attribute
   */
  @JsonProperty("defaultBranchName")
  @Override
  public String defaultBranchName() {
    return defaultBranchName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepositoryDescription#repositoryCreatedTime() repositoryCreatedTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for repositoryCreatedTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRepositoryDescription withRepositoryCreatedTime(Instant value) {
    if (this.repositoryCreatedTime == value) return this;
    Instant newValue = Objects.requireNonNull(value, "repositoryCreatedTime");
    return new ImmutableRepositoryDescription(newValue, this.oldestPossibleCommitTime, this.properties, this.defaultBranchName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepositoryDescription#oldestPossibleCommitTime() oldestPossibleCommitTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for oldestPossibleCommitTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRepositoryDescription withOldestPossibleCommitTime(Instant value) {
    if (this.oldestPossibleCommitTime == value) return this;
    Instant newValue = Objects.requireNonNull(value, "oldestPossibleCommitTime");
    return new ImmutableRepositoryDescription(this.repositoryCreatedTime, newValue, this.properties, this.defaultBranchName);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RepositoryDescription#properties() properties}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the properties map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRepositoryDescription withProperties(Map<String, ? extends String> entries) {
    if (this.properties == entries) return this;
    Map<String, String> newValue = createUnmodifiableMap(true, false, entries);
    return new ImmutableRepositoryDescription(this.repositoryCreatedTime, this.oldestPossibleCommitTime, newValue, this.defaultBranchName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepositoryDescription#defaultBranchName() defaultBranchName} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for defaultBranchName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRepositoryDescription withDefaultBranchName(String value) {
    String newValue = Objects.requireNonNull(value, "defaultBranchName");
    if (this.defaultBranchName.equals(newValue)) return this;
    return new ImmutableRepositoryDescription(this.repositoryCreatedTime, this.oldestPossibleCommitTime, this.properties, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRepositoryDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRepositoryDescription
        && equalTo(0, (ImmutableRepositoryDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableRepositoryDescription another) {
    return repositoryCreatedTime.equals(another.repositoryCreatedTime)
        && oldestPossibleCommitTime.equals(another.oldestPossibleCommitTime)
        && properties.equals(another.properties)
        && defaultBranchName.equals(another.defaultBranchName);
  }

  /**
   * Computes a hash code from attributes: {@code repositoryCreatedTime}, {@code oldestPossibleCommitTime}, {@code properties}, {@code defaultBranchName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + repositoryCreatedTime.hashCode();
    h += (h << 5) + oldestPossibleCommitTime.hashCode();
    h += (h << 5) + properties.hashCode();
    h += (h << 5) + defaultBranchName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RepositoryDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RepositoryDescription{"
        + "repositoryCreatedTime=" + repositoryCreatedTime
        + ", oldestPossibleCommitTime=" + oldestPossibleCommitTime
        + ", properties=" + properties
        + ", defaultBranchName=" + defaultBranchName
        + "}";
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RepositoryDescription", generator = "Immutables")
  static final class Json implements RepositoryDescription {
    @Nullable Instant repositoryCreatedTime;
    @Nullable Instant oldestPossibleCommitTime;
    @Nullable Map<String, String> properties = Collections.emptyMap();
    @Nullable String defaultBranchName;
    @JsonProperty("repositoryCreatedTime")
    @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
    @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
    public void setRepositoryCreatedTime(Instant repositoryCreatedTime) {
      this.repositoryCreatedTime = repositoryCreatedTime;
    }
    @JsonProperty("oldestPossibleCommitTime")
    @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
    @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
    public void setOldestPossibleCommitTime(Instant oldestPossibleCommitTime) {
      this.oldestPossibleCommitTime = oldestPossibleCommitTime;
    }
    @JsonProperty("properties")
    public void setProperties(Map<String, String> properties) {
      this.properties = properties;
    }
    @JsonProperty("defaultBranchName")
    public void setDefaultBranchName(String defaultBranchName) {
      this.defaultBranchName = defaultBranchName;
    }
    @Override
    public Instant repositoryCreatedTime() { throw new UnsupportedOperationException(); }
    @Override
    public Instant oldestPossibleCommitTime() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> properties() { throw new UnsupportedOperationException(); }
    @Override
    public String defaultBranchName() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRepositoryDescription fromJson(Json json) {
    ImmutableRepositoryDescription.Builder builder = ImmutableRepositoryDescription.builder();
    if (json.repositoryCreatedTime != null) {
      builder.repositoryCreatedTime(json.repositoryCreatedTime);
    }
    if (json.oldestPossibleCommitTime != null) {
      builder.oldestPossibleCommitTime(json.oldestPossibleCommitTime);
    }
    if (json.properties != null) {
      builder.putAllProperties(json.properties);
    }
    if (json.defaultBranchName != null) {
      builder.defaultBranchName(json.defaultBranchName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link RepositoryDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RepositoryDescription instance
   */
  public static ImmutableRepositoryDescription copyOf(RepositoryDescription instance) {
    if (instance instanceof ImmutableRepositoryDescription) {
      return (ImmutableRepositoryDescription) instance;
    }
    return ImmutableRepositoryDescription.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRepositoryDescription ImmutableRepositoryDescription}.
   * <pre>
   * ImmutableRepositoryDescription.builder()
   *    .repositoryCreatedTime(java.time.Instant) // required {@link RepositoryDescription#repositoryCreatedTime() repositoryCreatedTime}
   *    .oldestPossibleCommitTime(java.time.Instant) // required {@link RepositoryDescription#oldestPossibleCommitTime() oldestPossibleCommitTime}
   *    .putProperties|putAllProperties(String =&gt; String) // {@link RepositoryDescription#properties() properties} mappings
   *    .defaultBranchName(String) // required {@link RepositoryDescription#defaultBranchName() defaultBranchName}
   *    .build();
   * </pre>
   * @return A new ImmutableRepositoryDescription builder
   */
  public static ImmutableRepositoryDescription.Builder builder() {
    return new ImmutableRepositoryDescription.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRepositoryDescription ImmutableRepositoryDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RepositoryDescription", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements RepositoryDescription.Builder {
    private static final long INIT_BIT_REPOSITORY_CREATED_TIME = 0x1L;
    private static final long INIT_BIT_OLDEST_POSSIBLE_COMMIT_TIME = 0x2L;
    private static final long INIT_BIT_DEFAULT_BRANCH_NAME = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Instant repositoryCreatedTime;
    private @Nullable Instant oldestPossibleCommitTime;
    private Map<String, String> properties = new LinkedHashMap<String, String>();
    private @Nullable String defaultBranchName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RepositoryDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder from(RepositoryDescription instance) {
      Objects.requireNonNull(instance, "instance");
      repositoryCreatedTime(instance.repositoryCreatedTime());
      oldestPossibleCommitTime(instance.oldestPossibleCommitTime());
      putAllProperties(instance.properties());
      defaultBranchName(instance.defaultBranchName());
      return this;
    }

    /**
     * Initializes the value for the {@link RepositoryDescription#repositoryCreatedTime() repositoryCreatedTime} attribute.
     * @param repositoryCreatedTime The value for repositoryCreatedTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("repositoryCreatedTime")
    @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
    @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder repositoryCreatedTime(Instant repositoryCreatedTime) {
      this.repositoryCreatedTime = Objects.requireNonNull(repositoryCreatedTime, "repositoryCreatedTime");
      initBits &= ~INIT_BIT_REPOSITORY_CREATED_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link RepositoryDescription#oldestPossibleCommitTime() oldestPossibleCommitTime} attribute.
     * @param oldestPossibleCommitTime The value for oldestPossibleCommitTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("oldestPossibleCommitTime")
    @JsonSerialize(using = RepositoryDescription.InstantSerializer.class)
    @JsonDeserialize(using = RepositoryDescription.InstantDeserializer.class)
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder oldestPossibleCommitTime(Instant oldestPossibleCommitTime) {
      this.oldestPossibleCommitTime = Objects.requireNonNull(oldestPossibleCommitTime, "oldestPossibleCommitTime");
      initBits &= ~INIT_BIT_OLDEST_POSSIBLE_COMMIT_TIME;
      return this;
    }

    /**
     * Put one entry to the {@link RepositoryDescription#properties() properties} map.
     * @param key The key in the properties map
     * @param value The associated value in the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder putProperties(String key, String value) {
      this.properties.put(
          Objects.requireNonNull(key, "properties key"),
          value == null ? Objects.requireNonNull(value, "properties value for key: " + key) : value);
      return this;
    }

    /**
     * Put one entry to the {@link RepositoryDescription#properties() properties} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder putProperties(Map.Entry<String, ? extends String> entry) {
      String k = entry.getKey();
      String v = entry.getValue();
      this.properties.put(
          Objects.requireNonNull(k, "properties key"),
          v == null ? Objects.requireNonNull(v, "properties value for key: " + k) : v);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link RepositoryDescription#properties() properties} map. Nulls are not permitted
     * @param entries The entries that will be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("properties")
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder properties(Map<String, ? extends String> entries) {
      this.properties.clear();
      return putAllProperties(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link RepositoryDescription#properties() properties} map. Nulls are not permitted
     * @param entries The entries that will be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder putAllProperties(Map<String, ? extends String> entries) {
      for (Map.Entry<String, ? extends String> e : entries.entrySet()) {
        String k = e.getKey();
        String v = e.getValue();
        this.properties.put(
            Objects.requireNonNull(k, "properties key"),
            v == null ? Objects.requireNonNull(v, "properties value for key: " + k) : v);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RepositoryDescription#defaultBranchName() defaultBranchName} attribute.
     * @param defaultBranchName The value for defaultBranchName 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("defaultBranchName")
    @CanIgnoreReturnValue 
    public final ImmutableRepositoryDescription.Builder defaultBranchName(String defaultBranchName) {
      this.defaultBranchName = Objects.requireNonNull(defaultBranchName, "defaultBranchName");
      initBits &= ~INIT_BIT_DEFAULT_BRANCH_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRepositoryDescription ImmutableRepositoryDescription}.
     * @return An immutable instance of RepositoryDescription
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableRepositoryDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRepositoryDescription(repositoryCreatedTime, oldestPossibleCommitTime, createUnmodifiableMap(false, false, properties), defaultBranchName);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_REPOSITORY_CREATED_TIME) != 0) attributes.add("repositoryCreatedTime");
      if ((initBits & INIT_BIT_OLDEST_POSSIBLE_COMMIT_TIME) != 0) attributes.add("oldestPossibleCommitTime");
      if ((initBits & INIT_BIT_DEFAULT_BRANCH_NAME) != 0) attributes.add("defaultBranchName");
      return "Cannot build RepositoryDescription, some of required attributes are not set " + attributes;
    }
  }

  private static <K, V> Map<K, V> createUnmodifiableMap(boolean checkNulls, boolean skipNulls, Map<? extends K, ? extends V> map) {
    switch (map.size()) {
    case 0: return Collections.emptyMap();
    case 1: {
      Map.Entry<? extends K, ? extends V> e = map.entrySet().iterator().next();
      K k = e.getKey();
      V v = e.getValue();
      if (checkNulls) {
        Objects.requireNonNull(k, "key");
        if (v == null) Objects.requireNonNull(v, "value for key: " + k);
      }
      if (skipNulls) {
        if (k == null || v == null) return Collections.emptyMap();
      }
      return Collections.singletonMap(k, v);
    }
    default: {
      Map<K, V> linkedMap = new LinkedHashMap<>(map.size());
      if (skipNulls || checkNulls) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
          K k = e.getKey();
          V v = e.getValue();
          if (skipNulls) {
            if (k == null || v == null) continue;
          } else if (checkNulls) {
            Objects.requireNonNull(k, "key");
            if (v == null) Objects.requireNonNull(v, "value for key: " + k);
          }
          linkedMap.put(k, v);
        }
      } else {
        linkedMap.putAll(map);
      }
      return Collections.unmodifiableMap(linkedMap);
    }
    }
  }
}
