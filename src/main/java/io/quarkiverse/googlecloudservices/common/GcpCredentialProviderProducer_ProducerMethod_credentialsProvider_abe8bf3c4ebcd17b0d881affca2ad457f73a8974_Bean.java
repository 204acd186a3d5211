/*
 * Describes the CredentialsProvider returned by GcpCredentialProviderProducer.credentialsProvider
 * as a singleton bean with the Default and Any qualifiers. create resolves the declaring
 * GcpCredentialProviderProducer through its provider, which builds it and injects its credentials
 * if needed, then calls credentialsProvider on it. The Singleton context keeps the result, so the
 * method runs once per container when it succeeds.
 */
package io.quarkiverse.googlecloudservices.common;

import com.google.api.gax.core.CredentialsProvider;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

public class GcpCredentialProviderProducer_ProducerMethod_credentialsProvider_abe8bf3c4ebcd17b0d881affca2ad457f73a8974_Bean
    implements InjectableBean, Supplier{
  private final Set types;
  private final Set qualifiers;
  private final Supplier declaringProviderSupplier;
  public GcpCredentialProviderProducer_ProducerMethod_credentialsProvider_abe8bf3c4ebcd17b0d881affca2ad457f73a8974_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      // Only CredentialsProvider and Object are listed, so injection points must ask for the
      // interface; the concrete class of the returned provider is not a resolvable type of this
      // bean.
      types = Sets.of(Object.class, Class.forName("com.google.api.gax.core.CredentialsProvider", false, cl));
      // Default with Any lets unqualified CredentialsProvider injection points match this bean.
      qualifiers = Sets.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  public String getIdentifier() {
    return "9d2aec1e3e11fbebcb38498bd069e0e5cc728cdc";
  }
  public Object get() {
    return this;
  }
  public CredentialsProvider create(CreationalContext creationalcontext) {
    // No catch here: any RuntimeException from building the declaring bean or from
    // credentialsProvider propagates unchanged; the declaring bean is fetched under a new context
    // bound to this producer.
    return ((GcpCredentialProviderProducer)((InjectableReferenceProvider)declaringProviderSupplier.get()).get(new CreationalContextImpl(this))).credentialsProvider();
  }
  public CredentialsProvider get(CreationalContext creationalcontext) {
    // The caller's context is ignored; the Singleton context returns the stored provider or calls
    // create.
    return (CredentialsProvider)Arc.container().getActiveContext(Singleton.class).get(this, new io.quarkus.arc.impl.CreationalContextImpl(this));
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
    // Reads the supplier on each call rather than caching the declaring bean.
    return (InjectableBean)declaringProviderSupplier.get();
  }
  public Class getBeanClass() {
    return GcpCredentialProviderProducer.class;
  }
  public io.quarkus.arc.InjectableBean.Kind getKind() {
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
      // Equality depends only on the identifier string, matching the fixed hashCode below.
      return "9d2aec1e3e11fbebcb38498bd069e0e5cc728cdc".equals(((InjectableBean)other).getIdentifier());
    }
    return false;
  }
  public  int hashCode() {
    return -528099143;
  }
  public String toString() {
    return Beans.toString(this);
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
