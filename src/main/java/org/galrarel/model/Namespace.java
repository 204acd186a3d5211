/*
 * Immutable content for a namespace, written and read by Jackson through ImmutableNamespace and
 * tagged NAMESPACE by getType; both the element list and the property map are required values.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.List;
import java.util.Map;
import org.immutables.value.Value;

/** A namespace: its name elements and properties. */
@Value.Immutable
@JsonSerialize(as = ImmutableNamespace.class)
@JsonDeserialize(as = ImmutableNamespace.class)
public abstract class Namespace extends Content {
  public abstract List<String> getElements();

  public abstract Map<String, String> getProperties();

  @Override
  public Type getType() {
    return Type.NAMESPACE;
  }
}
