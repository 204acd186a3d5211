/*
 * Describes one access check as an immutable value: a CheckType naming the action, plus an
 * optional reference, key, content id, content type and identified key, any of which may be null.
 */
package org.galrarel.services.authz;

import javax.annotation.Nullable;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.model.IdentifiedContentKey;
import org.galrarel.versioned.NamedRef;
import org.immutables.value.Value;

/** One access check: what is done, on which reference, key and content. */
@Value.Immutable
public interface Check {
  enum CheckType {
    VIEW_REFERENCE,
    READ_ENTRIES,
    READ_ENTITY_VALUE,
    COMMIT_CHANGE_AGAINST_REFERENCE
  }

  /**
   * The orders fix the argument order of the positional constructor: type, ref, key, contentId,
   * contentType, identifiedKey.
   */
  @Value.Parameter(order = 1)
  CheckType type();

  @Nullable
  @Value.Parameter(order = 2)
  NamedRef ref();

  @Nullable
  @Value.Parameter(order = 3)
  ContentKey key();

  @Nullable
  @Value.Parameter(order = 4)
  String contentId();

  @Nullable
  @Value.Parameter(order = 5)
  Content.Type contentType();

  @Nullable
  @Value.Parameter(order = 6)
  IdentifiedContentKey identifiedKey();
}
