/*
 * Registers GcpCredentialProducer as a singleton bean and builds it by field injection. The
 * constructor keeps a supplier for the GcpConfigHolder provider and builds its own provider for
 * Instance<SecurityIdentity>. create makes the instance, fills gcpConfigHolder and then
 * securityIdentity, and only once both are set calls verifySecurityIdentity before returning it.
 * get goes through the Singleton context, so create runs once per container unless it fails.
 */
package io.quarkiverse.googlecloudservices.common;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

public class GcpCredentialProducer_Bean
    implements InjectableBean, Supplier{
  private final Set types;
  /**
   * Wraps the provider built in the constructor in a FixedValueSupplier, so each get returns that
   * same provider.
   */
  private final Supplier securityIdentityProviderSupplier;
  private final Supplier gcpConfigHolderProviderSupplier;
  public GcpCredentialProducer_Bean(Supplier gcpConfigHolderProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.gcpConfigHolderProviderSupplier = gcpConfigHolderProviderSupplier;
      // The provider targets Instance<SecurityIdentity> with default qualifiers, the @Inject
      // annotation and the securityIdentity field as injection point metadata; classes load
      // through the context class loader, the same one held in cl.
      securityIdentityProviderSupplier = new FixedValueSupplier(new io.quarkus.arc.impl.InstanceProvider(new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.quarkus.security.identity.SecurityIdentity", false, Thread.currentThread().getContextClassLoader())}), Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet<>(Arrays.asList(InjectLiteral.INSTANCE)), Reflections.findField(GcpCredentialProducer.class, "securityIdentity"), -1));
      types = Sets.of(Class.forName("io.quarkiverse.googlecloudservices.common.GcpCredentialProducer", false, cl), Object.class );
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  public String getIdentifier() {
    return "6251d4375afd9e9261c7e69796a99022115519b9";
  }
  public Object get() {
    return this;
  }
  public GcpCredentialProducer create(CreationalContext creationalcontext) {
    try {
      GcpCredentialProducer bean_instance = new GcpCredentialProducer();
      try {
        // The supplier is read only here, at creation time, and the child creational context ties
        // any dependent object made for this field to this bean's creational context.
        InjectableReferenceProvider prov = (InjectableReferenceProvider)gcpConfigHolderProviderSupplier.get();
        bean_instance.gcpConfigHolder = (GcpConfigHolder) prov.get(CreationalContextImpl.child(prov, creationalcontext));
      } catch (RuntimeException e) {
        // The message names the injection point, so a failure shows which field could not be
        // filled; the original exception stays as the cause.
        throw new RuntimeException("Error injecting io.quarkiverse.googlecloudservices.common.GcpConfigHolder io.quarkiverse.googlecloudservices.common.GcpCredentialProducer.gcpConfigHolder", e); 
      }
      try {
        InjectableReferenceProvider prov = (InjectableReferenceProvider)securityIdentityProviderSupplier.get();
        bean_instance.securityIdentity = (Instance) prov.get(CreationalContextImpl.child(prov, creationalcontext));
      } catch (RuntimeException e) {
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.security.identity.SecurityIdentity> io.quarkiverse.googlecloudservices.common.GcpCredentialProducer.securityIdentity", e); 
      }
      // Runs only after both fields are assigned; if it throws, no instance is returned and the
      // Singleton context stores nothing.
      bean_instance.verifySecurityIdentity();
      return bean_instance;
    } catch (Throwable t) {
      // Checked exceptions pass out unwrapped; RuntimeExceptions from the injection steps already
      // carry the field name.
      throw rethrow(t);
    }
  }
  public GcpCredentialProducer get(CreationalContext creationalcontext) {
    // The caller's creational context is ignored in favour of one bound to this bean.
    return (GcpCredentialProducer)Arc.container().getActiveContext(Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl(this));
  }
  public Set getTypes() {
    return types;
  }
  public Class getScope() {
    return Singleton.class;
  }
  public Class getBeanClass() {
    return GcpCredentialProducer.class;
  }
  public boolean isSuppressed() {
    return false;
  }
  public  boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (other instanceof InjectableBean) {
      return "6251d4375afd9e9261c7e69796a99022115519b9".equals(((InjectableBean)other).getIdentifier());
    }
    return false;
  }
  public  int hashCode() {
    return -1970066204;
  }
  public String toString() {
    return Beans.toString(this);
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
