/*
 * Serves VersionStore calls from a legacy DatabaseAdapter. References and keys come straight from
 * the adapter, while values are fetched by their value ids and turned into Content by the
 * StoreWorker. Commits are refused, so the only change this store makes itself is creating
 * references.
 */
package org.galrarel.versioned.persist.store;

import static org.galrarel.versioned.storage.versionstore.VersionStoreImpl.identifiedKey;
import static org.galrarel.versioned.storage.versionstore.VersionStoreImpl.restrict;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.Hash;
import org.galrarel.versioned.NamedRef;
import org.galrarel.versioned.Operation;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.StoreWorker;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.ContentValue;
import org.galrarel.versioned.persist.adapter.DatabaseAdapter.KeyEntry;

/** The version store over a legacy {@link DatabaseAdapter}. */
public class PersistVersionStore implements VersionStore {
  private final DatabaseAdapter databaseAdapter;
  private final StoreWorker storeWorker = StoreWorker.instance();

  public PersistVersionStore(DatabaseAdapter databaseAdapter) {
    this.databaseAdapter = databaseAdapter;
  }

  @Override
  public ReferenceInfo getNamedRef(String name) throws ReferenceNotFoundException {
    return databaseAdapter.namedRef(name);
  }

  @Override
  public Stream<ReferenceInfo> getNamedRefs() {
    return databaseAdapter.namedRefs();
  }

  @Override
  public Hash create(NamedRef ref, Optional<Hash> target)
      throws ReferenceNotFoundException, ReferenceAlreadyExistsException {
    // Without a target, the new reference points at the adapter's no-ancestor hash.
    return databaseAdapter.create(ref, target.orElse(databaseAdapter.noAncestorHash()));
  }

  /** The legacy stores take commits by import only. */
  @Override
  public Hash commit(BranchName branch, Optional<Hash> expectedHead, String message, List<Operation> operations) {
    throw new UnsupportedOperationException("Commits to a legacy version store are written by an import only");
  }

  @Override
  public Stream<IdentifiedContentKey> getKeys(Hash commit, KeyRestrictions restrictions)
      throws ReferenceNotFoundException {
    ContentKey min = restrictions.minKey();
    ContentKey max = restrictions.maxKey();
    // Both bounds are inclusive and null means unbounded. For example, min "a" and max "c" keep
    // keys "a" and "c" but drop "d".
    return restrict(
        databaseAdapter
            .keys(commit)
            .map(k -> identifiedKey(k.key(), k.payload(), k.contentId()))
            .filter(k -> min == null || k.contentKey().compareTo(min) >= 0)
            .filter(k -> max == null || k.contentKey().compareTo(max) <= 0),
        restrictions);
  }

  @Override
  public Map<ContentKey, Content> getValues(Hash commit, Collection<ContentKey> keys)
      throws ReferenceNotFoundException {
    // Scans every key of the commit and keeps only those asked for; requested keys that are not in
    // the commit are simply absent from the result.
    List<KeyEntry> found = databaseAdapter.keys(commit).filter(k -> keys.contains(k.key())).toList();
    // Makes one fetch for all found value ids rather than one fetch per key.
    Map<Hash, ContentValue> values = databaseAdapter.fetchValues(found.stream().map(KeyEntry::valueId).toList());
    // Insertion order follows the order in which the adapter listed the keys.
    Map<ContentKey, Content> contents = new LinkedHashMap<>();
    for (KeyEntry key : found) {
      ContentValue value = values.get(key.valueId());
      // The payload tells the StoreWorker which content type to build from the stored bytes.
      contents.put(key.key(), storeWorker.valueFromStore(value.payload(), ByteString.copyFrom(value.data())));
    }
    return contents;
  }
}
