/*
 * Describes and builds a dependent-scoped CassandraBackendBuilder for the ArC container, qualified
 * by StoreType(CASSANDRA) and Any. The constructor turns four suppliers into injection-point
 * providers: one for the session client, one for each of the two timeouts, and one for the
 * keyspace. It also records the bean's types and qualifiers. create makes a fresh builder and
 * fills its four fields from those providers, and get wraps create and hooks the new instance into
 * the caller's creational context. equals and hashCode depend on a fixed identifier string, not on
 * object identity.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.galrarel.quarkus.config.VersionStoreConfig;

/**
 * ArC implementation for a bean with types [org.galrarel.quarkus.providers.BackendBuilder,
 * org.galrarel.quarkus.providers.CassandraBackendBuilder, java.lang.Object], qualifiers
 * [StoreType(CASSANDRA), Any], scope @Dependent.
 */
public class CassandraBackendBuilder_Bean implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  /**
   * Used as passed in: unlike the three config fields below, the client supplier gets no
   * config-property qualifiers wrapped around it.
   */
  private final Supplier clientProviderSupplier;
  /**
   * Each of the next three holds a FixedValueSupplier, so the single CurrentInjectionPointProvider
   * built in the constructor is handed out on every create call.
   */
  private final Supplier ddlTimeoutProviderSupplier;
  private final Supplier dmlTimeoutProviderSupplier;
  private final Supplier keyspaceProviderSupplier;

  public CassandraBackendBuilder_Bean(
      Supplier clientProviderSupplier,
      Supplier ddlTimeoutSupplier,
      Supplier dmlTimeoutSupplier,
      Supplier keyspaceSupplier) {
    try {
      // The context class loader is read once here and used below to resolve the bean type names.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.clientProviderSupplier = clientProviderSupplier;
      // The property name and default go into both the qualifier set and the annotation set; PT5S
      // is an ISO-8601 duration, so an unset ddl-timeout resolves to five seconds.
      Set injectionQualifiers = new HashSet();
      injectionQualifiers.add(
          new ConfigProperty_ArcAnnotationLiteral("nessie.version.store.cassandra.ddl-timeout", "PT5S"));
      Set annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      annotations.add(new ConfigProperty_ArcAnnotationLiteral("nessie.version.store.cassandra.ddl-timeout", "PT5S"));
      // The injection point is the ddlTimeout field, found by reflection; position -1 is passed
      // because it is a field and not a constructor parameter.
      ddlTimeoutProviderSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<Duration>(this, ddlTimeoutSupplier, Duration.class, injectionQualifiers, annotations, Reflections.findField(CassandraBackendBuilder.class, "ddlTimeout"), -1));
      // New sets are created here instead of clearing the old ones, so the sets handed to the
      // ddl-timeout provider are left unaltered.
      injectionQualifiers = new HashSet();
      // The dml-timeout injection point follows the same pattern; PT3S gives three seconds when
      // the property is unset.
      injectionQualifiers.add(
          new ConfigProperty_ArcAnnotationLiteral("nessie.version.store.cassandra.dml-timeout", "PT3S"));
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      annotations.add(new ConfigProperty_ArcAnnotationLiteral("nessie.version.store.cassandra.dml-timeout", "PT3S"));
      dmlTimeoutProviderSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<Duration>(this, dmlTimeoutSupplier, Duration.class, injectionQualifiers, annotations, Reflections.findField(CassandraBackendBuilder.class, "dmlTimeout"), -1));
      injectionQualifiers = new HashSet();
      injectionQualifiers.add(
          new ConfigProperty_ArcAnnotationLiteral(
              "quarkus.cassandra.keyspace", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      annotations.add(
          new ConfigProperty_ArcAnnotationLiteral(
              "quarkus.cassandra.keyspace", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      // Same field-injection setup as the timeouts, but the provider yields a String for the
      // keyspace field.
      keyspaceProviderSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<String>(this, keyspaceSupplier, String.class, injectionQualifiers, annotations, Reflections.findField(CassandraBackendBuilder.class, "keyspace"), -1));
      // Class.forName with initialize set to false loads the two bean types without running their
      // static initializers; a ClassNotFoundException falls through to the catch below.
      types =
          Sets.of(
              Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, classLoader),
              Class.forName(
                  "org.galrarel.quarkus.providers.CassandraBackendBuilder", false, classLoader),
              Object.class);
      // StoreType(CASSANDRA) lets injection points select this builder by store type, and Any lets
      // @Any lookups see it too.
      qualifiers =
          Sets.of(
              new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.CASSANDRA),
              Any.Literal.INSTANCE);
    } catch (Throwable e) {
      // rethrow passes checked exceptions such as ClassNotFoundException up unchanged; its
      // RuntimeException return type only lets the throw statement compile while the final fields
      // are still unassigned.
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    // equals compares other beans against this same fixed value.
    return "63bf19ab78ae5e994ff295c3440f11170bd7aa32";
  }

  @Override
  public Object get() {
    // As a Supplier this hands back the bean object itself, not a CassandraBackendBuilder
    // instance.
    return this;
  }

  @Override
  public CassandraBackendBuilder create(CreationalContext creationalContext) {
    // The builder is made with its no-arg constructor, then its fields are injected in a fixed
    // order: client, ddlTimeout, dmlTimeout, keyspace. If one step fails, the later fields stay
    // unset and the partly filled instance is dropped.
    CassandraBackendBuilder instance = new CassandraBackendBuilder();

    try {
      Object provider = this.clientProviderSupplier.get();
      // Each value is fetched through a child of the caller's creational context, so anything the
      // provider creates is tied to this bean's creation.
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
      instance.client = (CompletionStage) ((InjectableReferenceProvider) provider).get(childContext);
    } catch (RuntimeException e) {
      // Only RuntimeException is wrapped, with a message that names the exact field and its
      // generic type; Errors propagate as they are.
      throw new RuntimeException("Error injecting java.util.concurrent.CompletionStage<com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession> org.galrarel.quarkus.providers.CassandraBackendBuilder.client", e);
    }

    try {
      Object provider = this.ddlTimeoutProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
      instance.ddlTimeout = (Duration) ((InjectableReferenceProvider) provider).get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting java.time.Duration org.galrarel.quarkus.providers.CassandraBackendBuilder.ddlTimeout", e);
    }

    try {
      Object provider = this.dmlTimeoutProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
      instance.dmlTimeout = (Duration) ((InjectableReferenceProvider) provider).get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting java.time.Duration org.galrarel.quarkus.providers.CassandraBackendBuilder.dmlTimeout", e);
    }

    try {
      Object provider = this.keyspaceProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, creationalContext);
      instance.keyspace = (String) ((InjectableReferenceProvider) provider).get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting java.lang.String org.galrarel.quarkus.providers.CassandraBackendBuilder.keyspace", e);
    }

    return instance;
  }

  @Override
  public CassandraBackendBuilder get(CreationalContext creationalContext) {
    // Dependent scope: every call builds a new instance through create.
    CassandraBackendBuilder instance = this.create(creationalContext);
    // The cast assumes the container's CreationalContextImpl. The instance is registered with the
    // parent only when dependents were created under this context; otherwise nothing is recorded.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }

    return instance;
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Set getQualifiers() {
    return this.qualifiers;
  }

  @Override
  public Class getBeanClass() {
    return CassandraBackendBuilder.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    // Equal when it is the same object, or when the other is any InjectableBean reporting the same
    // identifier; null and non-bean objects are unequal.
    if (other != this) {
      if (other != null) {
        if (other instanceof InjectableBean) {
          return "63bf19ab78ae5e994ff295c3440f11170bd7aa32".equals(((InjectableBean) other).getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash is constant, so all instances of this class hash alike, which keeps it consistent
    // with equals for them.
    return 807816905;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
    // method never returns normally.
    throw (T) thrown;
  }
}
