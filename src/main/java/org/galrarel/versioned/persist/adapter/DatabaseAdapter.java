package org.galrarel.versioned.persist.adapter;

/** A legacy version store; its operations come with the legacy adapters. */
public interface DatabaseAdapter {}
