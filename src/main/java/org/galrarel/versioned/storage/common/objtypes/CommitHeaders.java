/*
 * Immutable map of commit header names to value lists, filled through the Builder and frozen by
 * build. Both the builder and the built instance use a TreeMap with case-insensitive ordering.
 * Lookups therefore ignore case, and names iterate in sorted order whatever order they were added
 * in, which keeps ObjSerialization's bytes for the same headers identical.
 */
package org.galrarel.versioned.storage.common.objtypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jakarta.annotation.Nullable;

/** The headers of a commit (author, committer, timestamps ...): names (case-insensitive) to lists of values. */
public final class CommitHeaders {
  public static final CommitHeaders EMPTY_COMMIT_HEADERS = newCommitHeaders().build();

  private final Map<String, List<String>> map;

  private CommitHeaders(Map<String, List<String>> map) {
    this.map = map;
  }

  public static Builder newCommitHeaders() {
    return new Builder();
  }

  public Set<String> keySet() {
    return Collections.unmodifiableSet(map.keySet());
  }

  public List<String> getAll(String name) {
    List<String> l = map.get(name);
    // An absent name yields an empty list, never null.
    return l != null ? Collections.unmodifiableList(l) : List.of();
  }

  @Nullable
  public String getFirst(String name) {
    List<String> l = map.get(name);
    return l != null && !l.isEmpty() ? l.get(0) : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CommitHeaders && map.equals(((CommitHeaders) o).map);
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  @Override
  public String toString() {
    return map.toString();
  }

  /** Collects header values. */
  public static final class Builder {
    /**
     * Adding "Author" and then "author" appends to one list, kept under the spelling added first.
     */
    private final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private Builder() {}

    public Builder add(String name, String value) {
      map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
      return this;
    }

    public CommitHeaders build() {
      Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
      // List.copyOf freezes each value list, so later add calls on the builder do not change built
      // headers. A null value makes build throw NullPointerException.
      map.forEach((k, v) -> m.put(k, List.copyOf(v)));
      return new CommitHeaders(m);
    }
  }
}
