/*
 * Defines a runtime qualifier that carries one VersionStoreType, plus an AnnotationLiteral
 * subclass for making instances of the qualifier in code.
 */
package org.galrarel.quarkus.providers;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Qualifier;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;

/** Qualifies the builder bean of a version store type. */
@Qualifier
@Retention(RUNTIME)
@Target({TYPE, METHOD, FIELD, PARAMETER})
public @interface StoreType {
  // This member is part of the qualifier, so beans match only when their store types are equal; it
  // has no default, so each use must name one.
  VersionStoreType value();

  /** Selects the builder of a store type. */
  final class Literal extends AnnotationLiteral<StoreType> implements StoreType {
    private final VersionStoreType value;

    public Literal(VersionStoreType value) {
      this.value = value;
    }

    @Override
    public VersionStoreType value() {
      return value;
    }
  }
}
