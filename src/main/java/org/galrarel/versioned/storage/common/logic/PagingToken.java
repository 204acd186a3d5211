/*
 * Wraps the raw bytes of a paging position and converts them to and from lowercase hexadecimal
 * text.
 */
package org.galrarel.versioned.storage.common.logic;

import org.immutables.value.Value;
import org.galrarel.nessie.relocated.protobuf.ByteString;

import com.google.common.io.BaseEncoding;

/** Where a paged result continues; its string form is hex. */
@Value.Immutable
public interface PagingToken {
  @Value.Parameter
  ByteString token();

  static PagingToken pagingToken(ByteString token) {
    return ImmutablePagingToken.of(token);
  }

  static PagingToken fromString(String hex) {
    // Input is lowercased first, so uppercase hex is accepted. An odd length or non-hex characters
    // make decode throw IllegalArgumentException.
    return pagingToken(ByteString.copyFrom(BaseEncoding.base16().lowerCase().decode(hex.toLowerCase())));
  }

  default String asString() {
    return BaseEncoding.base16().lowerCase().encode(token().toByteArray());
  }
}
