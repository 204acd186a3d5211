/*
 * Describes the Singleton MongoClients bean and builds it through its five-argument constructor.
 * The bean's constructor turns its two incoming suppliers and three Instance lookups into five
 * providers, one per constructor parameter. create resolves each provider, in parameter order,
 * under a child creational context. get goes through the Singleton context, and destroy stops the
 * client before releasing its creational context.
 */
package io.quarkus.mongodb.runtime;

import com.mongodb.event.CommandListener;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import org.bson.codecs.configuration.CodecProvider;
import org.bson.codecs.pojo.PropertyCodecProvider;

public class MongoClients_Bean implements InjectableBean, Supplier {

  /**
   * Injectable as MongoClients or Object only.
   */
  private final Set types = Sets.of(MongoClients.class, Object.class);

  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier5;

  public MongoClients_Bean(Supplier injectProvider1, Supplier injectProvider2) {
    // Found once by parameter types; the positions 0 to 4 used below index this constructor's
    // parameters.
    Constructor<?> constructor = Reflections.findConstructor(MongoClients.class, MongodbConfig.class, MongoClientSupport.class,
        Instance.class, Instance.class, Instance.class);
    // For parameter 0, the incoming provider is wrapped so that MongodbConfig is resolved with
    // this injection point's metadata: the declared type, the default qualifiers, an empty set and
    // position 0.
    injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProvider1, MongodbConfig.class,
        Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(), constructor, 0));
    // Parameter 1 uses the supplier as given, without injection-point wrapping.
    injectProviderSupplier2 = injectProvider2;
    injectProviderSupplier3 = instance(CodecProvider.class, constructor, 2);
    injectProviderSupplier4 = instance(PropertyCodecProvider.class, constructor, 3);
    injectProviderSupplier5 = instance(CommandListener.class, constructor, 4);
  }

  /**
   * Builds the provider for an Instance<type> parameter. For example,
   * instance(CodecProvider.class, constructor, 2) yields Instance<CodecProvider> with the default
   * qualifiers for parameter 2.
   */
  private Supplier instance(Class<?> type, Constructor<?> constructor, int position) {
    return new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, type), Qualifiers.IP_DEFAULT_QUALIFIERS,
        this, Set.of(), constructor, position));
  }

  public String getIdentifier() {
    return "3ac0990329a61a1ef174bb3ae3b9fe75cbd560aa";
  }

  public Object get() {
    return this;
  }

  /**
   * The argument order must match the constructor's parameter order: config, support, then the
   * three Instance lookups.
   */
  public MongoClients create(CreationalContext creationalContext) {
    return new MongoClients((MongodbConfig) inject(injectProviderSupplier1, creationalContext),
        (MongoClientSupport) inject(injectProviderSupplier2, creationalContext),
        (Instance) inject(injectProviderSupplier3, creationalContext),
        (Instance) inject(injectProviderSupplier4, creationalContext),
        (Instance) inject(injectProviderSupplier5, creationalContext));
  }

  /**
   * Each argument is obtained under a child of the bean's creational context, so objects created
   * for it are tied to this bean's lifecycle.
   */
  private static Object inject(Supplier supplier, CreationalContext creationalContext) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
    return provider.get(CreationalContextImpl.child(provider, creationalContext));
  }

  public MongoClients get(CreationalContext creationalContext) {
    return (MongoClients) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  /**
   * stop runs before release, so the client is shut down while the objects injected into it are
   * still in place.
   */
  public void destroy(Object instance, CreationalContext creationalContext) {
    ((MongoClients) instance).stop();
    creationalContext.release();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return MongoClients.class;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 1922920224;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
