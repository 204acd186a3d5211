/*
 * Gives a run-time @Named instance for a given name. Equality, hash and text all come from value,
 * so two literals with the same name are interchangeable.
 */
package javax.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Named.
public class Named_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Named {
  private final String value;

  public Named_ArcAnnotationLiteral(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  public Class annotationType() {
    return Named.class;
  }

  public boolean equals(Object other) {
    // Compares through value(), so this literal matches any Named with an equal string.
    return this == other || other instanceof Named && value.equals(((Named) other).value());
  }

  public int hashCode() {
    // The * operator binds before ^, so the result is (127 * "value".hashCode()) XOR
    // value.hashCode().
    return 127 * "value".hashCode() ^ value.hashCode();
  }

  public String toString() {
    return "@javax.inject.Named(value=" + value + ")";
  }
}
