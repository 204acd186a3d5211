/*
 * Wraps a commit id string after checking that it is lower-case hex of even length, and maps it to
 * and from a plain JSON string through Jackson.
 */
package org.galrarel.versioned;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.regex.Pattern;

/** A commit id, held as its lower-case hex form. */
public final class Hash {
  /**
   * Needs one or more whole hex pairs: "0a1b" passes, while "abc" fails for its odd length and
   * "AB" fails for being upper case.
   */
  private static final Pattern HEX = Pattern.compile("([0-9a-f]{2})+");
  private final String hash;

  private Hash(String hash) {
    this.hash = hash;
  }

  @JsonCreator
  public static Hash of(String hash) {
    if (!HEX.matcher(hash).matches()) {
      throw new IllegalArgumentException("Not a valid hash: '" + hash + "'");
    }
    return new Hash(hash);
  }

  @JsonValue
  public String asString() {
    return hash;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Hash && ((Hash) o).hash.equals(hash);
  }

  @Override
  public int hashCode() {
    return hash.hashCode();
  }

  @Override
  public String toString() {
    return hash;
  }
}
