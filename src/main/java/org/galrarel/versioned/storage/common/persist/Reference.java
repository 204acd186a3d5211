package org.galrarel.versioned.storage.common.persist;

import org.immutables.value.Value;

/** A named pointer to an object (usually a commit); {@code deleted} marks a reference that is being deleted. */
@Value.Immutable
public interface Reference {
  /**
   * The parameter orders fix ImmutableReference.of(name, pointer, deleted). The generated equals
   * compares all three, which the conditional replaces rely on.
   */
  @Value.Parameter(order = 1)
  String name();

  @Value.Parameter(order = 2)
  ObjId pointer();

  @Value.Parameter(order = 3)
  boolean deleted();

  default Reference forNewPointer(ObjId newPointer) {
    return ImmutableReference.of(name(), newPointer, deleted());
  }

  static Reference reference(String name, ObjId pointer, boolean deleted) {
    return ImmutableReference.of(name, pointer, deleted);
  }
}
