/*
 * Puts a content value under a key; the value sits behind a supplier that is read on first use,
 * and equality, hash and text all go through that value rather than the supplier.
 */
package org.galrarel.versioned;

import java.util.Objects;
import java.util.function.Supplier;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.immutables.value.Value;

/** Puts a content value under a key. */
@Value.Immutable
public abstract class Put implements Operation {
  protected abstract Supplier<Content> getValueSupplier();

  /**
   * Immutables computes this on the first call and keeps the result, so the supplier runs at most
   * once per instance.
   */
  @Value.Lazy
  public Content getValue() {
    return getValueSupplier().get();
  }

  /** Puts are equal by key and value, not by supplier. */
  @Override
  public boolean equals(Object o) {
    return o instanceof Put && ((Put) o).getKey().equals(getKey()) && ((Put) o).getValue().equals(getValue());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getKey(), getValue());
  }

  @Override
  public String toString() {
    return "Put{key=" + getKey() + ", value=" + getValue() + "}";
  }

  public static Put of(ContentKey key, Content value) {
    return ImmutablePut.builder().key(key).valueSupplier(() -> value).build();
  }
}
