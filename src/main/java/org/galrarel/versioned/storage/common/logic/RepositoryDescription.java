/*
 * Holds the repository's creation time, oldest possible commit time, free-form string properties
 * and default branch name as an Immutables value. Jackson reads and writes it through the
 * generated ImmutableRepositoryDescription class. The two Instant attributes go through the nested
 * serializer and deserializer, so the JSON holds them as ISO-8601 strings. RepositoryLogicImpl
 * stores that JSON and parses it back.
 */
package org.galrarel.versioned.storage.common.logic;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import org.immutables.value.Value;

/** What is known about a repository; stored as JSON in the int/repo reference's commit. */
@Value.Immutable
@JsonSerialize(as = ImmutableRepositoryDescription.class)
@JsonDeserialize(as = ImmutableRepositoryDescription.class)
public interface RepositoryDescription {
  /**
   * The ObjectMapper in RepositoryLogicImpl registers no module, so these annotations alone decide
   * how the Instant is written and read.
   */
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer.class)
  Instant repositoryCreatedTime();

  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer.class)
  Instant oldestPossibleCommitTime();

  Map<String, String> properties();

  String defaultBranchName();

  /**
   * Returns the generated builder typed as the nested Builder, so callers such as initialize's
   * descriptionUpdater see only these setters.
   */
  static Builder builder() {
    return ImmutableRepositoryDescription.builder();
  }

  /** Builds descriptions. */
  interface Builder {
    Builder repositoryCreatedTime(Instant repositoryCreatedTime);

    Builder oldestPossibleCommitTime(Instant oldestPossibleCommitTime);

    Builder putProperties(String key, String value);

    Builder putAllProperties(Map<String, ? extends String> entries);

    Builder defaultBranchName(String defaultBranchName);

    RepositoryDescription build();
  }

  /** Writes an instant as ISO-8601 text. */
  class InstantSerializer extends JsonSerializer<Instant> {
    @Override
    public void serialize(Instant value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
      // Instant.toString gives ISO-8601 in UTC with a trailing Z, which Instant.parse below
      // accepts, so values round-trip unchanged.
      gen.writeString(value.toString());
    }
  }

  /** Reads an ISO-8601 instant. */
  class InstantDeserializer extends JsonDeserializer<Instant> {
    @Override
    public Instant deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
      return Instant.parse(p.getValueAsString());
    }
  }
}
