/*
 * Builds CassandraClientStarter objects and fills their four fields: the config, plus Instance
 * handles for DAO beans, mapper beans and session stages. The constructor builds one provider per
 * field, each held in a FixedValueSupplier. create makes a new starter and injects config, daos,
 * mappers and sessions in that order through inject, which wraps any RuntimeException with the
 * field's name. get registers the new starter with the parent creational context only when that
 * context has dependent instances.
 */
package com.datastax.oss.quarkus.runtime.internal.quarkus;

import com.datastax.oss.quarkus.runtime.api.config.CassandraClientConfig;
import com.datastax.oss.quarkus.runtime.api.mapper.QuarkusGeneratedDaoBean;
import com.datastax.oss.quarkus.runtime.api.mapper.QuarkusGeneratedMapperBean;
import com.datastax.oss.quarkus.runtime.api.session.QuarkusCqlSession;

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

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

public class CassandraClientStarter_Bean implements InjectableBean, Supplier {

  /**
   * Matched as CassandraClientStarter or Object.
   */
  private final Set types = Sets.of(CassandraClientStarter.class, Object.class);

  /**
   * Config provider tied to the field CassandraClientStarter.config. The position argument is -1
   * here, while the method-parameter injection in the session bean passes 1.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;

  public CassandraClientStarter_Bean(Supplier injectProvider1) {
    injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectProvider1, CassandraClientConfig.class,
        Qualifiers.IP_DEFAULT_QUALIFIERS, Set.of(InjectLiteral.INSTANCE), Reflections.findField(CassandraClientStarter.class, "config"), -1));
    // Each qualifier literal is used both as the lookup qualifier and as an annotation recorded on
    // the field, next to @Inject.
    Annotation dao = QuarkusGeneratedDaoBean.Literal.INSTANCE;
    Annotation mapper = QuarkusGeneratedMapperBean.Literal.INSTANCE;
    injectProviderSupplier2 = instance(Object.class, Set.of(dao), Set.of(dao, InjectLiteral.INSTANCE), "daos");
    injectProviderSupplier3 = instance(Object.class, Set.of(mapper), Set.of(mapper, InjectLiteral.INSTANCE), "mappers");
    // Sessions are looked up as Instance<CompletionStage<QuarkusCqlSession>> with the default
    // qualifiers, so the starter gets every matching session stage through one handle.
    injectProviderSupplier4 = instance(new ParameterizedTypeImpl(CompletionStage.class, QuarkusCqlSession.class), Qualifiers.IP_DEFAULT_QUALIFIERS,
        Set.of(InjectLiteral.INSTANCE), "sessions");
  }

  /**
   * Wraps an Instance<type> provider for a field of CassandraClientStarter. The string is the
   * field name used in the reflective lookup, so it must name a real field of that class.
   */
  private Supplier instance(Type type, Set qualifiers, Set annotations, String field) {
    return new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, type), qualifiers, this, annotations,
        Reflections.findField(CassandraClientStarter.class, field), -1));
  }

  public String getIdentifier() {
    return "4cac75b4e94dde033487f07a65526dbbbeb097c7";
  }

  public Object get() {
    return this;
  }

  /**
   * Fields are set after the constructor runs, so they are still null inside the starter's
   * constructor. Each call makes a fresh starter.
   */
  public CassandraClientStarter create(CreationalContext creationalContext) {
    CassandraClientStarter instance = new CassandraClientStarter();
    instance.config = (CassandraClientConfig) inject(injectProviderSupplier1, creationalContext, "config");
    instance.daos = (Instance) inject(injectProviderSupplier2, creationalContext, "daos");
    instance.mappers = (Instance) inject(injectProviderSupplier3, creationalContext, "mappers");
    instance.sessions = (Instance) inject(injectProviderSupplier4, creationalContext, "sessions");
    return instance;
  }

  /**
   * Resolves one field value under a child creational context. A RuntimeException is rethrown
   * wrapped with the field name and the cause kept: a failing DAO lookup, for example, reports
   * "Error injecting ...CassandraClientStarter.daos". Throwables that are not RuntimeException
   * pass through unwrapped.
   */
  private static Object inject(Supplier supplier, CreationalContext creationalContext, String field) {
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
      return provider.get(CreationalContextImpl.child(provider, creationalContext));
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting " + CassandraClientStarter.class.getName() + "." + field, e);
    }
  }

  public CassandraClientStarter get(CreationalContext creationalContext) {
    CassandraClientStarter instance = create(creationalContext);
    // The cast assumes the container passes a CreationalContextImpl. A starter with no dependent
    // instances is not added to its parent.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return CassandraClientStarter.class;
  }

  public boolean equals(Object o) {
    return o instanceof InjectableBean && getIdentifier().equals(((InjectableBean) o).getIdentifier());
  }

  public int hashCode() {
    return 448243402;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
