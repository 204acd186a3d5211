package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import org.immutables.value.Value;

/** An Iceberg table: its metadata location and current snapshot, schema, spec and sort order. */
@Value.Immutable
@JsonSerialize(as = ImmutableIcebergTable.class)
@JsonDeserialize(as = ImmutableIcebergTable.class)
public abstract class IcebergTable extends Content {
  public abstract String getMetadataLocation();

  /**
   * Every attribute here is mandatory; building without one of them fails at build().
   */
  public abstract long getSnapshotId();

  public abstract int getSchemaId();

  public abstract int getSpecId();

  public abstract int getSortOrderId();

  /**
   * This is not abstract, so it is not an attribute: the type is fixed by the subclass and never
   * set.
   */
  @Override
  public Type getType() {
    return Type.ICEBERG_TABLE;
  }
}
