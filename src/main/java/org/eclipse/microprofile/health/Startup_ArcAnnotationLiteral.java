/*
 * Gives a run-time instance of the member-less @Startup qualifier; the private constructor keeps
 * INSTANCE as the only one.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Startup.
public class Startup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Startup {
  public static final Startup_ArcAnnotationLiteral INSTANCE = new Startup_ArcAnnotationLiteral();

  private Startup_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return Startup.class;
  }

  public boolean equals(Object other) {
    // Any @Startup instance counts as equal, which fits the constant hashCode of 0.
    return other instanceof Startup;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@org.eclipse.microprofile.health.Startup()";
  }
}
