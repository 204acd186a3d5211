/*
 * Lets injection points carrying the boss qualifier receive a Netty EventLoopGroup. create takes
 * the group from the Supplier stored under KEY in ArcRecorder.supplierMap and throws
 * CreationException while that entry is missing. get goes through the active Singleton context,
 * passing this bean, so every lookup shares the one group that context keeps.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup_ArcAnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

// Synthetic singleton bean of the @BossEventLoopGroup EventLoopGroup, supplied at run time (SyntheticBeansProcessor$initRuntime).
public class EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Must equal the key under which the boss group's supplier is stored in ArcRecorder.supplierMap.
   */
  private static final String KEY = "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d";
  private final Set types = Sets.of(EventLoopGroup.class);
  private final Set qualifiers = Sets.of(BossEventLoopGroup_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);

  public String getIdentifier() {
    return "6ef9dd9271a740aaa271e8a1efa2231088d015f4";
  }

  public Object get() {
    return this;
  }

  /**
   * The context argument is unused. The group comes only from the stored supplier, and a missing
   * entry raises CreationException naming KEY.
   */
  public EventLoopGroup create(CreationalContext context) {
    Supplier supplier = ArcRecorder.supplierMap.get(KEY);
    if (supplier == null) {
      throw new CreationException("Synthetic bean instance for io.netty.channel.EventLoopGroup not initialized yet: " + KEY);
    }
    return (EventLoopGroup) supplier.get();
  }

  public EventLoopGroup get(CreationalContext context) {
    // Each call builds a new CreationalContextImpl, but the Singleton context returns its existing
    // group when it has one.
    return (EventLoopGroup) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return EventLoopGroup.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    return other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier());
  }

  public int hashCode() {
    return -1320239259;
  }

  public String toString() {
    return Beans.toString(this);
  }
}
