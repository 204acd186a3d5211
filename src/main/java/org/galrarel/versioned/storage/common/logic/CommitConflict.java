package org.galrarel.versioned.storage.common.logic;

import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;

/** A conflict of a commit's operation on {@code key} with the {@code existing} state of the parent commit. */
@Value.Immutable
public interface CommitConflict {
  /**
   * The parameter order matches the argument order of commitConflict.
   */
  @Value.Parameter(order = 1)
  StoreKey key();

  @Value.Parameter(order = 2)
  ConflictType conflictType();

  /**
   * Non-null in the conflicts built by CommitLogicImpl.
   */
  @Value.Parameter(order = 3)
  @Nullable
  CommitOp op();

  /**
   * null for KEY_DOES_NOT_EXIST: the key is absent or its last action does not make it exist.
   */
  @Value.Parameter(order = 4)
  @Nullable
  CommitOp existing();

  static CommitConflict commitConflict(
      StoreKey key, ConflictType conflictType, @Nullable CommitOp op, @Nullable CommitOp existing) {
    // Generated factory; the arguments follow the parameter order above.
    return ImmutableCommitConflict.of(key, conflictType, op, existing);
  }

  /** Kinds of conflicts. */
  enum ConflictType {
    /** The key is expected to exist, but does not. */
    KEY_DOES_NOT_EXIST,
    /** The key is expected not to exist, but does. */
    KEY_EXISTS,
    /** The existing payload (content kind) differs. */
    PAYLOAD_DIFFERS,
    /** The existing content id differs. */
    CONTENT_ID_DIFFERS,
    /** The existing value differs from the expected one. */
    VALUE_DIFFERS
  }
}
