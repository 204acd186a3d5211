/*
 * Describes the application-scoped RepositoryIdProvider class bean to the container. create builds
 * a plain RepositoryIdProvider, while get hands out one lazily made client proxy that looks up the
 * real instance whenever it is called. The bean types are RepositoryIdProvider and Object, and
 * equality follows the identifier string.
 */
package org.galrarel.quarkus.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class RepositoryIdProvider_Bean implements InjectableBean, Supplier {

  private final Set types;

  /**
   * volatile makes a proxy written by one thread visible to the others. If two threads race, each
   * may build a proxy and the last write is kept; both resolve the same bean through the same
   * identifier.
   */
  private volatile RepositoryIdProvider_ClientProxy proxy;

  private RepositoryIdProvider_ClientProxy proxy() {
    RepositoryIdProvider_ClientProxy v = proxy;
    if (v == null) {
      // The proxy gets this bean's own identifier so that it can find this bean in the container.
      v = new RepositoryIdProvider_ClientProxy("bc48b056af951a0abdd49d13916ee8eee297ecd1");
      proxy = v;
    }
    return v;
  }

  public RepositoryIdProvider_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.types =
          Sets.of(
              Class.forName(
                  "org.galrarel.quarkus.providers.RepositoryIdProvider",
                  false,
                  classLoader),
              Object.class);

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "bc48b056af951a0abdd49d13916ee8eee297ecd1";
  }

  public RepositoryIdProvider create(CreationalContext creationalContext) {
    // No fields are injected here; the instance comes from the no-arg constructor alone.
    return new RepositoryIdProvider();
  }

  @Override
  public RepositoryIdProvider get(CreationalContext creationalContext) {
    // Injection points receive the proxy, not the object from create; the proxy defers to the
    // application context, which calls create when it needs an instance.
    return proxy();
  }

  public Object get() {
    return this;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return RepositoryIdProvider.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o != null) {
        if (o instanceof InjectableBean) {
          InjectableBean other = (InjectableBean) o;
          return "bc48b056af951a0abdd49d13916ee8eee297ecd1".equals(other.getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    return -1979642363;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The throwable is rethrown as it is, without wrapping.
    throw (T) t;
  }
}
