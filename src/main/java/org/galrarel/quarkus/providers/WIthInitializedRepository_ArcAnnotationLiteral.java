package org.galrarel.quarkus.providers;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @WIthInitializedRepository.
public class WIthInitializedRepository_ArcAnnotationLiteral extends AbstractAnnotationLiteral
    implements WIthInitializedRepository {
  public static final WIthInitializedRepository_ArcAnnotationLiteral INSTANCE =
      new WIthInitializedRepository_ArcAnnotationLiteral();

  private WIthInitializedRepository_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return WIthInitializedRepository.class;
  }

  public boolean equals(Object other) {
    return other instanceof WIthInitializedRepository;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@org.galrarel.quarkus.providers.WIthInitializedRepository()";
  }
}
