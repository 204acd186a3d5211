/*
 * Lets the container create RocksDatabaseAdapterBuilder for the legacy ROCKS type. The constructor
 * records its bean types, its StoreType(ROCKS) and @Any qualifiers, and a provider for each of its
 * two injected fields. create instantiates the builder and fills config, then rocksDbInstance,
 * from those providers. DatabaseAdapterProvider's select(new StoreType.Literal(type)) reaches this
 * bean when the configured type is ROCKS, and get wraps create and links dependents to the parent
 * creational context.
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
import org.galrarel.versioned.persist.rocks.RocksDbInstance;
import org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig;

public class RocksDatabaseAdapterBuilder_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set qualifiers;
   /**
    * This field always returns the same CurrentInjectionPointProvider, built in the constructor
    * for the config field.
    */
   private final Supplier configSupplier;
   /**
    * This supplier is stored as passed in, without an injection-point wrapper, unlike the config
    * supplier.
    */
   private final Supplier rocksDbInstanceSupplier;

   public String getIdentifier() {
      return "4a51fecaa3e149735519f176a6dc94a42b44e590";
   }

   public RocksDatabaseAdapterBuilder_Bean(Supplier configProviderSupplier, Supplier rocksDbInstanceSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set requiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         HashSet annotations = new HashSet();
         InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
         annotations.add(injectLiteral);
         // The field, the @Inject literal and the default qualifiers make up the injection point
         // that the config provider reports while resolving.
         Field configField = Reflections.findField(RocksDatabaseAdapterBuilder.class, "config");
         Class configType = Class.forName("org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig", false, classLoader);
         CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(this, configProviderSupplier, configType, requiredQualifiers, annotations, configField, -1);
         this.configSupplier = new FixedValueSupplier(configProvider);
         this.rocksDbInstanceSupplier = rocksDbInstanceSupplier;
         // Injection points for the concrete class, for Object or for DatabaseAdapterBuilder all
         // match this bean.
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.providers.RocksDatabaseAdapterBuilder", false, classLoader), Object.class, Class.forName("org.galrarel.quarkus.providers.DatabaseAdapterBuilder", false, classLoader));
         // @Any lets DatabaseAdapterProvider's @Any Instance see the bean; StoreType(ROCKS) is
         // what its select narrows to.
         Object[] qualifierLiterals = new Object[]{new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.ROCKS), Any.Literal.INSTANCE};
         this.qualifiers = Sets.of(qualifierLiterals);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Object get() {
      return this;
   }

   public RocksDatabaseAdapterBuilder create(CreationalContext context) {
      RocksDatabaseAdapterBuilder builder = new RocksDatabaseAdapterBuilder();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.configSupplier.get();
         // A separate child context for each field keeps each dependency's dependents with this
         // bean's context.
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         builder.config = (NonTransactionalDatabaseAdapterConfig)provider.get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.galrarel.versioned.persist.nontx.NonTransactionalDatabaseAdapterConfig org.galrarel.quarkus.providers.RocksDatabaseAdapterBuilder.config", e);
      }

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.rocksDbInstanceSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         builder.rocksDbInstance = (RocksDbInstance)provider.get(childContext);
         return builder;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.galrarel.versioned.persist.rocks.RocksDbInstance org.galrarel.quarkus.providers.RocksDatabaseAdapterBuilder.rocksDbInstance", e);
      }
   }

   public RocksDatabaseAdapterBuilder get(CreationalContext context) {
      RocksDatabaseAdapterBuilder builder = this.create(context);
      // Registration with the parent happens only when dependents were recorded.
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
      return RocksDatabaseAdapterBuilder.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality is decided by identifier alone, so any InjectableBean reporting the same identifier
    * counts as equal.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               InjectableBean otherBean = (InjectableBean)other;
               return "4a51fecaa3e149735519f176a6dc94a42b44e590".equals(otherBean.getIdentifier());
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

   /**
    * The value is fixed, so every instance of this class hashes alike.
    */
   public int hashCode() {
      return 1208345019;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, the cast is unchecked and the original throwable leaves unchanged,
      // even when it is checked.
      throw (T) thrown;
   }
}
