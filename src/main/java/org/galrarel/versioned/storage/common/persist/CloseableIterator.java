/*
 * Iterator over backend results whose close releases the underlying resources; closeableIterator
 * adapts a plain iterator and a close action.
 */
package org.galrarel.versioned.storage.common.persist;

import java.util.Iterator;

/** An iterator over backend resources that must be closed. */
public interface CloseableIterator<T> extends Iterator<T>, AutoCloseable {
  @Override
  void close();

  static <T> CloseableIterator<T> closeableIterator(Iterator<T> iterator, Runnable closer) {
    return new CloseableIterator<>() {
      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public T next() {
        return iterator.next();
      }

      @Override
      public void close() {
        // Runs the given closer on every call, so whether a repeated close is harmless depends on
        // that closer.
        closer.run();
      }
    };
  }
}
