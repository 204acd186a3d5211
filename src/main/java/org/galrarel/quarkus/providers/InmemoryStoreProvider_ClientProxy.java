/*
 * Stands in for the application-scoped InmemoryStoreProvider: each overridden call fetches the
 * current instance from the application context and forwards to it. The bean and its active
 * context are looked up once, by identifier, when the proxy is constructed.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.galrarel.versioned.persist.inmem.InmemoryStore;

public class InmemoryStoreProvider_ClientProxy extends InmemoryStoreProvider implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public InmemoryStoreProvider_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = container.getActiveContext(this.bean.getScope());
   }

   private InmemoryStoreProvider delegate() {
      return (InmemoryStoreProvider)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      // bean is null only while the superclass constructor runs, before this constructor assigns
      // it, so calls made then go to the superclass implementation.
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public InmemoryStore inmemoryStore() {
      return this.bean != null ? this.delegate().inmemoryStore() : super.inmemoryStore();
   }

   public void dispose(InmemoryStore store) {
      if (this.bean != null) {
         this.delegate().dispose(store);
      } else {
         super.dispose(store);
      }

   }
}
