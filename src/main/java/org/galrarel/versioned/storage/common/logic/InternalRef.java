package org.galrarel.versioned.storage.common.logic;

import java.util.List;

import org.immutables.value.Value;

/** The internal references: int/repo (repository description) and int/refs (the index of all references). */
@Value.Immutable
public interface InternalRef {
  String REF_REPO = "int/repo";
  String REF_REFS = "int/refs";

  @Value.Parameter
  String name();

  static InternalRef internalReference(String name) {
    return ImmutableInternalRef.of(name);
  }

  static List<InternalRef> allInternalRefs() {
    // REF_REFS is listed before REF_REPO.
    return List.of(internalReference(REF_REFS), internalReference(REF_REPO));
  }

  static boolean isInternalReferenceName(String name) {
    // Any name under "int/" counts as internal, not only the two constants above.
    return name.startsWith("int/");
  }
}
