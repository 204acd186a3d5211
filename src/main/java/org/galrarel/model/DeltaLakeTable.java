/*
 * Immutable content for a Delta Lake table, written and read by Jackson through
 * ImmutableDeltaLakeTable and tagged DELTA_LAKE_TABLE by getType.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.List;
import javax.annotation.Nullable;
import org.immutables.value.Value;

/** A Delta Lake table: its metadata and checkpoint location histories. */
@Value.Immutable
@JsonSerialize(as = ImmutableDeltaLakeTable.class)
@JsonDeserialize(as = ImmutableDeltaLakeTable.class)
public abstract class DeltaLakeTable extends Content {
  public abstract List<String> getMetadataLocationHistory();

  public abstract List<String> getCheckpointLocationHistory();

  /**
   * The only optional value here; the built object and its JSON may leave it out, while both
   * history lists are required.
   */
  @Nullable
  public abstract String getLastCheckpoint();

  @Override
  public Type getType() {
    return Type.DELTA_LAKE_TABLE;
  }
}
