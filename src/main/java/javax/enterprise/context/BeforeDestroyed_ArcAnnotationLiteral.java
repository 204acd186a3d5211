/*
 * Gives a run-time @BeforeDestroyed instance for a given scope class. value drives equals,
 * hashCode and toString, so instances built with the same class compare equal.
 */
package javax.enterprise.context;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @BeforeDestroyed.
public class BeforeDestroyed_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements BeforeDestroyed {
  private final Class value;

  public BeforeDestroyed_ArcAnnotationLiteral(Class value) {
    this.value = value;
  }

  public Class value() {
    return value;
  }

  public Class annotationType() {
    return BeforeDestroyed.class;
  }

  public boolean equals(Object other) {
    // Reads the other value through value(), so any BeforeDestroyed implementation with an equal
    // class matches.
    return this == other || other instanceof BeforeDestroyed && value.equals(((BeforeDestroyed) other).value());
  }

  public int hashCode() {
    // The * operator binds before ^, so this computes (127 * "value".hashCode()) XOR
    // value.hashCode().
    return 127 * "value".hashCode() ^ value.hashCode();
  }

  public String toString() {
    return "@javax.enterprise.context.BeforeDestroyed(value=" + value + ")";
  }
}
