/*
 * Gives a run-time @ConfigProperty instance for a property name and default value. Both members
 * take part in equals, hashCode and toString, so two literals are equal only when both strings
 * match.
 */
package org.eclipse.microprofile.config.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

// ArC literal of @ConfigProperty.
public class ConfigProperty_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements ConfigProperty {
  private final String name;
  private final String defaultValue;

  public ConfigProperty_ArcAnnotationLiteral(String name, String defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public String name() {
    return name;
  }

  public String defaultValue() {
    return defaultValue;
  }

  public Class annotationType() {
    return ConfigProperty.class;
  }

  public boolean equals(Object other) {
    // && binds tighter than ||, so past the identity check, both name and defaultValue must be
    // equal.
    return this == other || other instanceof ConfigProperty
        && name.equals(((ConfigProperty) other).name()) && defaultValue.equals(((ConfigProperty) other).defaultValue());
  }

  public int hashCode() {
    // This adds one term per member, each computed as 127 times the member name's hash, XOR the
    // value's hash.
    return (127 * "name".hashCode() ^ name.hashCode()) + (127 * "defaultValue".hashCode() ^ defaultValue.hashCode());
  }

  public String toString() {
    return "@org.eclipse.microprofile.config.inject.ConfigProperty(name=" + name + ", defaultValue=" + defaultValue + ")";
  }
}
