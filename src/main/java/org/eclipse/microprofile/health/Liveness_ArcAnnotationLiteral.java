/*
 * Gives a run-time instance of the member-less @Liveness qualifier; the private constructor keeps
 * INSTANCE as the only one.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Liveness.
public class Liveness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Liveness {
  public static final Liveness_ArcAnnotationLiteral INSTANCE = new Liveness_ArcAnnotationLiteral();

  private Liveness_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return Liveness.class;
  }

  public boolean equals(Object other) {
    // Any @Liveness instance counts as equal, which fits the constant hashCode of 0.
    return other instanceof Liveness;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@org.eclipse.microprofile.health.Liveness()";
  }
}
