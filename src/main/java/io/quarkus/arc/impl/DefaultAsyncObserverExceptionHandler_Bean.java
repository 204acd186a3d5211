/*
 * create builds a new handler with no dependencies. get obtains the one shared instance from the
 * active Singleton context, which calls create when it holds none yet.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.AsyncObserverExceptionHandler;
import io.quarkus.arc.InjectableBean;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// Bean of ArC's singleton, default DefaultAsyncObserverExceptionHandler.
public class DefaultAsyncObserverExceptionHandler_Bean implements InjectableBean, Supplier {
  /**
   * Listing the AsyncObserverExceptionHandler interface lets injection by that interface find this
   * bean.
   */
  private final Set types = Sets.of(DefaultAsyncObserverExceptionHandler.class, AsyncObserverExceptionHandler.class, Object.class);

  public String getIdentifier() {
    return "4a48356d9f6ddfbd6c7128734fd2cdfe39be2e8d";
  }

  public Object get() {
    return this;
  }

  public DefaultAsyncObserverExceptionHandler create(CreationalContext context) {
    return new DefaultAsyncObserverExceptionHandler();
  }

  public DefaultAsyncObserverExceptionHandler get(CreationalContext context) {
    // Passes a fresh CreationalContextImpl for this bean; the context argument is ignored.
    return (DefaultAsyncObserverExceptionHandler) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return DefaultAsyncObserverExceptionHandler.class;
  }

  /**
   * Any other AsyncObserverExceptionHandler bean takes precedence over this one.
   */
  public boolean isDefaultBean() {
    return true;
  }

  /**
   * Beans with the same identifier are equal, and the fixed hashCode agrees with that.
   */
  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -626160495;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
