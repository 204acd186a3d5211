package org.galrarel.versioned.persist.nontx;

import org.galrarel.versioned.persist.adapter.DatabaseAdapterConfig;

/** Settings of the adapters over key-value stores (in-memory, RocksDB, DynamoDB, MongoDB). */
public interface NonTransactionalDatabaseAdapterConfig extends DatabaseAdapterConfig {}
