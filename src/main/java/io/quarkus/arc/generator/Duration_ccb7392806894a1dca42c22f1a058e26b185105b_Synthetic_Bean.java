/*
 * create asks ConfigBeanCreator for a value, with params naming the required type. get calls
 * create on every lookup, with no scope or caching, so each injection point gets its own freshly
 * read Duration.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ConfigBeanCreator;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

// Synthetic bean of the @ConfigProperty Duration injection points, read from the config by ConfigBeanCreator.
public class Duration_ccb7392806894a1dca42c22f1a058e26b185105b_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Duration is the only bean type; Object is not listed.
   */
  private final Set types = Sets.of(Duration.class);
  /**
   * Qualifiers are the ConfigProperty literal with these member values, plus Any.
   */
  private final Set qualifiers = Sets.of(
      new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"), Any.Literal.INSTANCE);
  /**
   * Tells ConfigBeanCreator the type to convert the config value to.
   */
  private final Map params = Map.of("requiredType", "java.time.Duration");

  public String getIdentifier() {
    return "ccb7392806894a1dca42c22f1a058e26b185105b";
  }

  public Object get() {
    return this;
  }

  public Duration create(CreationalContext context) {
    return (Duration) new ConfigBeanCreator().create(context, params);
  }

  public Duration get(CreationalContext context) {
    // Creates a new value on every call; nothing is shared between lookups.
    Duration duration = create(context);
    // The cast requires a CreationalContextImpl. The value is recorded as a dependent of the
    // parent only when this context already holds dependent instances.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, duration, context);
    }
    return duration;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return Duration.class;
  }

  /**
   * Synthetic: declared by its own code, not from an annotated class.
   */
  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1657953115;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
