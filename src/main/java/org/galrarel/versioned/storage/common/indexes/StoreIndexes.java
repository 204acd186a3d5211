/*
 * Provides the index implementations: a TreeMap-backed mutable index that tracks an upper bound of
 * its serialized size, its reader deserializeStoreIndex, and read-only views that combine indexes
 * without copying them. A layered view merges two sorted iterators, and one index overrides the
 * other key by key. A striped view binary-searches a sorted list of stripe descriptors and loads
 * each stripe's index through the loader only when a lookup or iteration reaches it. The byte
 * format is a version byte and a varint element count, then, in key order, each raw key string
 * followed by the serializer's value bytes.
 */
package org.galrarel.versioned.storage.common.indexes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.function.Function;

import com.google.common.base.Utf8;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import jakarta.annotation.Nullable;
import org.galrarel.nessie.relocated.protobuf.ByteString;
import org.galrarel.versioned.storage.common.objtypes.IndexStripe;
import org.galrarel.versioned.storage.common.persist.ObjSerialization;

/** Factories of {@link StoreIndex}es: mutable, deserialized, layered and striped. */
public final class StoreIndexes {
  private static final int VERSION = 1;

  private StoreIndexes() {}

  public static <V> StoreIndex<V> newStoreIndex(ElementSerializer<V> serializer) {
    return new StoreIndexImpl<>(serializer);
  }

  /** Deserializes an index; an empty byte string gives an empty index. */
  public static <V> StoreIndex<V> deserializeStoreIndex(ByteString serialized, ElementSerializer<V> serializer) {
    StoreIndexImpl<V> index = new StoreIndexImpl<>(serializer);
    if (serialized.isEmpty()) {
      return index;
    }
    ByteArrayDataInput in = ByteStreams.newDataInput(serialized.toByteArray());
    int version = in.readByte();
    if (version != VERSION) {
      throw new IllegalArgumentException("Unsupported serialized index version " + version);
    }
    // Elements are re-added one by one, so the new index computes its size estimate as if it had
    // been built by add.
    for (int i = ObjSerialization.readVarInt(in); i > 0; i--) {
      StoreKey key = StoreKey.keyFromString(ObjSerialization.readString(in));
      index.add(StoreIndexElement.indexElement(key, serializer.deserialize(in)));
    }
    return index;
  }

  /** A read-only view of {@code embedded} over {@code reference}: an element of {@code embedded} wins. */
  public static <V> StoreIndex<V> layeredIndex(StoreIndex<V> reference, StoreIndex<V> embedded) {
    return new ReadOnlyIndex<>() {
      @Override
      public StoreIndexElement<V> get(StoreKey key) {
        StoreIndexElement<V> e = embedded.get(key);
        return e != null ? e : reference.get(key);
      }

      @Override
      public Iterator<StoreIndexElement<V>> iterator(StoreKey begin, StoreKey end) {
        PeekingIterator<StoreIndexElement<V>> ref = Iterators.peekingIterator(reference.iterator(begin, end));
        PeekingIterator<StoreIndexElement<V>> emb = Iterators.peekingIterator(embedded.iterator(begin, end));
        return new AbstractIterator<>() {
          @Override
          protected StoreIndexElement<V> computeNext() {
            if (!ref.hasNext()) {
              return emb.hasNext() ? emb.next() : endOfData();
            }
            if (!emb.hasNext()) {
              return ref.next();
            }
            // On equal keys the reference element is skipped and the embedded one returned, so
            // each key appears once: with reference keys a, b and embedded keys b, c, the merge
            // yields a, the embedded b, then c.
            int cmp = ref.peek().key().compareTo(emb.peek().key());
            if (cmp == 0) {
              ref.next();
            }
            return cmp < 0 ? ref.next() : emb.next();
          }
        };
      }
    };
  }

  /** A read-only index over sorted stripes, each loaded (once) on first access. */
  public static <V> StoreIndex<V> stripedIndex(
      List<IndexStripe> stripes, Function<IndexStripe, StoreIndex<V>> loader) {
    // One slot per stripe, null until that stripe's index is loaded; a loaded index stays cached
    // for the life of this view.
    List<StoreIndex<V>> loaded = new ArrayList<>(Collections.nCopies(stripes.size(), null));
    Function<Integer, StoreIndex<V>> stripe =
        i -> {
          StoreIndex<V> idx = loaded.get(i);
          if (idx == null) {
            idx = loader.apply(stripes.get(i));
            loaded.set(i, idx);
          }
          return idx;
        };
    return new ReadOnlyIndex<>() {
      @Override
      public StoreIndexElement<V> get(StoreKey key) {
        // The binary search relies on stripes being sorted and non-overlapping: a stripe whose
        // last key is below the key lies to its left, and one whose first key is above it lies to
        // its right. With stripes [a..f] and [k..p], key m lands in the second, while key g falls
        // between them and returns null without loading any stripe.
        int lo = 0;
        int hi = stripes.size() - 1;
        while (lo <= hi) {
          int mid = (lo + hi) >>> 1;
          IndexStripe s = stripes.get(mid);
          if (s.lastKey().compareTo(key) < 0) {
            lo = mid + 1;
          } else if (s.firstKey().compareTo(key) > 0) {
            hi = mid - 1;
          } else {
            // Only the one stripe whose range covers the key is loaded.
            return stripe.apply(mid).get(key);
          }
        }
        return null;
      }

      @Override
      public Iterator<StoreIndexElement<V>> iterator(StoreKey begin, StoreKey end) {
        List<Integer> matching = new ArrayList<>();
        for (int i = 0; i < stripes.size(); i++) {
          IndexStripe s = stripes.get(i);
          // A stripe is kept when its key range overlaps [begin, end]; an open side always
          // matches.
          if ((begin == null || s.lastKey().compareTo(begin) >= 0)
              && (end == null || s.firstKey().compareTo(end) <= 0)) {
            matching.add(i);
          }
        }
        // Stripes load lazily as the concatenation reaches them, and each one still applies begin
        // and end, since a stripe may extend past the range.
        return Iterators.concat(Iterators.transform(matching.iterator(), i -> stripe.apply(i).iterator(begin, end)));
      }
    };
  }

  /** Base of the read-only index views. */
  private abstract static class ReadOnlyIndex<V> implements StoreIndex<V> {
    @Override
    public boolean add(StoreIndexElement<V> element) {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(StoreKey key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public int estimatedSerializedSize() {
      throw new UnsupportedOperationException();
    }

    @Override
    public ByteString serialize() {
      throw new UnsupportedOperationException();
    }

    @Override
    public StoreKey first() {
      Iterator<StoreIndexElement<V>> it = iterator();
      return it.hasNext() ? it.next().key() : null;
    }

    /**
     * first, last and elementCount walk the view's own iterator, so last and elementCount visit
     * every element, which for a striped view loads every stripe.
     */
    @Override
    public StoreKey last() {
      return Iterators.getLast(Iterators.transform(iterator(), StoreIndexElement::key), null);
    }

    @Override
    public int elementCount() {
      return Iterators.size(iterator());
    }
  }

  /** The mutable, serializable index. */
  private static final class StoreIndexImpl<V> implements StoreIndex<V> {
    private final TreeMap<StoreKey, StoreIndexElement<V>> map = new TreeMap<>();
    private final ElementSerializer<V> serializer;
    /**
     * Starts at 6: the version byte, plus 5 bytes for the element count, the most a varint of an
     * int can take.
     */
    private int size = 6;

    StoreIndexImpl(ElementSerializer<V> serializer) {
      this.serializer = serializer;
    }

    private int elementSize(StoreIndexElement<V> e) {
      // Upper bound per element: a 5-byte allowance beside the key's UTF-8 length and the value's
      // serializedSize.
      return 5 + Utf8.encodedLength(e.key().rawString()) + serializer.serializedSize(e.content());
    }

    @Override
    public boolean add(StoreIndexElement<V> element) {
      StoreIndexElement<V> prev = map.put(element.key(), element);
      // The replaced element's size is subtracted and the new one's added, so the estimate follows
      // the current content; replacing a 40-byte element with a 55-byte one raises size by 15.
      size += elementSize(element) - (prev != null ? elementSize(prev) : 0);
      return prev == null;
    }

    @Override
    public boolean remove(StoreKey key) {
      StoreIndexElement<V> prev = map.remove(key);
      if (prev != null) {
        size -= elementSize(prev);
      }
      return prev != null;
    }

    @Override
    public StoreIndexElement<V> get(StoreKey key) {
      return map.get(key);
    }

    @Override
    public Iterator<StoreIndexElement<V>> iterator(@Nullable StoreKey begin, @Nullable StoreKey end) {
      NavigableMap<StoreKey, StoreIndexElement<V>> m = map;
      if (begin != null) {
        m = m.tailMap(begin, true);
      }
      if (end != null) {
        m = m.headMap(end, true);
      }
      // Both bounds are inclusive; the unmodifiable wrapper keeps callers from removing through
      // the iterator, which would bypass the size bookkeeping.
      return Collections.unmodifiableCollection(m.values()).iterator();
    }

    @Override
    public StoreKey first() {
      return map.isEmpty() ? null : map.firstKey();
    }

    @Override
    public StoreKey last() {
      return map.isEmpty() ? null : map.lastKey();
    }

    @Override
    public int elementCount() {
      return map.size();
    }

    @Override
    public int estimatedSerializedSize() {
      return size;
    }

    @Override
    public ByteString serialize() {
      // size only presizes the buffer; the output grows if it needs more room.
      ByteArrayDataOutput out = ByteStreams.newDataOutput(size);
      out.writeByte(VERSION);
      ObjSerialization.writeVarInt(out, map.size());
      for (Map.Entry<StoreKey, StoreIndexElement<V>> e : map.entrySet()) {
        ObjSerialization.writeString(out, e.getKey().rawString());
        serializer.serialize(e.getValue().content(), out);
      }
      return ByteString.copyFrom(out.toByteArray());
    }
  }
}
