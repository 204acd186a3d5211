/*
 * Registers the String that ConfigProducer.produceStringConfigProperty yields for a qualified
 * injection point as a bean. create fetches the declaring ConfigProducer through its supplier, the
 * current InjectionPoint through a fixed provider, and calls the producer method with it. get
 * calls create on every lookup, so each injection point receives its own value computed for it.
 * When the caller's context already tracks dependents, the new value is registered with the parent
 * so it shares that context's lifecycle.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

// Bean of the dependent @ConfigProperty String produced by ConfigProducer.produceStringConfigProperty(injectionPoint).
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {
  /**
   * String's bean types, including the parameterized Comparable<String>, so an injection point
   * typed by any of these can match.
   */
  private final Set types = Sets.of(Serializable.class, String.class, CharSequence.class, Object.class,
      new ParameterizedTypeImpl(Comparable.class, String.class));
  private final Set qualifiers = Sets.of(
      new ConfigProperty_ArcAnnotationLiteral("", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"), Any.Literal.INSTANCE);
  private final Supplier declaringProviderSupplier;
  /**
   * The same InjectionPointProvider serves every call; which InjectionPoint it returns depends on
   * the caller's context, not on this field.
   */
  private final Supplier injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());

  public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  public String getIdentifier() {
    return "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";
  }

  public Object get() {
    return this;
  }

  public String create(CreationalContext context) {
    // ConfigProducer_Bean.get hands out a ConfigProducer_ClientProxy, which is why the ClientProxy
    // cast at the return is expected to hold.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // A child of the caller's context is passed so the provider resolves the injection point being
    // served right now.
    InjectionPoint injectionPoint = (InjectionPoint) provider.get(CreationalContextImpl.child(provider, context));
    return ((ConfigProducer) ((ClientProxy) producer).arc_contextualInstance()).produceStringConfigProperty(injectionPoint);
  }

  public String get(CreationalContext context) {
    String value = create(context);
    // The cast requires the container to pass a CreationalContextImpl; a plain CreationalContext
    // would throw ClassCastException.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      // Linking the value to the parent makes it released together with the bean that received it.
      CreationalContextImpl.addDependencyToParent(this, value, context);
    }
    return value;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return ConfigProducer.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1546440230;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
