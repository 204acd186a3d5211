/*
 * Provides one shared object that serves as a @MainEventLoopGroup annotation value where the
 * qualifier must be passed as an object. The private constructor leaves INSTANCE as the only
 * instance. Every MainEventLoopGroup counts as equal and the hash is 0, as fits an annotation
 * without members.
 */
package io.quarkus.netty;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @MainEventLoopGroup.
public class MainEventLoopGroup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements MainEventLoopGroup {
  public static final MainEventLoopGroup_ArcAnnotationLiteral INSTANCE = new MainEventLoopGroup_ArcAnnotationLiteral();

  private MainEventLoopGroup_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return MainEventLoopGroup.class;
  }

  public boolean equals(Object other) {
    return other instanceof MainEventLoopGroup;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@io.quarkus.netty.MainEventLoopGroup()";
  }
}
