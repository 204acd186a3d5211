package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.annotation.Nullable;

/** A content object (table, view, namespace), serialized to JSON with a "type" property. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
  // These names are the "type" values in JSON. Renaming one stops JSON written under the old name
  // from being read.
  @JsonSubTypes.Type(value = ImmutableIcebergTable.class, name = "ICEBERG_TABLE"),
  @JsonSubTypes.Type(value = ImmutableIcebergView.class, name = "ICEBERG_VIEW"),
  @JsonSubTypes.Type(value = ImmutableDeltaLakeTable.class, name = "DELTA_LAKE_TABLE"),
  @JsonSubTypes.Type(value = ImmutableNamespace.class, name = "NAMESPACE")
})
public abstract class Content {
  /** Content kinds; {@link #payload()} is the number the store keeps with a serialized value. */
  public enum Type {
    ICEBERG_TABLE,
    DELTA_LAKE_TABLE,
    ICEBERG_VIEW,
    NAMESPACE;

    /**
     * The payload is ordinal plus 1, so 0 is never valid and NAMESPACE is 4. Reordering or
     * inserting constants changes the stored numbers.
     */
    public int payload() {
      return ordinal() + 1;
    }

    public static Type forPayload(int payload) {
      Type[] types = values();
      // Rejects values outside 1 to the constant count. With four constants, 0 and 5 both throw.
      if (payload < 1 || payload > types.length) {
        throw new IllegalArgumentException("Unknown content payload " + payload);
      }
      return types[payload - 1];
    }
  }

  @Nullable
  public abstract String getId();

  @JsonIgnore
  public abstract Type getType();
}
