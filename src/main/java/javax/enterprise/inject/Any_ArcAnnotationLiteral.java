/*
 * Gives a run-time instance of the member-less @Any qualifier; the private constructor leaves
 * INSTANCE as the only one.
 */
package javax.enterprise.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Any.
public class Any_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Any {
  public static final Any_ArcAnnotationLiteral INSTANCE = new Any_ArcAnnotationLiteral();

  private Any_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return Any.class;
  }

  public boolean equals(Object other) {
    // Any @Any instance counts as equal, which fits the constant hashCode of 0.
    return other instanceof Any;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@javax.enterprise.inject.Any()";
  }
}
