/*
 * Stands in for the application-scoped producer wherever it is injected: each call is forwarded to
 * the contextual instance held by the bean's scope context, looked up anew on every call, so the
 * proxy keeps no producer state of its own.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import picocli.CommandLine;

// Client proxy of the application-scoped PicocliCommandLineProducer.
public class PicocliCommandLineProducer_ClientProxy extends PicocliCommandLineProducer implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * Looks up the bean by id and the context active for its scope once, here; both are final and
   * reused by every forwarded call.
   */
  public PicocliCommandLineProducer_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = container.getActiveContext(bean.getScope());
  }

  private PicocliCommandLineProducer arc$delegate() {
    return (PicocliCommandLineProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * While the superclass constructor runs, bean is still null because final fields are assigned
   * after super(), so calls made then use the superclass's own code.
   */
  public CommandLine.IFactory picocliFactory() {
    return bean != null ? arc$delegate().picocliFactory() : super.picocliFactory();
  }

  public CommandLine picocliCommandLine(PicocliCommandLineFactory factory) {
    return bean != null ? arc$delegate().picocliCommandLine(factory) : super.picocliCommandLine(factory);
  }

  public CommandLine.ParseResult picocliParseResult(CommandLine commandLine, String[] args) {
    return bean != null ? arc$delegate().picocliParseResult(commandLine, args) : super.picocliParseResult(commandLine, args);
  }

  public String toString() {
    return bean != null ? arc$delegate().toString() : super.toString();
  }
}
