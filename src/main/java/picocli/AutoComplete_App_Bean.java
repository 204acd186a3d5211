/*
 * Tells the ArC container how to make the command and under which types it may be injected.
 * get(CreationalContext) builds a new instance on every call and, when that context tracks
 * dependent instances, records it with the parent context; get() hands out the bean itself as a
 * Supplier. Equality rests on the fixed identifier alone.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

// Bean of the dependent picocli AutoComplete.App command (a private class: loaded by name, made by reflection).
public class AutoComplete_App_Bean implements InjectableBean, Supplier {
  private final Class appClass;
  private final Set types;

  public AutoComplete_App_Bean() {
    try {
      // initialize=false defers the class's static initialization to the first instance; a missing
      // class makes bean construction fail with IllegalStateException.
      appClass = Class.forName("picocli.AutoComplete$App", false, Thread.currentThread().getContextClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    // Matches injection points typed Callable<Integer>, Object or the App class itself.
    types = Sets.of(new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, appClass);
  }

  public String getIdentifier() {
    return "9f03b04995411bbae12d459c5509c617135a770f";
  }

  public Object get() {
    return this;
  }

  public Callable create(CreationalContext context) {
    return (Callable) Reflections.newInstance(appClass, new Class[0], new Object[0]);
  }

  public Callable get(CreationalContext context) {
    Callable command = create(context);
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, command, context);
    }
    return command;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return appClass;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return 1532974395;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
