/*
 * Provides one shared instance of the member-less @WithInitializedRepository qualifier, so the
 * container can compare it with other instances of that annotation.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @WithInitializedRepository.
public class WithInitializedRepository_ArcAnnotationLiteral extends AbstractAnnotationLiteral
    implements WithInitializedRepository {
  public static final WithInitializedRepository_ArcAnnotationLiteral INSTANCE =
      new WithInitializedRepository_ArcAnnotationLiteral();

  private WithInitializedRepository_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return WithInitializedRepository.class;
  }

  public boolean equals(Object other) {
    // With no members, any WithInitializedRepository instance is equal, and hashCode is 0, as the
    // Annotation contract gives when there are no members.
    return other instanceof WithInitializedRepository;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@org.galrarel.quarkus.providers.WithInitializedRepository()";
  }
}
