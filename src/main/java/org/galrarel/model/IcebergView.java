/*
 * Immutable content for an Iceberg view, written and read by Jackson through ImmutableIcebergView
 * and tagged ICEBERG_VIEW by getType.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import javax.annotation.Nullable;
import org.immutables.value.Value;

/** An Iceberg view: its metadata location, version, schema and SQL text. */
@Value.Immutable
@JsonSerialize(as = ImmutableIcebergView.class)
@JsonDeserialize(as = ImmutableIcebergView.class)
public abstract class IcebergView extends Content {
  public abstract String getMetadataLocation();

  public abstract long getVersionId();

  public abstract int getSchemaId();

  public abstract String getSqlText();

  /**
   * Optional, unlike the other four values, so a view's JSON may leave it out.
   */
  @Nullable
  public abstract String getDialect();

  @Override
  public Type getType() {
    return Type.ICEBERG_VIEW;
  }
}
