/*
 * Names a content object by a non-empty list of string elements. In JSON the key is the bare list,
 * and of(List) rebuilds it. Keys sort element by element, and a shorter prefix comes first.
 * toString joins the elements with dots.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.Arrays;
import java.util.List;
import org.immutables.value.Value;

/** The key of a content object: a non-empty list of name elements. */
@Value.Immutable
public abstract class ContentKey implements Comparable<ContentKey> {
  @JsonValue
  @Value.Parameter
  public abstract List<String> getElements();

  @JsonCreator
  public static ContentKey of(List<String> elements) {
    return ImmutableContentKey.of(elements);
  }

  public static ContentKey of(String... elements) {
    return of(Arrays.asList(elements));
  }

  @Value.Check
  void check() {
    // An empty list is rejected, so every key built through the immutable type has at least one
    // element.
    if (getElements().isEmpty()) {
      throw new IllegalArgumentException("A content key must have at least one element");
    }
  }

  @Override
  public int compareTo(ContentKey o) {
    List<String> a = getElements();
    List<String> b = o.getElements();
    // For example, [a, b] and [a, b, c] match in both shared positions, so the sizes decide (2
    // against 3), and the shorter key sorts first.
    for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
      int c = a.get(i).compareTo(b.get(i));
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(a.size(), b.size());
  }

  @Override
  public String toString() {
    return String.join(".", getElements());
  }
}
