/*
 * The name of a tag as an immutable value; of(name) builds it from the single parameter.
 */
package org.galrarel.versioned;

import org.immutables.value.Value;

/** The name of a tag. */
@Value.Immutable
public interface TagName extends NamedRef {
  @Override
  @Value.Parameter
  String getName();

  static TagName of(String name) {
    return ImmutableTagName.of(name);
  }
}
