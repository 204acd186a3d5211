/*
 * Single shared instance of @TopCommand as an object; the annotation has no members.
 */
package io.quarkus.picocli.runtime.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @TopCommand.
public class TopCommand_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements TopCommand {
  public static final TopCommand_ArcAnnotationLiteral INSTANCE = new TopCommand_ArcAnnotationLiteral();

  private TopCommand_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return TopCommand.class;
  }

  /**
   * With no members, any TopCommand instance equals this one, and 0 is the hashCode the Annotation
   * contract gives a member-less annotation.
   */
  public boolean equals(Object other) {
    return other instanceof TopCommand;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@io.quarkus.picocli.runtime.annotations.TopCommand()";
  }
}
