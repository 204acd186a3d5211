/*
 * Registers DefaultPicocliCommandLineFactory with the container as an application-scoped bean and
 * builds its instances. The constructor prepares one provider for each parameter of the factory's
 * three-argument constructor. create resolves them in that order under child contexts of the
 * caller's context, while get returns a lazily built client proxy that finds the real factory by
 * this bean's identifier.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

import picocli.CommandLine;

// Bean of the application-scoped DefaultPicocliCommandLineFactory: Instance<@TopCommand Object>, PicocliConfiguration, IFactory.
public class DefaultPicocliCommandLineFactory_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(Object.class, DefaultPicocliCommandLineFactory.class, PicocliCommandLineFactory.class);
  private volatile DefaultPicocliCommandLineFactory_ClientProxy proxy;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;

  public DefaultPicocliCommandLineFactory_Bean(Supplier picocliConfigurationSupplier, Supplier picocliFactorySupplier) {
    // Looked up once and shared by the first two providers, which use it to describe the injection
    // point each one serves.
    Constructor constructor = Reflections.findConstructor(DefaultPicocliCommandLineFactory.class,
        Instance.class, PicocliConfiguration.class, CommandLine.IFactory.class);
    // Parameter 0 becomes an Instance of Object limited to the @TopCommand qualifier, so the
    // factory looks up the command bean when it needs it rather than at injection.
    this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, Object.class),
        Sets.of(TopCommand_ArcAnnotationLiteral.INSTANCE), this, Sets.of(TopCommand_ArcAnnotationLiteral.INSTANCE), constructor, 0));
    // Parameter 1 wraps the configuration supplier so that its provider sees this constructor
    // parameter as the current injection point.
    this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, picocliConfigurationSupplier,
        PicocliConfiguration.class, Qualifiers.IP_DEFAULT_QUALIFIERS, Sets.of(), constructor, 1));
    // Parameter 2 is used as passed in, with no injection-point wrapper.
    this.injectProviderSupplier3 = picocliFactorySupplier;
  }

  public String getIdentifier() {
    return "77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c";
  }

  public Object get() {
    return this;
  }

  public DefaultPicocliCommandLineFactory create(CreationalContext context) {
    return new DefaultPicocliCommandLineFactory((Instance) inject(injectProviderSupplier1, context),
        (PicocliConfiguration) inject(injectProviderSupplier2, context), (CommandLine.IFactory) inject(injectProviderSupplier3, context));
  }

  /**
   * Each dependency is resolved under a child of the caller's context, which ties its lifecycle to
   * the factory instance being built.
   */
  private static Object inject(Supplier supplier, CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
    return provider.get(CreationalContextImpl.child(provider, context));
  }

  public DefaultPicocliCommandLineFactory get(CreationalContext context) {
    // The volatile field is read once into a local, so the null check and the return use the same
    // value.
    DefaultPicocliCommandLineFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new DefaultPicocliCommandLineFactory_ClientProxy("77cd0cdd32b0ad9a2b99b8924ae88af10776ad2c");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DefaultPicocliCommandLineFactory.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -340268007;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
