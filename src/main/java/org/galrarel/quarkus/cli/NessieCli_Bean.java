/*
 * Registers NessieCli as a bean with the ArC container, tagged with the picocli TopCommand
 * qualifier as well as Any. The constructor prepares four reference providers for fields declared
 * on BaseCommand: Instance lookups for DatabaseAdapter and Persist, and wrappers around the server
 * and version store config suppliers it receives. create builds a fresh NessieCli and fills those
 * fields in a fixed order, naming the field in any failure. get adds the result to the parent
 * context when dependents were made, and equality depends only on the identifier string.
 */
package org.galrarel.quarkus.cli;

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

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;

/**
 * The same object is both the bean descriptor and, through the no-argument get(), a Supplier
 * returning itself. Types, qualifiers and the four provider suppliers are fixed after
 * construction.
 */
public class NessieCli_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier3;

  /**
   * The suppliers are stored inside providers and are not called here. Each Class.forName uses
   * initialize set to false, so classes are resolved without running their static initializers.
   */
  public NessieCli_Bean(Supplier serverConfigSupplier, Supplier versionStoreConfigSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] typeArguments = new Type[]{Class.forName("org.galrarel.versioned.persist.adapter.DatabaseAdapter", false, Thread.currentThread().getContextClassLoader())};
      ParameterizedType instanceType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments);
      HashSet annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      Field field = Reflections.findField(BaseCommand.class, "databaseAdapterInstance");
      // The provider is built once and held by FixedValueSupplier, so repeated create calls share
      // it.
      this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(instanceType, injectionQualifiers, this, annotations, field, -1));
      injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      typeArguments = new Type[]{Class.forName("org.galrarel.versioned.storage.common.persist.Persist", false, Thread.currentThread().getContextClassLoader())};
      instanceType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments);
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      field = Reflections.findField(BaseCommand.class, "persistInstance");
      this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(instanceType, injectionQualifiers, this, annotations, field, -1));
      injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      field = Reflections.findField(BaseCommand.class, "serverConfig");
      Class configType = Class.forName("org.galrarel.services.config.ServerConfig", false, classLoader);
      // serverConfig is filled from the supplied serverConfigSupplier. The provider also carries
      // the field, qualifiers and annotation set describing this injection point.
      this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, serverConfigSupplier, configType, injectionQualifiers, annotations, field, -1));
      injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      field = Reflections.findField(BaseCommand.class, "versionStoreConfig");
      configType = Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader);
      this.injectProviderSupplier4 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, versionStoreConfigSupplier, configType, injectionQualifiers, annotations, field, -1));
      // Lookups by BaseCommand, Callable<Integer>, NessieCli or Object can match this bean.
      this.types = Sets.of(new Object[]{Class.forName("org.galrarel.quarkus.cli.BaseCommand", false, classLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Class.forName("org.galrarel.quarkus.cli.NessieCli", false, classLoader), Object.class});
      // TopCommand lets the picocli extension pick this bean as the top-level command. Any is
      // listed explicitly because this set replaces the default qualifiers.
      this.qualifiers = Sets.of(new Object[]{TopCommand_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE});
    }
    catch (Throwable e) {
      // Failures such as an unresolvable class escape unwrapped through rethrow.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "676ece5e210251d731791d853910213ddb3edaf0";
  }

  public Object get() {
    return this;
  }

  /**
   * Field order is databaseAdapterInstance, persistInstance, serverConfig, versionStoreConfig,
   * each fetched through a child context created for its own provider. The first RuntimeException
   * stops filling, leaves later fields null, and is wrapped in a message giving that field's type
   * and declaring class.
   */
  public NessieCli create(CreationalContext context) {
    try {
      NessieCli cli = new NessieCli();
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        cli.databaseAdapterInstance = (Instance) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.galrarel.versioned.persist.adapter.DatabaseAdapter> org.galrarel.quarkus.cli.BaseCommand.databaseAdapterInstance", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        cli.persistInstance = (Instance) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.galrarel.versioned.storage.common.persist.Persist> org.galrarel.quarkus.cli.BaseCommand.persistInstance", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        cli.serverConfig = (ServerConfig) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting org.galrarel.services.config.ServerConfig org.galrarel.quarkus.cli.BaseCommand.serverConfig", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        cli.versionStoreConfig = (VersionStoreConfig) value;
        // Reached only when all four assignments succeeded.
        return cli;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting org.galrarel.quarkus.config.VersionStoreConfig org.galrarel.quarkus.cli.BaseCommand.versionStoreConfig", e);
      }
    }
    catch (Throwable e) {
      // The wrapped exceptions from the inner blocks travel through here unchanged.
      throw rethrow(e);
    }
  }

  public NessieCli get(CreationalContext context) {
    NessieCli cli = this.create(context);
    // A cast to CreationalContextImpl is required here. Without dependents there is nothing for
    // the parent to track, so the cli is returned directly.
    if (!((CreationalContextImpl) context).hasDependentInstances()) {
      return cli;
    } else {
      // Dependents were created while filling fields, so the cli is registered with the parent
      // context.
      CreationalContextImpl.addDependencyToParent(this, cli, context);
      return cli;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Set getQualifiers() {
    // Returns the TopCommand and Any set built in the constructor.
    return this.qualifiers;
  }

  public Class getBeanClass() {
    return NessieCli.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Compares identifier strings only, so a different InjectableBean class with the same
      // identifier is still equal.
      return !(other instanceof InjectableBean) ? false : "676ece5e210251d731791d853910213ddb3edaf0".equals(((InjectableBean)other).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Constant for every instance, which stays consistent with equals, since two beans with this
    // class's identifier are both instances of this class here.
    return -1783900082;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns the cast to T into a no-op, letting checked exceptions propagate undeclared.
    // Returning RuntimeException lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
