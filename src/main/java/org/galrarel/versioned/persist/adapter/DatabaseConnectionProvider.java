package org.galrarel.versioned.persist.adapter;

/** A legacy adapter's connection to its database, set up from a {@code C}. */
public interface DatabaseConnectionProvider<C> extends AutoCloseable {
  /**
   * Called before initialize; the shown implementations only keep the value.
   */
  void configure(C config);

  /** Opens the connection. */
  void initialize();

  @Override
  void close();
}
