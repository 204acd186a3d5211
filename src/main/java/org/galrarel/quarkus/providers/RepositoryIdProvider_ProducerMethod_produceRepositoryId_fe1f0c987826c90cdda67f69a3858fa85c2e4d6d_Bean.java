/*
 * Declares a singleton-scoped String bean named nessie.beans.repository-id, produced by calling
 * produceRepositoryId on the RepositoryIdProvider bean with a StoreConfig and a
 * QuarkusVersionStoreAdvancedConfig. The constructor wraps each parameter's supplier in a
 * CurrentInjectionPointProvider that records the producer Method, the parameter position and its
 * qualifiers. It then fixes the bean types (String, its interfaces and Object) and the Named,
 * Default and Any qualifiers. On first get the Singleton context calls create, which resolves the
 * declaring provider through its client proxy, obtains both arguments in parameter order and
 * invokes the producer on the underlying instance.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Named_ArcAnnotationLiteral;
import javax.inject.Singleton;

import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.storage.common.config.StoreConfig;

public class RepositoryIdProvider_ProducerMethod_produceRepositoryId_fe1f0c987826c90cdda67f69a3858fa85c2e4d6d_Bean
    implements InjectableBean, Supplier {

  private final Set types;

  private final Set qualifiers;

  private final Supplier declaringProviderSupplier;

  private final Supplier storeConfigProviderSupplier;

  private final Supplier advancedConfigProviderSupplier;

  /**
   * The second supplier feeds parameter 0, the store config, and the third feeds parameter 1, the
   * advanced config.
   */
  public RepositoryIdProvider_ProducerMethod_produceRepositoryId_fe1f0c987826c90cdda67f69a3858fa85c2e4d6d_Bean(
      Supplier declaringProviderSupplier,
      Supplier storeConfigProviderSupplier,
      Supplier versionStoreAdvancedConfigProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;

      // storeConfig
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      // The set stays empty because the parameter reports no annotations; 3 is only the initial
      // capacity.
      Set anns =
          new HashSet(3);

      // The Method and the index 0 passed below tell the injection point which member and which
      // parameter it belongs to.
      Method desc =
          Reflections.findMethod(
              RepositoryIdProvider.class,
              "produceRepositoryId",
              StoreConfig.class,
              QuarkusVersionStoreAdvancedConfig.class);
      InjectableReferenceProvider storeConfigProvider =
          new CurrentInjectionPointProvider(
              this,
              storeConfigProviderSupplier,
              Class.forName(
                  "org.galrarel.versioned.storage.common.config.StoreConfig",
                  false,
                  classLoader),
              qualifiers,
              anns,
              desc,
              0);

      // FixedValueSupplier hands create the same provider on every call instead of building a new
      // one each time.
      this.storeConfigProviderSupplier = new FixedValueSupplier(storeConfigProvider);

      // versionStoreAdvancedConfig
      Set advancedConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set advancedConfigAnns =
          new HashSet(3);

      Method advancedConfigDesc =
          Reflections.findMethod(
              RepositoryIdProvider.class,
              "produceRepositoryId",
              StoreConfig.class,
              QuarkusVersionStoreAdvancedConfig.class);
      // This is the same setup for the second parameter, index 1, and it looks up the same
      // producer Method again.
      InjectableReferenceProvider advancedConfigProvider =
          new CurrentInjectionPointProvider(
              this,
              versionStoreAdvancedConfigProviderSupplier,
              Class.forName(
                  "org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig",
                  false,
                  classLoader),
              advancedConfigQualifiers,
              advancedConfigAnns,
              advancedConfigDesc,
              1);

      this.advancedConfigProviderSupplier = new FixedValueSupplier(advancedConfigProvider);

      // String is offered together with Serializable, CharSequence, Comparable<String> and Object,
      // so the id can be injected as any of these; ParameterizedTypeImpl is needed to express the
      // generic Comparable type.
      this.types =
          Sets.of(Serializable.class, String.class, CharSequence.class, Object.class,
                  new ParameterizedTypeImpl(java.lang.Comparable.class,java.lang.String.class));

      // The Named qualifier lets consumers select this String by name; with Default also present,
      // a plain String injection point without qualifiers can match as well.
      this.qualifiers =
          Sets.of(
              new Named_ArcAnnotationLiteral(
                  "nessie.beans.repository-id"),
              Default.Literal.INSTANCE,
              Any.Literal.INSTANCE);

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "342c628628909258c422de3c466524d615bc07f8";
  }

  public String create(CreationalContext creationalContext) {
    // This context is used only to look up the declaring provider bean.
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    Object providerInstance =
        ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(ctx);
    // A reference that is not a client proxy makes this cast throw ClassCastException.
    ClientProxy proxy = (ClientProxy) providerInstance;

    Object storeConfigProvider = storeConfigProviderSupplier.get();
    Object storeConfig;
    // Each argument is resolved in a child of the passed context, so any dependent objects made
    // while resolving it are tied to this creation.
    CreationalContextImpl storeConfigCreationalContext =
        CreationalContextImpl.child(
            (InjectableReferenceProvider) storeConfigProvider, creationalContext);
    storeConfig =
        ((InjectableReferenceProvider) storeConfigProvider)
            .get(storeConfigCreationalContext);

    // The arguments are resolved in parameter order, store config first and then advanced config.
    // The casts in the call below throw ClassCastException if a provider returns another type.
    Object advancedConfigProvider = advancedConfigProviderSupplier.get();
    Object versionStoreAdvancedConfig;
    CreationalContextImpl advancedConfigCreationalContext =
        CreationalContextImpl.child(
            (InjectableReferenceProvider) advancedConfigProvider, creationalContext);
    versionStoreAdvancedConfig =
        ((InjectableReferenceProvider) advancedConfigProvider)
            .get(advancedConfigCreationalContext);
    return ((org.galrarel.quarkus.providers.RepositoryIdProvider)
                proxy.arc_contextualInstance())
            .produceRepositoryId(
                (org.galrarel.versioned.storage.common.config.StoreConfig)
                    storeConfig,
                (org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig)
                    versionStoreAdvancedConfig);
  }

  @Override
  public String get(CreationalContext creationalContext) {
    ArcContainer container = Arc.container();
    CreationalContextImpl ctx = new CreationalContextImpl(this);
    // The Singleton context keeps one String for this bean and calls create only when it holds
    // none.
    return (java.lang.String)
        container.getActiveContext(javax.inject.Singleton.class).get(this, ctx);
  }

  public Object get() {
    return this;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return org.galrarel.quarkus.providers.RepositoryIdProvider.class;
  }

  public String getName() {
    // This matches the value of the Named qualifier, so looking the bean up by name finds this
    // bean.
    return "nessie.beans.repository-id";
  }

  public Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o != null) {
        if (o instanceof InjectableBean) {
          InjectableBean other = (InjectableBean) o;
          // Equality depends only on the identifier string.
          return "342c628628909258c422de3c466524d615bc07f8".equals(other.getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    return 2105861562;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The throwable propagates unchanged, checked or not.
    throw (T) t;
  }
}
