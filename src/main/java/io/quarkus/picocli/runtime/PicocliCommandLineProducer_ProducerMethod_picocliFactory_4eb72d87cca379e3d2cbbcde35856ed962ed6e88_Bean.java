/*
 * Supplies the CommandLine.IFactory as a singleton. get asks the active Singleton context for the
 * instance, and that context calls create. create obtains the producer through its declaring bean,
 * unwraps the client proxy and calls picocliFactory. The Singleton context keeps the result, so
 * later lookups return the same factory.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import picocli.CommandLine;

// Bean of the singleton CommandLine.IFactory produced by PicocliCommandLineProducer.picocliFactory().
public class PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(CommandLine.IFactory.class, Object.class);
  private final Supplier declaringProviderSupplier;

  public PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  public String getIdentifier() {
    return "1ac0c315e9953b7f038e8191a12683898c0cd41c";
  }

  public Object get() {
    return this;
  }

  public CommandLine.IFactory create(CreationalContext context) {
    // A fresh creational context is used for the producer lookup rather than the one passed in.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    return ((PicocliCommandLineProducer) ((ClientProxy) producer).arc_contextualInstance()).picocliFactory();
  }

  public CommandLine.IFactory get(CreationalContext context) {
    // The caller's creational context is ignored: the instance belongs to the Singleton context,
    // not to the injection point that asked for it, so it is not destroyed with that caller.
    return (CommandLine.IFactory) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  /**
   * Reports the same scope whose context get uses.
   */
  public Class getScope() {
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return PicocliCommandLineProducer.class;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -2098676560;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
