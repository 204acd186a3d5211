package org.galrarel.quarkus.cli;

import static org.galrarel.quarkus.cli.CheckContentIT.DEV;
import static org.galrarel.quarkus.cli.CheckContentIT.MAPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import java.nio.file.Path;
import java.util.List;
import org.galrarel.model.Content;
import org.galrarel.model.ContentKey;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** content-info through the jar: every key of the reference with its type, content id and value. */
class ContentInfoIT {
  @TempDir Path dir;

  @Test
  void contentInfo() throws Exception {
    CheckContentIT.createRepository(dir);
    Result info = Cli.run(CheckContentIT.config(dir), "content-info", "-r", "dev");
    assertEquals(0, info.exit(), info.err());
    List<JsonNode> out = CheckContentIT.lines(info.out());
    assertEquals(DEV.size(), out.size(), info.out());
    for (JsonNode entry : out) {
      Content content = DEV.get(MAPPER.treeToValue(entry.get("key"), ContentKey.class));
      assertEquals(content.getType().name(), entry.get("type").asText());
      assertEquals(content.getId(), entry.get("contentId").asText());
      assertEquals(content, MAPPER.treeToValue(entry.get("value"), Content.class));
    }

    Result unknown = Cli.run(CheckContentIT.config(dir), "content-info", "-k", "ns.nope");
    assertEquals(1, unknown.exit());
    assertEquals("", unknown.out());
  }
}
