/*
 * Describes TransactionalDatabaseAdapterBuilder to the container as a dependent bean qualified
 * with @StoreType(TRANSACTIONAL) and @Any, whose types include DatabaseAdapterBuilder. create
 * injects config through an injection-point-aware provider and takes connector straight from its
 * supplier. get calls create every time and registers the new instance with the parent context
 * only when it has dependents of its own. Equality and hash depend only on the identifier.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.persist.tx.TxConnectionProvider;
import org.galrarel.versioned.persist.tx.TxDatabaseAdapterConfig;

public class TransactionalDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set qualifiers;
   /**
    * Holds the CurrentInjectionPointProvider built once in the constructor, so the config bean
    * sees the config field as its injection point.
    */
   private final Supplier configSupplier;
   /**
    * Used as given, with no injection-point wrapper.
    */
   private final Supplier connectorSupplier;

   public String getIdentifier() {
      return "7a156d75fb1cb9f2db0998c017b11296dc3eb65a";
   }

   public TransactionalDatabaseAdapterBuilder_Bean(Supplier configProviderSupplier, Supplier connectorSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set requiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         HashSet annotations = new HashSet();
         InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
         annotations.add(injectLiteral);
         Field configField = Reflections.findField(TransactionalDatabaseAdapterBuilder.class, "config");
         Class configType = Class.forName("org.galrarel.versioned.persist.tx.TxDatabaseAdapterConfig", false, classLoader);
         // The injection point is built from the config field, its declared type, the default
         // qualifiers and the @Inject annotation.
         CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(this, configProviderSupplier, configType, requiredQualifiers, annotations, configField, -1);
         this.configSupplier = new FixedValueSupplier(configProvider);
         this.connectorSupplier = connectorSupplier;
         // The bean types include the DatabaseAdapterBuilder interface, so a lookup by that
         // interface with the TRANSACTIONAL qualifier can find this bean.
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.providers.TransactionalDatabaseAdapterBuilder", false, classLoader), Object.class, Class.forName("org.galrarel.quarkus.providers.DatabaseAdapterBuilder", false, classLoader));
         // The qualifiers are the StoreType literal for TRANSACTIONAL plus @Any. StoreType
         // literals compare by enum value, so a StoreType.Literal(TRANSACTIONAL) equals this one.
         Object[] qualifierLiterals = new Object[]{new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.TRANSACTIONAL), Any.Literal.INSTANCE};
         this.qualifiers = Sets.of(qualifierLiterals);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object get() {
      return this;
   }

   public TransactionalDatabaseAdapterBuilder create(CreationalContext context) {
      TransactionalDatabaseAdapterBuilder builder = new TransactionalDatabaseAdapterBuilder();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.configSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         // config is resolved first, through a child of the given context, so what it creates is
         // tied to this builder's creation.
         builder.config = (TxDatabaseAdapterConfig)provider.get(childContext);
      } catch (RuntimeException e) {
         // The wrapper names the field that failed, and the partly built builder is dropped.
         throw new RuntimeException("Error injecting org.galrarel.versioned.persist.tx.TxDatabaseAdapterConfig org.galrarel.quarkus.providers.TransactionalDatabaseAdapterBuilder.config", e);
      }

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.connectorSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         // connector is resolved only after config has succeeded, again through a child of the
         // given context.
         builder.connector = (TxConnectionProvider)provider.get(childContext);
         return builder;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.galrarel.versioned.persist.tx.TxConnectionProvider org.galrarel.quarkus.providers.TransactionalDatabaseAdapterBuilder.connector", e);
      }
   }

   public TransactionalDatabaseAdapterBuilder get(CreationalContext context) {
      // Nothing stores the builder, so each call makes a new one.
      TransactionalDatabaseAdapterBuilder builder = this.create(context);
      // A builder whose injections left no dependent instances needs no tracking. Otherwise it is
      // added to the parent context so its dependents can be released together with the parent.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return builder;
      }
      CreationalContextImpl.addDependencyToParent(this, builder, context);
      return builder;
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return TransactionalDatabaseAdapterBuilder.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      // Nested branches: identity gives true, null or a non-bean gives false, and otherwise the
      // identifiers decide.
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               InjectableBean otherBean = (InjectableBean)other;
               return "7a156d75fb1cb9f2db0998c017b11296dc3eb65a".equals(otherBean.getIdentifier());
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
      // Constant, matching equals, which compares identifiers only.
      return -271530866;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets checked throwables from Class.forName leave the constructor
      // unwrapped.
      throw (T) thrown;
   }
}
