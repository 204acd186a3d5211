/*
 * Registers and creates JdbcBackendBuilder instances, selected by the StoreType JDBC qualifier or
 * Any and typed as BackendBuilder, JdbcBackendBuilder and Object. The constructor prepares three
 * suppliers: the config and database kind values are wrapped with injection point metadata, while
 * the data source supplier is used directly. create instantiates the builder and injects config,
 * dataSource and databaseKind in that order. get calls create and ties the result to the caller's
 * creational context when dependents were made.
 */
package org.galrarel.quarkus.providers;

import io.agroal.api.AgroalDataSource;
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

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.galrarel.quarkus.config.QuarkusJdbcConfig;
import org.galrarel.quarkus.config.VersionStoreConfig;

public class JdbcBackendBuilder_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set qualifiers;
   /**
    * Supplies the AgroalDataSource reference with no injection point wrapper.
    */
   private final Supplier dataSourceSupplier;
   /**
    * Supplies the String read from the quarkus.datasource.db-kind config property.
    */
   private final Supplier databaseKindSupplier;
   private final Supplier configSupplier;

   /**
    * Constant identifier; equals treats any bean that reports it as this bean.
    */
   public String getIdentifier() {
      return "f7a1a5399d554807d4d572889bb0cf333dbb36d5";
   }

   public JdbcBackendBuilder_Bean(Supplier configProviderSupplier, Supplier dataSourceSupplier, Supplier databaseKindProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         HashSet configAnnotations = new HashSet();
         InjectLiteral configInject = InjectLiteral.INSTANCE;
         configAnnotations.add(configInject);
         Field configField = Reflections.findField(JdbcBackendBuilder.class, "config");
         Class configType = Class.forName("org.galrarel.quarkus.config.QuarkusJdbcConfig", false, classLoader);
         // Describes the config field as an @Inject point with default qualifiers, so that
         // metadata is current while the config reference is obtained.
         CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(this, configProviderSupplier, configType, configQualifiers, configAnnotations, configField, -1);
         this.configSupplier = new FixedValueSupplier(configProvider);
         this.dataSourceSupplier = dataSourceSupplier;
         HashSet databaseKindQualifiers = new HashSet();
         // The ConfigProperty literal is a qualifier here, so the String comes from the
         // config-property producer rather than a plain String bean; its default value is the
         // MicroProfile marker for no declared default.
         ConfigProperty_ArcAnnotationLiteral databaseKindQualifier = new ConfigProperty_ArcAnnotationLiteral("quarkus.datasource.db-kind", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         databaseKindQualifiers.add(databaseKindQualifier);
         HashSet databaseKindAnnotations = new HashSet();
         InjectLiteral databaseKindInject = InjectLiteral.INSTANCE;
         databaseKindAnnotations.add(databaseKindInject);
         // A second, equal literal is added with @Inject to the annotations that the injection
         // point reports, alongside the qualifier set above.
         ConfigProperty_ArcAnnotationLiteral databaseKindProperty = new ConfigProperty_ArcAnnotationLiteral("quarkus.datasource.db-kind", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         databaseKindAnnotations.add(databaseKindProperty);
         Field databaseKindField = Reflections.findField(JdbcBackendBuilder.class, "databaseKind");
         Class databaseKindType = String.class;
         CurrentInjectionPointProvider databaseKindProvider = new CurrentInjectionPointProvider(this, databaseKindProviderSupplier, databaseKindType, databaseKindQualifiers, databaseKindAnnotations, databaseKindField, -1);
         this.databaseKindSupplier = new FixedValueSupplier(databaseKindProvider);
         this.types = Sets.of(Class.forName("org.galrarel.quarkus.providers.BackendBuilder", false, classLoader), Class.forName("org.galrarel.quarkus.providers.JdbcBackendBuilder", false, classLoader), Object.class);
         // Default is absent, so under CDI rules an unqualified injection point does not select
         // this builder.
         Object[] qualifierLiterals = new Object[]{new StoreType_ArcAnnotationLiteral(VersionStoreConfig.VersionStoreType.JDBC), Any.Literal.INSTANCE};
         this.qualifiers = Sets.of(qualifierLiterals);
      } catch (Throwable e) {
         // rethrow passes checked exceptions such as ClassNotFoundException through unchanged
         // while ending the catch block abruptly, so the final fields stay definitely assigned.
         throw rethrow(e);
      }
   }

   public Object get() {
      return this;
   }

   /**
    * Each field is obtained in a child creational context and in its own try block, so a failure
    * is wrapped in a RuntimeException naming the field being injected. Config and dataSource are
    * already set when a later step fails, but the builder is returned only from the last step.
    */
   public JdbcBackendBuilder create(CreationalContext context) {
      JdbcBackendBuilder builder = new JdbcBackendBuilder();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.configSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         builder.config = (QuarkusJdbcConfig)provider.get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.galrarel.quarkus.config.QuarkusJdbcConfig org.galrarel.quarkus.providers.JdbcBackendBuilder.config", e);
      }

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.dataSourceSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         builder.dataSource = (AgroalDataSource)provider.get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting io.agroal.api.AgroalDataSource org.galrarel.quarkus.providers.JdbcBackendBuilder.dataSource", e);
      }

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.databaseKindSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         builder.databaseKind = (String)provider.get(childContext);
         return builder;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting java.lang.String org.galrarel.quarkus.providers.JdbcBackendBuilder.databaseKind", e);
      }
   }

   public JdbcBackendBuilder get(CreationalContext context) {
      JdbcBackendBuilder builder = this.create(context);
      // The cast needs the container's CreationalContextImpl; the builder is registered with the
      // parent context only when dependent objects were created for it.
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
      return JdbcBackendBuilder.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               InjectableBean otherBean = (InjectableBean)other;
               return "f7a1a5399d554807d4d572889bb0cf333dbb36d5".equals(otherBean.getIdentifier());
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
      return 189245740;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the original throwable is thrown as-is even when it
      // is checked.
      throw (T) thrown;
   }
}
