package org.galrarel.versioned;

import java.util.function.Supplier;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.immutables.value.Value;

/** Puts a content value under a key. */
@Value.Immutable
public abstract class Put implements Operation {
  protected abstract Supplier<Content> getValueSupplier();

  @Value.Lazy
  public Content getValue() {
    return getValueSupplier().get();
  }

  public static Put of(ContentKey key, Content value) {
    return ImmutablePut.builder().key(key).valueSupplier(() -> value).build();
  }
}
