package org.galrarel.versioned.persist.inmem;

/** Settings of the in-memory store: none so far. */
public interface InmemoryConfig {}
