package org.galrarel.versioned.persist.inmem;

/** Settings of the in-memory store: none. */
public interface InmemoryConfig {}
