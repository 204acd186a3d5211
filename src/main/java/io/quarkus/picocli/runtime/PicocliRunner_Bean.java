/*
 * Builds the PicocliRunner by constructor injection. The CommandLine comes from the supplier
 * passed in, and the Event<ParseResult> comes from a provider this bean creates itself. Each
 * argument is fetched through inject with a child of the caller's creational context. get then
 * registers the runner with its parent when dependents were recorded.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.QuarkusApplication;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

import picocli.CommandLine;

// Bean of the dependent PicocliRunner, the QuarkusApplication: the CommandLine and an Event<ParseResult>.
public class PicocliRunner_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(QuarkusApplication.class, PicocliRunner.class, Object.class);
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;

  public PicocliRunner_Bean(Supplier commandLineSupplier) {
    this.injectProviderSupplier1 = commandLineSupplier;
    // The event provider is fixed at construction with type Event<CommandLine.ParseResult> and the
    // @Default qualifier; FixedValueSupplier lets inject treat it like the passed-in supplier.
    this.injectProviderSupplier2 = new FixedValueSupplier(new EventProvider(
        new ParameterizedTypeImpl(Event.class, CommandLine.ParseResult.class), new HashSet(Set.of(Default.Literal.INSTANCE))));
  }

  public String getIdentifier() {
    return "8f32cf90528080349ad40145ca615a1937c9fed4";
  }

  public Object get() {
    return this;
  }

  public PicocliRunner create(CreationalContext context) {
    // The CommandLine is fetched before the event, matching the constructor's parameter order.
    return new PicocliRunner((CommandLine) inject(injectProviderSupplier1, context), (Event) inject(injectProviderSupplier2, context));
  }

  private static Object inject(Supplier supplier, CreationalContext context) {
    // The supplier is read at each creation, and the provider's result is tied to a child context,
    // so its dependents are released with the runner's context.
    InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
    return provider.get(CreationalContextImpl.child(provider, context));
  }

  public PicocliRunner get(CreationalContext context) {
    PicocliRunner runner = create(context);
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, runner, context);
    }
    return runner;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return PicocliRunner.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 732607301;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
