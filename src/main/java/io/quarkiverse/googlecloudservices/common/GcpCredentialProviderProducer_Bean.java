/*
 * Registers GcpCredentialProviderProducer as a singleton bean and fills its googleCredentials
 * field. create builds the instance with the no-argument constructor, asks the provider from
 * injectProviderSupplier1 for a GoogleCredentials under a child creational context, assigns it and
 * returns the instance. get goes through the Singleton context, which calls create only when it
 * holds no instance.
 */
package io.quarkiverse.googlecloudservices.common;

import com.google.auth.oauth2.GoogleCredentials;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class GcpCredentialProviderProducer_Bean
    implements InjectableBean, Supplier{
  private final Set types;
  /**
   * Supplies the provider for the googleCredentials field; it is read only inside create.
   */
  private final Supplier injectProviderSupplier1;
  public GcpCredentialProviderProducer_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      types = Sets.of(Class.forName("io.quarkiverse.googlecloudservices.common.GcpCredentialProviderProducer", false, cl), Object.class );
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  public String getIdentifier() {
    return "53320fd812ee27a2b48f8318eebd7e67db25fca5";
  }
  public Object get() {
    return this;
  }
  public GcpCredentialProviderProducer create(CreationalContext creationalcontext) {
    try {
      GcpCredentialProviderProducer bean_instance = new GcpCredentialProviderProducer();
      try {
        // The provider is looked up at creation time, and the child context ties any dependent
        // object made for the field to this bean's creational context.
        InjectableReferenceProvider prov = (InjectableReferenceProvider)injectProviderSupplier1.get();
        bean_instance.googleCredentials = (GoogleCredentials) prov.get(CreationalContextImpl.child(prov, creationalcontext));
      } catch (RuntimeException e) {
        // The message names the failing injection point and keeps the original exception as its
        // cause.
        throw new RuntimeException("Error injecting com.google.auth.oauth2.GoogleCredentials io.quarkiverse.googlecloudservices.common.GcpCredentialProviderProducer.googleCredentials", e); 
      }
      // Unlike GcpCredentialProducer_Bean.create, no method is called on the instance after
      // injection.
      return bean_instance;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public GcpCredentialProviderProducer get(CreationalContext creationalcontext) {
    // The caller's creational context is ignored in favour of one bound to this bean.
    return (GcpCredentialProviderProducer)Arc.container().getActiveContext(Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl(this));
  }
  public Set getTypes() {
    return types;
  }
  public Class getScope() {
    return Singleton.class;
  }
  public Class getBeanClass() {
    return GcpCredentialProviderProducer.class;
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
      return "53320fd812ee27a2b48f8318eebd7e67db25fca5".equals(((InjectableBean)other).getIdentifier());
    }
    return false;
  }
  public  int hashCode() {
    return 6945923;
  }
  public String toString() {
    return Beans.toString(this);
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
