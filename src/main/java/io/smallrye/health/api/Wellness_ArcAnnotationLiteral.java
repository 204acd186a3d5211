/*
 * Gives a run-time instance of the member-less @Wellness annotation; the constructor is private,
 * so the one shared INSTANCE serves every use.
 */
package io.smallrye.health.api;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @Wellness.
public class Wellness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Wellness {
  public static final Wellness_ArcAnnotationLiteral INSTANCE = new Wellness_ArcAnnotationLiteral();

  private Wellness_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return Wellness.class;
  }

  public boolean equals(Object other) {
    // Any @Wellness instance counts as equal, which fits the constant hashCode of 0.
    return other instanceof Wellness;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@io.smallrye.health.api.Wellness()";
  }
}
