package org.galrarel.versioned;

import jakarta.annotation.Nullable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.immutables.value.Value;

/** Named references, commits and contents of a repository, in terms of the model. */
public interface VersionStore {

  /** Limits a key listing; unset members do not restrict. */
  @Value.Immutable
  interface KeyRestrictions {
    /**
     * Shared instance with no member set; pass it to list every key.
     */
    KeyRestrictions NO_KEY_RESTRICTIONS = builder().build();

    /** Minimum key, if populated */
    @Nullable
    ContentKey minKey();

    /** Maximum key, if populated */
    @Nullable
    ContentKey maxKey();

    /** Prefix-key, if populated */
    @Nullable
    ContentKey prefixKey();

    /** Key predicate, if populated */
    @Nullable
    Predicate<ContentKey> contentKeyPredicate();

    /**
     * The builder leaves every member null, which counts as no restriction.
     */
    static ImmutableKeyRestrictions.Builder builder() {
      return ImmutableKeyRestrictions.builder();
    }
  }

  /** A named reference and the commit it points to. */
  record ReferenceInfo(NamedRef namedRef, Hash hash) {}

  /** The named reference called {@code name} (a branch or a tag). */
  ReferenceInfo getNamedRef(String name) throws ReferenceNotFoundException;

  /** All branches and tags, ordered by name. */
  Stream<ReferenceInfo> getNamedRefs();

  /** Creates a branch or tag at {@code target}, or at the empty beginning when absent. */
  Hash create(NamedRef ref, Optional<Hash> target)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException;

  /**
   * Commits {@link Put} and {@link Delete} operations to a branch; when {@code expectedHead} is
   * given the branch must point to it. Returns the new commit's id.
   */
  Hash commit(
      BranchName branch, Optional<Hash> expectedHead, String message, List<Operation> operations)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** The keys visible at a commit, ordered, with their content ids and types. */
  Stream<IdentifiedContentKey> getKeys(Hash commit, KeyRestrictions restrictions)
      throws ReferenceNotFoundException;

  /** The contents of the given keys at a commit; absent keys are left out. */
  Map<ContentKey, Content> getValues(Hash commit, Collection<ContentKey> keys)
      throws ReferenceNotFoundException;
}
