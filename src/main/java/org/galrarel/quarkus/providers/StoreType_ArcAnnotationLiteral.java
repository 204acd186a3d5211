/*
 * Implements @StoreType as a plain class so the container can hold a bean's qualifier value, with
 * hashCode following the Annotation contract of (127 times the member name's hash) xor the value's
 * hash.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.AbstractAnnotationLiteral;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;

// ArC literal of @StoreType.
public class StoreType_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements StoreType {
  private final VersionStoreType value;

  public StoreType_ArcAnnotationLiteral(VersionStoreType value) {
    this.value = value;
  }

  public VersionStoreType value() {
    return value;
  }

  public Class annotationType() {
    return StoreType.class;
  }

  public boolean equals(Object other) {
    // Any StoreType, a StoreType.Literal included, is equal when it holds the same enum constant,
    // so the reference comparison is enough.
    return this == other || other instanceof StoreType && value == ((StoreType) other).value();
  }

  public int hashCode() {
    return 127 * "value".hashCode() ^ value.hashCode();
  }

  public String toString() {
    return "@org.galrarel.quarkus.providers.StoreType(value=" + value + ")";
  }
}
