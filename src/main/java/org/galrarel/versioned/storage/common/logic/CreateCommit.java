/*
 * Describes a commit to be created as one immutable value: its parent, extra parents, headers,
 * message, commit type and three lists of key operations. Add, Remove and Unchanged each carry a
 * key, an int payload and an optional content id. Add also carries the new value, while Remove and
 * Unchanged carry the value the key must hold now. Callers build these through the static
 * factories and the Immutables-generated builder, whose add methods append one element per call in
 * call order.
 */
package org.galrarel.versioned.storage.common.logic;

import java.util.List;
import java.util.UUID;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import jakarta.annotation.Nullable;
import org.immutables.value.Value;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitHeaders;
import org.galrarel.versioned.storage.common.objtypes.CommitType;
import org.galrarel.versioned.storage.common.persist.ObjId;

/**
 * What a new commit does on top of {@code parentCommitId}: keys it adds (or updates: {@code expectedValue}
 * set), removes, or expects unchanged.
 */
@Value.Immutable
public interface CreateCommit {
  ObjId parentCommitId();

  List<ObjId> secondaryParents();

  CommitHeaders headers();

  String message();

  List<Add> adds();

  List<Unchanged> unchanged();

  List<Remove> removes();

  /**
   * When the builder never sets a commit type, the generated implementation falls back to NORMAL.
   */
  @Value.Default
  default CommitType commitType() {
    return CommitType.NORMAL;
  }

  static Builder newCommitBuilder() {
    return ImmutableCreateCommit.builder();
  }

  static Add commitAdd(
      StoreKey key, int payload, ObjId value, @Nullable ObjId expectedValue, @Nullable UUID contentId) {
    return ImmutableAdd.of(key, payload, value, expectedValue, contentId);
  }

  static Remove commitRemove(StoreKey key, int payload, ObjId expectedValue, @Nullable UUID contentId) {
    return ImmutableRemove.of(key, payload, expectedValue, contentId);
  }

  /**
   * The same positional order as Remove is used, mapped onto Unchanged's key, payload,
   * expectedValue and contentId parameters.
   */
  static Unchanged commitUnchanged(StoreKey key, int payload, ObjId expectedValue, @Nullable UUID contentId) {
    return ImmutableUnchanged.of(key, payload, expectedValue, contentId);
  }

  /** Builds {@link CreateCommit}s. */
  interface Builder {
    @CanIgnoreReturnValue
    Builder parentCommitId(ObjId parentCommitId);

    @CanIgnoreReturnValue
    Builder addSecondaryParents(ObjId element);

    @CanIgnoreReturnValue
    Builder headers(CommitHeaders headers);

    @CanIgnoreReturnValue
    Builder message(String message);

    @CanIgnoreReturnValue
    Builder addAdds(Add element);

    @CanIgnoreReturnValue
    Builder addUnchanged(Unchanged element);

    @CanIgnoreReturnValue
    Builder addRemoves(Remove element);

    @CanIgnoreReturnValue
    Builder commitType(CommitType commitType);

    CreateCommit build();
  }

  /** Puts {@code value} under {@code key}: a new key if {@code expectedValue} is null, else an update. */
  @Value.Immutable
  interface Add {
    /**
     * These parameter orders fix the positional signature of the generated ImmutableAdd.of that
     * commitAdd calls.
     */
    @Value.Parameter(order = 1)
    StoreKey key();

    @Value.Parameter(order = 2)
    int payload();

    @Value.Parameter(order = 3)
    ObjId value();

    @Value.Parameter(order = 4)
    @Nullable
    ObjId expectedValue();

    @Value.Parameter(order = 5)
    @Nullable
    UUID contentId();
  }

  /** Removes {@code key}, which must have {@code expectedValue}. */
  @Value.Immutable
  interface Remove {
    @Value.Parameter(order = 1)
    StoreKey key();

    @Value.Parameter(order = 2)
    int payload();

    @Value.Parameter(order = 3)
    ObjId expectedValue();

    @Value.Parameter(order = 4)
    @Nullable
    UUID contentId();
  }

  /** Expects {@code key} to have {@code expectedValue}, without changing it. */
  @Value.Immutable
  interface Unchanged {
    @Value.Parameter(order = 1)
    StoreKey key();

    @Value.Parameter(order = 2)
    int payload();

    @Value.Parameter(order = 3)
    ObjId expectedValue();

    @Value.Parameter(order = 4)
    @Nullable
    UUID contentId();
  }
}
