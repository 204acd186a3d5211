/*
 * Gives a run-time instance of the member-less @Readiness qualifier; the private constructor keeps
 * INSTANCE as the only one.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Readiness.
public class Readiness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Readiness {
  public static final Readiness_ArcAnnotationLiteral INSTANCE = new Readiness_ArcAnnotationLiteral();

  private Readiness_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return Readiness.class;
  }

  public boolean equals(Object other) {
    // Any @Readiness instance counts as equal, which fits the constant hashCode of 0.
    return other instanceof Readiness;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@org.eclipse.microprofile.health.Readiness()";
  }
}
