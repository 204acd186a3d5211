/*
 * Describes RequestScopedTransaction to the ArC container as a request-scoped bean and builds its
 * instances. The container calls create to make the real object from three injected providers, in
 * the constructor's order: UserTransaction, TransactionManager, TransactionManagerConfiguration.
 * get instead hands out one shared client proxy, which looks up the current request's instance by
 * this bean's identifier, and destroy undoes create by letting the instance clean up and then
 * releasing its creational context.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

public class RequestScopedTransaction_Bean implements InjectableBean, Supplier {

  private final Set types = Sets.of(RequestScopedTransaction.class, Object.class);

  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private volatile RequestScopedTransaction_ClientProxy proxy;

  public RequestScopedTransaction_Bean(Supplier injectProvider1, Supplier injectProvider2, Supplier injectProvider3) {
    injectProviderSupplier1 = injectProvider1;
    injectProviderSupplier2 = injectProvider2;
    // The configuration provider is wrapped so that it sees the current injection point: parameter
    // index 2 of the RequestScopedTransaction constructor, with default qualifiers and an empty
    // set.
    injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProvider3, TransactionManagerConfiguration.class,
        Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), Reflections.findConstructor(RequestScopedTransaction.class,
            UserTransaction.class, TransactionManager.class, TransactionManagerConfiguration.class), 2));
  }

  public String getIdentifier() {
    return "7d57855ca3aaadbd5e83d07d4f4cd98fe6207f7d";
  }

  public Object get() {
    return this;
  }

  /**
   * Each argument is resolved through inject, in the same order as the constructor's parameters.
   */
  public RequestScopedTransaction create(CreationalContext creationalContext) {
    return new RequestScopedTransaction((UserTransaction) inject(injectProviderSupplier1, creationalContext),
        (TransactionManager) inject(injectProviderSupplier2, creationalContext),
        (TransactionManagerConfiguration) inject(injectProviderSupplier3, creationalContext));
  }

  /**
   * Each dependency is resolved under a child of the caller's creational context, so the dependent
   * objects it creates are released together with that context in destroy.
   */
  private static Object inject(Supplier supplier, CreationalContext creationalContext) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
    return provider.get(CreationalContextImpl.child(provider, creationalContext));
  }

  /**
   * Returns the client proxy, not a new instance. The proxy is built on the first call and reused
   * afterwards, and it resolves the request-bound object whenever one of its methods is called.
   */
  public RequestScopedTransaction get(CreationalContext creationalContext) {
    if (proxy == null) {
      proxy = new RequestScopedTransaction_ClientProxy(getIdentifier());
    }
    return proxy;
  }

  /**
   * The instance's own destroy runs before the context is released, so its cleanup still has its
   * injected dependencies.
   */
  public void destroy(Object instance, CreationalContext creationalContext) {
    ((RequestScopedTransaction) instance).destroy();
    creationalContext.release();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return RequestScopedTransaction.class;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1565806404;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
