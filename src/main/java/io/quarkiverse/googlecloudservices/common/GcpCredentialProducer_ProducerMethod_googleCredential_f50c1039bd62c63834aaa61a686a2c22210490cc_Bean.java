/*
 * Describes the GoogleCredentials returned by GcpCredentialProducer.googleCredential as a
 * singleton bean with the Default and Any qualifiers. create first obtains the declaring
 * GcpCredentialProducer from the declaring bean's provider, which builds and injects it if needed,
 * then calls googleCredential on it. The Singleton context keeps the result, so the producer
 * method runs once per container as long as it succeeds.
 */
package io.quarkiverse.googlecloudservices.common;

import com.google.auth.oauth2.GoogleCredentials;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

public class GcpCredentialProducer_ProducerMethod_googleCredential_f50c1039bd62c63834aaa61a686a2c22210490cc_Bean
    implements InjectableBean, Supplier{
  private final Set types;
  private final Set qualifiers;
  private final Supplier declaringProviderSupplier;
  public GcpCredentialProducer_ProducerMethod_googleCredential_f50c1039bd62c63834aaa61a686a2c22210490cc_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The set holds GoogleCredentials with its supertypes and interfaces, so an injection point
      // typed as Credentials, OAuth2Credentials, QuotaProjectIdProvider or Serializable also
      // resolves to this bean.
      types = Sets.of(Serializable.class, Class.forName("com.google.auth.oauth2.OAuth2Credentials", false, cl), Class.forName("com.google.auth.oauth2.QuotaProjectIdProvider", false, cl), Class.forName("com.google.auth.oauth2.GoogleCredentials", false, cl), Object.class, Class.forName("com.google.auth.Credentials", false, cl));
      // Default together with Any lets injection points without a qualifier match this bean.
      qualifiers = Sets.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  public String getIdentifier() {
    return "235e50a687f129461a75c3cb83db03822e04a703";
  }
  public Object get() {
    return this;
  }
  public GoogleCredentials create(CreationalContext creationalcontext) {
    try {
      // The declaring bean is fetched with a new creational context bound to this producer, not
      // the caller's; any checked exception from googleCredential is rethrown unwrapped.
      return ((GcpCredentialProducer)((InjectableReferenceProvider)declaringProviderSupplier.get()).get(new CreationalContextImpl(this))).googleCredential();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public GoogleCredentials get(CreationalContext creationalcontext) {
    // The caller's context is ignored; the Singleton context returns the cached credentials or
    // calls create.
    return (GoogleCredentials)Arc.container().getActiveContext(Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl(this));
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
    // Reads the supplier on each call, linking this producer to the bean that declares its method.
    return (InjectableBean)declaringProviderSupplier.get();
  }
  public Class getBeanClass() {
    return GcpCredentialProducer.class;
  }
  public io.quarkus.arc.InjectableBean.Kind getKind() {
    // Marks this descriptor as a producer method, which with getDeclaringBean separates it from
    // the class bean of GcpCredentialProducer.
    return InjectableBean.Kind.PRODUCER_METHOD;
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
      return "235e50a687f129461a75c3cb83db03822e04a703".equals(((InjectableBean)other).getIdentifier());
    }
    return false;
  }
  public  int hashCode() {
    return -1687305001;
  }
  public String toString() {
    return Beans.toString(this);
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
