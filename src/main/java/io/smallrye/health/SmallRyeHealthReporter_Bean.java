/*
 * Builds the application-scoped SmallRyeHealthReporter by field injection. The constructor
 * prepares one provider supplier per field: ten Instance lookups built from a type, a qualifier
 * and a field name, a BeanManager provider, and the factory supplier passed in. create makes a new
 * reporter, resolves each supplier under a child of the caller's context, assigns the fields, then
 * calls postConstruct. inject wraps any RuntimeException with the field being injected, so a
 * failure names its field. get never returns a raw reporter; it hands out one lazily built client
 * proxy.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness_ArcAnnotationLiteral;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;

// Bean of the application-scoped SmallRyeHealthReporter: field-injected Instance<HealthCheck / AsyncHealthCheck> per
// health kind (@Any, @Liveness, @Readiness, @Startup, @Wellness), the AsyncHealthCheckFactory and the BeanManager.
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {
  /**
   * Prefix of the injection point description for HealthCheck Instance fields; a field name is
   * appended to build error text.
   */
  private static final String SYNC = "javax.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.";
  /**
   * Same as SYNC, for the AsyncHealthCheck Instance fields.
   */
  private static final String ASYNC = "javax.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.";
  private final Set types = Sets.of(SmallRyeHealthReporter.class, Object.class);
  private volatile SmallRyeHealthReporter_ClientProxy proxy;
  /**
   * Twelve suppliers, one per injected field; the numbering follows the order in which create
   * assigns them.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;
  private final Supplier injectProviderSupplier5;
  private final Supplier injectProviderSupplier6;
  private final Supplier injectProviderSupplier7;
  private final Supplier injectProviderSupplier8;
  private final Supplier injectProviderSupplier9;
  private final Supplier injectProviderSupplier10;
  private final Supplier injectProviderSupplier11;
  private final Supplier injectProviderSupplier12;

  /**
   * Only the AsyncHealthCheckFactory supplier comes from outside; every other supplier is built
   * here.
   */
  public SmallRyeHealthReporter_Bean(Supplier asyncHealthCheckFactorySupplier) {
    this.injectProviderSupplier1 = instances(AsyncHealthCheck.class, Any.Literal.INSTANCE, "allAsyncHealthChecks");
    this.injectProviderSupplier2 = instances(HealthCheck.class, Any.Literal.INSTANCE, "allHealthChecks");
    // Stored as passed, so it must yield an InjectableReferenceProvider, or inject's cast fails
    // when create runs.
    this.injectProviderSupplier3 = asyncHealthCheckFactorySupplier;
    this.injectProviderSupplier4 = instances(AsyncHealthCheck.class, Liveness_ArcAnnotationLiteral.INSTANCE, "asyncLivenessChecks");
    this.injectProviderSupplier5 = instances(AsyncHealthCheck.class, Readiness_ArcAnnotationLiteral.INSTANCE, "asyncReadinessChecks");
    this.injectProviderSupplier6 = instances(AsyncHealthCheck.class, Startup_ArcAnnotationLiteral.INSTANCE, "asyncStartupChecks");
    this.injectProviderSupplier7 = instances(AsyncHealthCheck.class, Wellness_ArcAnnotationLiteral.INSTANCE, "asyncWellnessChecks");
    // The BeanManager provider is fixed and needs no type, qualifier or field lookup.
    this.injectProviderSupplier8 = new FixedValueSupplier(new BeanManagerProvider());
    this.injectProviderSupplier9 = instances(HealthCheck.class, Liveness_ArcAnnotationLiteral.INSTANCE, "livenessChecks");
    this.injectProviderSupplier10 = instances(HealthCheck.class, Readiness_ArcAnnotationLiteral.INSTANCE, "readinessChecks");
    this.injectProviderSupplier11 = instances(HealthCheck.class, Startup_ArcAnnotationLiteral.INSTANCE, "startupChecks");
    this.injectProviderSupplier12 = instances(HealthCheck.class, Wellness_ArcAnnotationLiteral.INSTANCE, "wellnessChecks");
  }

  // The @Inject @<qualifier> Instance<type> field injection point.
  private Supplier instances(Class type, Annotation qualifier, String field) {
    // Required type Instance<type> with the single qualifier; the annotation set adds @Inject. The
    // field is found reflectively on SmallRyeHealthReporter, so each name must match a declared
    // field.
    return new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, type), Sets.of(qualifier), this,
        Sets.of(qualifier, InjectLiteral.INSTANCE), Reflections.findField(SmallRyeHealthReporter.class, field), -1));
  }

  public String getIdentifier() {
    return "33f68fc5dcbad20b8b7391bf05d322785d0983fe";
  }

  public Object get() {
    return this;
  }

  public SmallRyeHealthReporter create(CreationalContext context) {
    // Fields are assigned directly after construction rather than through a constructor, which
    // requires them to be accessible from this package.
    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
    // Each field is resolved separately; if one throws, the ones before it are already set and
    // create stops there.
    reporter.allAsyncHealthChecks = (Instance) inject(injectProviderSupplier1, context, ASYNC + "allAsyncHealthChecks");
    reporter.allHealthChecks = (Instance) inject(injectProviderSupplier2, context, SYNC + "allHealthChecks");
    reporter.asyncHealthCheckFactory = (AsyncHealthCheckFactory) inject(injectProviderSupplier3, context,
        "io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.SmallRyeHealthReporter.asyncHealthCheckFactory");
    reporter.asyncLivenessChecks = (Instance) inject(injectProviderSupplier4, context, ASYNC + "asyncLivenessChecks");
    reporter.asyncReadinessChecks = (Instance) inject(injectProviderSupplier5, context, ASYNC + "asyncReadinessChecks");
    reporter.asyncStartupChecks = (Instance) inject(injectProviderSupplier6, context, ASYNC + "asyncStartupChecks");
    reporter.asyncWellnessChecks = (Instance) inject(injectProviderSupplier7, context, ASYNC + "asyncWellnessChecks");
    reporter.beanManager = (BeanManager) inject(injectProviderSupplier8, context,
        "javax.enterprise.inject.spi.BeanManager io.smallrye.health.SmallRyeHealthReporter.beanManager");
    reporter.livenessChecks = (Instance) inject(injectProviderSupplier9, context, SYNC + "livenessChecks");
    reporter.readinessChecks = (Instance) inject(injectProviderSupplier10, context, SYNC + "readinessChecks");
    reporter.startupChecks = (Instance) inject(injectProviderSupplier11, context, SYNC + "startupChecks");
    reporter.wellnessChecks = (Instance) inject(injectProviderSupplier12, context, SYNC + "wellnessChecks");
    // Runs only after all twelve fields are set, so the callback can rely on every injected field
    // being present.
    reporter.postConstruct();
    return reporter;
  }

  /**
   * Wraps failures with the injection point text; for instance, if readinessChecks fails, the
   * message reads "Error injecting " followed by SYNC and readinessChecks. Only RuntimeException
   * is wrapped; Errors propagate unchanged.
   */
  private static Object inject(Supplier supplier, CreationalContext context, String injectionPoint) {
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
      // A child context ties dependents created for this field to the reporter's creational
      // context.
      return provider.get(CreationalContextImpl.child(provider, context));
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting " + injectionPoint, e);
    }
  }

  public SmallRyeHealthReporter get(CreationalContext context) {
    // Read once into a local; concurrent first calls may each build a proxy, all wrapping the same
    // bean identifier.
    SmallRyeHealthReporter_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      this.proxy = proxy = new SmallRyeHealthReporter_ClientProxy("33f68fc5dcbad20b8b7391bf05d322785d0983fe");
    }
    return proxy;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return SmallRyeHealthReporter.class;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1097071369;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
