package org.galrarel.versioned;

/** A named reference: a branch or a tag. */
public interface NamedRef {
  /**
   * Branches and tags alike are stored and looked up by this name alone.
   */
  String getName();
}
