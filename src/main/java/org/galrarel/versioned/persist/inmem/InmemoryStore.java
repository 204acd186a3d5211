package org.galrarel.versioned.persist.inmem;

import org.galrarel.versioned.persist.adapter.DatabaseConnectionProvider;

/** The legacy in-memory "database"; its maps come with the in-memory adapter's operations. */
public class InmemoryStore implements DatabaseConnectionProvider<InmemoryConfig> {
  @Override
  public void configure(InmemoryConfig config) {}

  @Override
  public void initialize() {}

  @Override
  public void close() {}
}
