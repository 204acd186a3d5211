/*
 * Builds @LoggerName instances at runtime; equals, hashCode and toString follow the
 * java.lang.annotation.Annotation contract for its one value member.
 */
package io.quarkus.arc.log;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @LoggerName.
public class LoggerName_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements LoggerName {
  private final String value;

  public LoggerName_ArcAnnotationLiteral(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  public Class annotationType() {
    return LoggerName.class;
  }

  public boolean equals(Object other) {
    return this == other || other instanceof LoggerName && value.equals(((LoggerName) other).value());
  }

  public int hashCode() {
    // The contract form is 127 times the member name's hash, XORed with the value's hash; the
    // multiplication binds tighter than ^.
    return 127 * "value".hashCode() ^ value.hashCode();
  }

  public String toString() {
    return "@io.quarkus.arc.log.LoggerName(value=" + value + ")";
  }
}
