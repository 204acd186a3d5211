/*
 * Creates CommandLine instances for injection. create obtains the producer through its declaring
 * bean and unwraps the client proxy to the real instance. It then injects a
 * PicocliCommandLineFactory and calls picocliCommandLine with it. get wraps create and ties the
 * new instance to the caller's creational context when dependents were recorded. The bean is
 * marked as a default bean, and equality rests on the identifier string.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import picocli.CommandLine;

// Bean of the dependent, default CommandLine produced by PicocliCommandLineProducer.picocliCommandLine(factory).
public class PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(CommandLine.class, Object.class);
  private final Supplier declaringProviderSupplier;
  private final Supplier injectProviderSupplier1;

  public PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean(
      Supplier declaringProviderSupplier, Supplier factorySupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.injectProviderSupplier1 = factorySupplier;
  }

  public String getIdentifier() {
    return "0ac01eee7f52fe74112313d59fe656070eebc420";
  }

  public Object get() {
    return this;
  }

  public CommandLine create(CreationalContext context) {
    // The declaring provider returns the producer's client proxy; the last step unwraps it with
    // arc_contextualInstance before calling the producer method.
    Object producer = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl(this));
    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
    // The factory is obtained with a child of the caller's context, so dependent objects made for
    // it are recorded under that context and released with it.
    PicocliCommandLineFactory factory = (PicocliCommandLineFactory) provider.get(CreationalContextImpl.child(provider, context));
    return ((PicocliCommandLineProducer) ((ClientProxy) producer).arc_contextualInstance()).picocliCommandLine(factory);
  }

  public CommandLine get(CreationalContext context) {
    CommandLine commandLine = create(context);
    // Registration happens only when the context recorded dependents; otherwise nothing needs to
    // be destroyed along with the caller.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, commandLine, context);
    }
    return commandLine;
  }

  public Set getTypes() {
    return types;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return PicocliCommandLineProducer.class;
  }

  /**
   * As a default bean it is used only when no other bean of type CommandLine is enabled.
   */
  public boolean isDefaultBean() {
    return true;
  }

  public Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  /**
   * Two beans are equal when their identifiers match, whatever their classes.
   */
  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 786190677;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
