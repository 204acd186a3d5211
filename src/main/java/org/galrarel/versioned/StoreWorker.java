/*
 * Turns content into JSON bytes for storage and back, and on the way back checks that the parsed
 * content's type matches the stored payload number; INSTANCE uses only these defaults and shares
 * one ObjectMapper.
 */
package org.galrarel.versioned;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.galrarel.model.Content;
import org.galrarel.nessie.relocated.protobuf.ByteString;

/** Maps content objects to and from the (payload, JSON bytes) pair that the store keeps. */
public interface StoreWorker {
  ObjectMapper MAPPER = new ObjectMapper();
  StoreWorker INSTANCE = new StoreWorker() {};

  static StoreWorker instance() {
    return INSTANCE;
  }

  default int getPayload(Content content) {
    return content.getType().payload();
  }

  default ByteString toStoreOnReferenceState(Content content) {
    try {
      return ByteString.copyFrom(MAPPER.writeValueAsBytes(content));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  default Content valueFromStore(int payload, ByteString value) {
    // Resolved before parsing so that both error messages can name the type the payload claims.
    Content.Type type = Content.Type.forPayload(payload);
    Content content;
    try {
      content = MAPPER.readValue(value.newInput(), Content.class);
    } catch (IOException e) {
      throw new IllegalArgumentException(
          "Cannot parse stored " + type + " content value: " + e.getMessage(), e);
    }
    // A payload of one type stored with JSON of another is rejected instead of being returned
    // under the wrong type.
    if (content.getType() != type) {
      throw new IllegalArgumentException(
          "Stored content value is a " + content.getType() + ", but its payload says " + type);
    }
    return content;
  }
}
