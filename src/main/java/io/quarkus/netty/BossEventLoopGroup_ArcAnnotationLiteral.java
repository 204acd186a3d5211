/*
 * Provides one shared object that serves as a @BossEventLoopGroup annotation value where the
 * qualifier must be passed as an object. The private constructor leaves INSTANCE as the only
 * instance. Every BossEventLoopGroup counts as equal and the hash is 0, as fits an annotation
 * without members.
 */
package io.quarkus.netty;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @BossEventLoopGroup.
public class BossEventLoopGroup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements BossEventLoopGroup {
  public static final BossEventLoopGroup_ArcAnnotationLiteral INSTANCE = new BossEventLoopGroup_ArcAnnotationLiteral();

  private BossEventLoopGroup_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return BossEventLoopGroup.class;
  }

  public boolean equals(Object other) {
    return other instanceof BossEventLoopGroup;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@io.quarkus.netty.BossEventLoopGroup()";
  }
}
