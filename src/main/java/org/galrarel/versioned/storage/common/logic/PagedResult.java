package org.galrarel.versioned.storage.common.logic;

import java.util.Iterator;

/** An iterator over results whose position after the element with key {@code K} can be saved as a token. */
public interface PagedResult<E, K> extends Iterator<E> {
  /** The token to continue after the element of the given key. */
  PagingToken tokenForKey(K key);
}
