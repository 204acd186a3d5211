package org.galrarel.model;

import javax.annotation.Nullable;
import org.immutables.value.Value;

/** A content key with what is known about the content stored under it. */
@Value.Immutable
public interface IdentifiedContentKey {
  ContentKey contentKey();

  /**
   * Either value may be null, so readers must check it, as ContentInfo.entry does.
   */
  @Nullable
  Content.Type type();

  @Nullable
  String contentId();
}
