/*
 * Manages named references in Persist and mirrors each one in the index of the internal reference
 * int/refs, with the reference name as key. Creation adds the Persist reference first and then
 * commits a RefObj into int/refs. Deletion marks the reference deleted, removes its int/refs
 * entry, then purges it. Listing walks the int/refs index from the prefix or a paging token and
 * resolves each name through Persist, skipping deleted references.
 */
package org.galrarel.versioned.storage.common.logic;

import static org.galrarel.versioned.storage.common.logic.InternalRef.REF_REFS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.AbstractIterator;
import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.indexes.StoreIndexElement;
import org.galrarel.versioned.storage.common.indexes.StoreKey;
import org.galrarel.versioned.storage.common.objtypes.CommitOp;
import org.galrarel.versioned.storage.common.objtypes.RefObj;
import org.galrarel.versioned.storage.common.persist.ObjId;
import org.galrarel.versioned.storage.common.persist.ObjNotFoundException;
import org.galrarel.versioned.storage.common.persist.Persist;
import org.galrarel.versioned.storage.common.persist.RefAlreadyExistsException;
import org.galrarel.versioned.storage.common.persist.RefConditionFailedException;
import org.galrarel.versioned.storage.common.persist.RefNotFoundException;
import org.galrarel.versioned.storage.common.persist.Reference;

final class ReferenceLogicImpl implements ReferenceLogic {
  private final Persist persist;
  private final CommitLogicImpl commitLogic;

  ReferenceLogicImpl(Persist persist) {
    this.persist = persist;
    this.commitLogic = new CommitLogicImpl(persist);
  }

  @Override
  public Reference createReference(String name, ObjId pointer, @Nullable ObjId extendedInfoObj)
      throws RefAlreadyExistsException, RetryTimeoutException {
    // The RefObj holds the creation time in microseconds and optional extended info; its id is the
    // value stored under the name in int/refs.
    RefObj refObj = RefObj.ref(name, pointer, persist.config().currentTimeMicros(), extendedInfoObj);
    // addReference runs first, so an existing name fails with RefAlreadyExistsException before
    // anything is written to int/refs.
    Reference reference = persist.addReference(Reference.reference(name, pointer, false));
    commitLogic.commitToInternalRef(REF_REFS, StoreKey.keyFromString(name), refObj.id(), List.of(refObj));
    return reference;
  }

  @Override
  public Reference getReference(String name) throws RefNotFoundException {
    Reference ref = persist.fetchReference(name);
    // A reference that is only marked deleted counts as missing here.
    if (ref == null || ref.deleted()) {
      throw new RefNotFoundException(name);
    }
    return ref;
  }

  @Override
  public List<Reference> getReferences(List<String> names) {
    List<Reference> refs = new ArrayList<>();
    for (Reference ref : persist.fetchReferences(names.toArray(new String[0]))) {
      // The result stays aligned with names: each missing or deleted reference becomes null at the
      // same position.
      refs.add(ref != null && !ref.deleted() ? ref : null);
    }
    return refs;
  }

  @Override
  public PagedResult<Reference, String> queryReferences(String prefix, @Nullable PagingToken pagingToken) {
    Reference refs = persist.fetchReference(REF_REFS);
    Iterator<StoreIndexElement<CommitOp>> index;
    try {
      index =
          commitLogic.indexesLogic()
              .buildCompleteIndexOrEmpty(refs != null ? commitLogic.fetchCommit(refs.pointer()) : null)
              .iterator(StoreKey.keyFromString(pagingToken != null ? pagingToken.token().toStringUtf8() : prefix), null);
    } catch (ObjNotFoundException e) {
      throw new IllegalStateException(e);
    }
    class References extends AbstractIterator<Reference> implements PagedResult<Reference, String> {
      @Override
      protected Reference computeNext() {
        while (index.hasNext()) {
          StoreIndexElement<CommitOp> el = index.next();
          String name = el.key().rawString();
          if (!name.startsWith(prefix)) {
            break;
          }
          // Removal entries are skipped, as is the token's own key. A resumed page therefore
          // begins after the last name returned, e.g. a token of "refs/heads/b" resumes at the
          // next key.
          if (!el.content().action().exists()
              || (pagingToken != null && name.equals(pagingToken.token().toStringUtf8()))) {
            continue;
          }
          // Each name is read again from Persist, so a reference deleted after its index entry was
          // written is dropped.
          Reference ref = persist.fetchReference(name);
          if (ref != null && !ref.deleted()) {
            return ref;
          }
        }
        return endOfData();
      }

      @Override
      public PagingToken tokenForKey(String key) {
        // The token is the key's UTF-8 bytes, which queryReferences decodes back into the starting
        // key.
        return PagingToken.pagingToken(ByteString.copyFromUtf8(key));
      }
    }
    return new References();
  }

  @Override
  public Reference assignReference(Reference current, ObjId newPointer)
      throws RefNotFoundException, RefConditionFailedException {
    // Only the Persist pointer changes, and only if current's pointer still matches; int/refs is
    // not updated.
    return persist.updateReferencePointer(current, newPointer);
  }

  @Override
  public void deleteReference(String name, ObjId expectedPointer)
      throws RefNotFoundException, RefConditionFailedException, RetryTimeoutException {
    Reference ref = getReference(name);
    // The expected pointer is compared before any change, so a mismatch leaves both the reference
    // and int/refs untouched.
    if (!ref.pointer().equals(expectedPointer)) {
      throw new RefConditionFailedException(ref);
    }
    Reference deleted = persist.markReferenceAsDeleted(ref);
    // A null value with no objects removes the name from int/refs. The purge runs only after this
    // commit returns, so a retry timeout leaves the reference marked deleted but not purged.
    commitLogic.commitToInternalRef(REF_REFS, StoreKey.keyFromString(name), null, List.of());
    persist.purgeReference(deleted);
  }
}
