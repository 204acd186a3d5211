/*
 * create looks up a supplier under a fixed key in ArcRecorder.supplierMap and returns the String[]
 * it yields. get calls create every time, so nothing is cached, and it registers the array with
 * the parent context only when that context already has dependents.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments_ArcAnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;

// Synthetic bean of the @CommandLineArguments String[], supplied at run time (SyntheticBeansProcessor$initRuntime).
public class Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Must equal the key under which the runtime supplier is put into supplierMap; any mismatch
   * makes every lookup fail.
   */
  private static final String KEY = "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707";
  /**
   * String[] is expressed as a generic array type of String, with Object added.
   */
  private final Set types = Sets.of(new GenericArrayTypeImpl(String.class), Object.class);
  private final Set qualifiers = Sets.of(CommandLineArguments_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);

  public String getIdentifier() {
    return "1db071b8dcb8b723de56cb86df6920a2d21e0e9c";
  }

  public Object get() {
    return this;
  }

  public String[] create(CreationalContext context) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    // A lookup before the supplier is registered fails with CreationException naming the key,
    // instead of returning null.
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for java.lang.Object not initialized yet: " + KEY);
    }
    // The supplier must yield a String[], or the cast throws ClassCastException.
    return (String[]) supplier.get();
  }

  public String[] get(CreationalContext context) {
    String[] args = create(context);
    // The array is added as a dependent only if the parent context already records dependents; the
    // cast assumes a CreationalContextImpl.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, args, context);
    }
    return args;
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    // Bean class is Object, not String[].
    return Object.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -409783088;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
