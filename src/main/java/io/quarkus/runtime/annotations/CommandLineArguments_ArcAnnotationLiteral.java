/*
 * Single shared instance of @CommandLineArguments as an object; the private constructor keeps it
 * the only one.
 */
package io.quarkus.runtime.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @CommandLineArguments.
public class CommandLineArguments_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements CommandLineArguments {
  public static final CommandLineArguments_ArcAnnotationLiteral INSTANCE = new CommandLineArguments_ArcAnnotationLiteral();

  private CommandLineArguments_ArcAnnotationLiteral() {
  }

  public Class annotationType() {
    return CommandLineArguments.class;
  }

  /**
   * Having no members, every CommandLineArguments annotation equals this one, and hashCode is 0 as
   * Annotation requires for a member-less annotation.
   */
  public boolean equals(Object other) {
    return other instanceof CommandLineArguments;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    return "@io.quarkus.runtime.annotations.CommandLineArguments()";
  }
}
