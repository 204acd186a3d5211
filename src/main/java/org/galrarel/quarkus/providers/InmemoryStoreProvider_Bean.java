/*
 * Describes the application-scoped InmemoryStoreProvider bean to the container. Callers of get
 * receive a shared client proxy rather than the instance. create, which just runs the no-argument
 * constructor, makes the real instance that the proxy later looks up through the application
 * context.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class InmemoryStoreProvider_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Created on first use by proxy() and reused afterwards; volatile so a proxy stored by one
    * thread is visible to others.
    */
   private volatile InmemoryStoreProvider_ClientProxy proxy;

   private InmemoryStoreProvider_ClientProxy proxy() {
      InmemoryStoreProvider_ClientProxy current = this.proxy;
      if (current == null) {
         // The proxy finds this bean again through the container by the same identifier that
         // getIdentifier reports.
         current = new InmemoryStoreProvider_ClientProxy("ab79afc4ad97772ce49e413950024dd938b00b2d");
         this.proxy = current;
      }

      return current;
   }

   public String getIdentifier() {
      return "ab79afc4ad97772ce49e413950024dd938b00b2d";
   }

   public InmemoryStoreProvider_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Only Object and InmemoryStoreProvider are bean types, so the class can be injected as
         // either.
         this.types = Sets.of(Object.class, Class.forName("org.galrarel.quarkus.providers.InmemoryStoreProvider", false, classLoader));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object get() {
      return this;
   }

   public InmemoryStoreProvider create(CreationalContext context) {
      return new InmemoryStoreProvider();
   }

   /**
    * Returns the proxy, not a new instance; the context argument is not used.
    */
   public InmemoryStoreProvider get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return InmemoryStoreProvider.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               InjectableBean otherBean = (InjectableBean)other;
               return "ab79afc4ad97772ce49e413950024dd938b00b2d".equals(otherBean.getIdentifier());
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
      // Constant hash, consistent with equals, which compares identifiers only.
      return 1388366338;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
