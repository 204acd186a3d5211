/*
 * Lets the ArC container make the command through its public no-argument constructor and inject it
 * as Runnable, the command class or Object. Each get(CreationalContext) returns a new instance,
 * recorded with the parent context when that context tracks dependent instances; get() returns the
 * bean itself as a Supplier, and two beans are equal when their identifiers match.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

// Bean of the dependent picocli AutoComplete.GenerateCompletion command.
public class AutoComplete_GenerateCompletion_Bean implements InjectableBean, Supplier {
  private final Set types = Sets.of(Runnable.class, AutoComplete.GenerateCompletion.class, Object.class);

  public String getIdentifier() {
    return "dc556af6933eecea8dee59ba8fa78e8f893c481b";
  }

  public Object get() {
    return this;
  }

  public AutoComplete.GenerateCompletion create(CreationalContext context) {
    return new AutoComplete.GenerateCompletion();
  }

  public AutoComplete.GenerateCompletion get(CreationalContext context) {
    AutoComplete.GenerateCompletion command = create(context);
    // The cast requires ArC's CreationalContextImpl; any other context type fails with
    // ClassCastException.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, command, context);
    }
    return command;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return AutoComplete.GenerateCompletion.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -990734700;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
