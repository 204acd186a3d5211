/*
 * Registers ImportRepository as a bean with the ArC container and builds instances with their
 * fields filled. The constructor resolves classes once and prepares four reference providers for
 * fields declared on BaseCommand: two Instance lookups, for DatabaseAdapter and Persist, and two
 * that wrap the config suppliers passed in. Each create call makes a new ImportRepository and
 * fills its four fields from those providers in a fixed order. get wraps create with context
 * bookkeeping, and beans are told apart only by their identifier string.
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

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.services.config.ServerConfig;

/**
 * Serves as the bean descriptor and, through the no-argument get(), as a Supplier of itself. Every
 * field is set once in the constructor and only read afterwards.
 */
public class ImportRepository_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier4;

  /**
   * The two suppliers are only wrapped here, so their values are not read until create runs.
   * Classes are loaded with initialize set to false, so the lookup resolves them without running
   * static initializers.
   */
  public ImportRepository_Bean(Supplier serverConfigSupplier, Supplier versionStoreConfigSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] typeArguments = new Type[]{Class.forName("org.galrarel.versioned.persist.adapter.DatabaseAdapter", false, Thread.currentThread().getContextClassLoader())};
      ParameterizedType instanceType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments);
      HashSet annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      Field field = Reflections.findField(BaseCommand.class, "databaseAdapterInstance");
      // FixedValueSupplier holds this one provider, so every create reuses it for
      // databaseAdapterInstance instead of building a new one.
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
      // Unlike the two Instance fields, serverConfig takes its value from the supplier passed in.
      // The provider carries this field and its qualifiers as the injection point.
      this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, serverConfigSupplier, configType, injectionQualifiers, annotations, field, -1));
      injectionQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      field = Reflections.findField(BaseCommand.class, "versionStoreConfig");
      configType = Class.forName("org.galrarel.quarkus.config.VersionStoreConfig", false, classLoader);
      this.injectProviderSupplier4 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, versionStoreConfigSupplier, configType, injectionQualifiers, annotations, field, -1));
      // The bean can be looked up as BaseCommand, ImportRepository, Callable<Integer> or Object.
      // This class does not override getQualifiers, so it keeps the interface's default.
      this.types = Sets.of(new Object[]{Class.forName("org.galrarel.quarkus.cli.BaseCommand", false, classLoader), Class.forName("org.galrarel.quarkus.cli.ImportRepository", false, classLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Object.class});
    }
    catch (Throwable e) {
      // A missing class or field ends construction here and is rethrown as it is, without a
      // wrapper.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "d3bd0c76e482d3429926b6fa295791b6a2054e26";
  }

  public Object get() {
    return this;
  }

  /**
   * Each provider gets its own child of the given context, so the dependent objects it creates are
   * tracked under that context. Fields are set in the order databaseAdapterInstance,
   * persistInstance, serverConfig, versionStoreConfig. If one fails, the fields after it stay
   * unset and the error is rethrown, wrapped with the field's full declaration.
   */
  public ImportRepository create(CreationalContext context) {
    try {
      ImportRepository command = new ImportRepository();
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        command.databaseAdapterInstance = (Instance) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.galrarel.versioned.persist.adapter.DatabaseAdapter> org.galrarel.quarkus.cli.BaseCommand.databaseAdapterInstance", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        command.persistInstance = (Instance) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<org.galrarel.versioned.storage.common.persist.Persist> org.galrarel.quarkus.cli.BaseCommand.persistInstance", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        command.serverConfig = (ServerConfig) value;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting org.galrarel.services.config.ServerConfig org.galrarel.quarkus.cli.BaseCommand.serverConfig", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
        Object value = provider.get(CreationalContextImpl.child(provider, context));
        command.versionStoreConfig = (VersionStoreConfig) value;
        // The command is returned only after all four fields are set.
        return command;
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting org.galrarel.quarkus.config.VersionStoreConfig org.galrarel.quarkus.cli.BaseCommand.versionStoreConfig", e);
      }
    }
    catch (Throwable e) {
      // Wrapped RuntimeExceptions from the inner blocks pass through unchanged.
      throw rethrow(e);
    }
  }

  public ImportRepository get(CreationalContext context) {
    ImportRepository command = this.create(context);
    // The context must be a CreationalContextImpl, or the cast fails. If filling the fields
    // created no dependents, the command is returned without recording anything.
    if (!((CreationalContextImpl) context).hasDependentInstances()) {
      return command;
    } else {
      // Records the command with the parent context, because filling its fields created dependent
      // objects.
      CreationalContextImpl.addDependencyToParent(this, command, context);
      return command;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return ImportRepository.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Equality rests only on the identifier, so any InjectableBean of any class that returns the
      // same string counts as equal.
      return !(other instanceof InjectableBean) ? false : "d3bd0c76e482d3429926b6fa295791b6a2054e26".equals(((InjectableBean)other).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    // A fixed number, so the hash never changes for the life of the bean.
    return -1177630644;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked exception leaves without a throws clause. The declared
    // return type lets callers write throw rethrow(e), so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
