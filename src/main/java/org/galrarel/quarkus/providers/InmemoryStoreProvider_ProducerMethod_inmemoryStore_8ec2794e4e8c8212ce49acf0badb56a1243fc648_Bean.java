/*
 * Makes the InmemoryStore produced by InmemoryStoreProvider.inmemoryStore available as a singleton
 * bean. get asks the singleton context, which calls create when no instance exists yet. create
 * obtains the provider's client proxy through the declaring bean's supplier, unwraps the real
 * provider and calls its producer method. destroy takes the same route to call the provider's
 * dispose and then releases both creational contexts.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.galrarel.versioned.persist.inmem.InmemoryStore;

public class InmemoryStoreProvider_ProducerMethod_inmemoryStore_8ec2794e4e8c8212ce49acf0badb56a1243fc648_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Must yield the InmemoryStoreProvider bean: it is cast to InjectableReferenceProvider in
    * create and destroy and to InjectableBean in getDeclaringBean.
    */
   private final Supplier declaringProviderSupplier;

   public String getIdentifier() {
      return "c02dd312c1da53b99b418167df1268905f9f3c30";
   }

   public InmemoryStoreProvider_ProducerMethod_inmemoryStore_8ec2794e4e8c8212ce49acf0badb56a1243fc648_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Type[] typeArguments = new Type[]{Class.forName("org.galrarel.versioned.persist.inmem.InmemoryConfig", false, classLoader)};
         Class connectionProviderType = Class.forName("org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider", false, classLoader);
         // The store can be injected as DatabaseConnectionProvider<InmemoryConfig>, AutoCloseable,
         // Object or InmemoryStore; the parameterized type keeps its type argument for matching.
         Object[] beanTypes = new Object[]{new ParameterizedTypeImpl(connectionProviderType, typeArguments), AutoCloseable.class, Object.class, Class.forName("org.galrarel.versioned.persist.inmem.InmemoryStore", false, classLoader)};
         this.types = Sets.of(beanTypes);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object get() {
      return this;
   }

   public void destroy(InmemoryStore store, CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      // A fresh context with no owning bean is used just to reach the provider, and it is released
      // after dispose returns.
      CreationalContextImpl providerContext = new CreationalContextImpl(null);
      Object providerInstance = provider.get(providerContext);
      ((InmemoryStoreProvider)((ClientProxy)providerInstance).arc_contextualInstance()).dispose(store);
      providerContext.release();
      // The store's own creational context is released last, after dispose.
      context.release();
   }

   /**
    * Untyped entry point; an instance that is not an InmemoryStore fails here with a
    * ClassCastException.
    */
   public void destroy(Object instance, CreationalContext context) {
      this.destroy((InmemoryStore)instance, context);
   }

   public InmemoryStore create(CreationalContext context) {
      CreationalContextImpl providerContext = new CreationalContextImpl(this);
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object providerInstance = provider.get(providerContext);
      return ((InmemoryStoreProvider)((ClientProxy)providerInstance).arc_contextualInstance()).inmemoryStore();
   }

   /**
    * Every call goes through the singleton context, so create runs only when it holds no store yet
    * and later calls return the same store; the context argument is ignored.
    */
   public InmemoryStore get(CreationalContext context) {
      ArcContainer container = Arc.container();
      Class scope = Singleton.class;
      Context activeContext = container.getActiveContext(scope);
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      return (InmemoryStore)activeContext.get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return InmemoryStoreProvider.class;
   }

   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               InjectableBean otherBean = (InjectableBean)other;
               return "c02dd312c1da53b99b418167df1268905f9f3c30".equals(otherBean.getIdentifier());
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

   public int hashCode() {
      return 1818103606;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
