package org.galrarel.versioned.storage.common.logic;

import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.indexes.StoreIndex;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.persist.ObjId;

/** The full key index of the commit {@code pointer} ({@code EMPTY_OBJ_ID}: the empty index). */
@Value.Immutable
public interface SuppliedCommitIndex {
  @Value.Parameter(order = 1)
  ObjId pointer();

  @Value.Parameter(order = 2)
  StoreIndex<CommitOp> index();

  static SuppliedCommitIndex suppliedCommitIndex(ObjId pointer, StoreIndex<CommitOp> index) {
    return ImmutableSuppliedCommitIndex.of(pointer, index);
  }
}
