/*
 * Builds a legacy adapter in two steps: a builder gathers the config and the connector, then build
 * passes both, as set and null if never set, to the subclass's create.
 */
package org.galrarel.versioned.persist.adapter;

/** Creates a legacy {@link DatabaseAdapter} from its config and connector. */
public abstract class DatabaseAdapterFactory<C extends DatabaseAdapterConfig, P extends DatabaseConnectionProvider<?>> {
  protected abstract DatabaseAdapter create(C config, P connector);

  public Builder newBuilder() {
    return new Builder();
  }

  /**
   * An inner class, so each builder calls create on the factory that made it.
   */
  public final class Builder {
    private C config;
    private P connector;

    public Builder withConfig(C config) {
      this.config = config;
      return this;
    }

    public Builder withConnector(P connector) {
      this.connector = connector;
      return this;
    }

    public DatabaseAdapter build() {
      return create(config, connector);
    }
  }
}
