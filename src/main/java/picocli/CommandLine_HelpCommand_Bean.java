/*
 * Lets the ArC container make picocli's help command with its no-argument constructor. Each
 * get(CreationalContext) yields a new instance and, if that context tracks dependent instances,
 * records it with the parent context; get() returns the bean itself as a Supplier, and equality
 * compares identifiers only.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

// Bean of the dependent picocli HelpCommand ("help" subcommand).
public class CommandLine_HelpCommand_Bean implements InjectableBean, Supplier {
  /**
   * Besides Runnable, the command class and Object, the command can be injected as either
   * help-command initializer interface.
   */
  private final Set types = Sets.of(Runnable.class, CommandLine.HelpCommand.class, CommandLine.IHelpCommandInitializable.class, Object.class,
      CommandLine.IHelpCommandInitializable2.class);

  public String getIdentifier() {
    return "8b42262077dd14a73d91afd3141de4214ba3c78c";
  }

  public Object get() {
    return this;
  }

  public CommandLine.HelpCommand create(CreationalContext context) {
    return new CommandLine.HelpCommand();
  }

  public CommandLine.HelpCommand get(CreationalContext context) {
    CommandLine.HelpCommand command = create(context);
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, command, context);
    }
    return command;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return CommandLine.HelpCommand.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    // A fixed value, so every instance hashes alike, in line with equals on the shared identifier.
    return -609061981;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
