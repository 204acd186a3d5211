package org.galrarel.versioned.persist.tx;

import org.galrarel.versioned.persist.adapter.DatabaseAdapterConfig;

/** Settings of the JDBC (transactional) adapter. */
public interface TxDatabaseAdapterConfig extends DatabaseAdapterConfig {}
