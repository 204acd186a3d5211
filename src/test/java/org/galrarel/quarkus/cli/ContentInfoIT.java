/*
 * Runs content-info through the jar on a store that CheckContentIT.imported prepares for each
 * store type, checking one JSON line per key of the dev reference and the failure for an unknown
 * key.
 */
package org.galrarel.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import java.nio.file.Path;
import java.util.List;
import org.galrarel.quarkus.cli.Cli.Result;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** content-info through the jar: every key of the reference with its type, content id and value; both models. */
class ContentInfoIT {
  @TempDir Path dir;

  @ParameterizedTest
  @ValueSource(strings = {"ROCKSDB", "ROCKS"})
  void contentInfo(String type) throws Exception {
    List<String> config = CheckContentIT.imported(type, dir);
    Result info = Cli.run(config, "content-info", "-r", "dev");
    assertEquals(0, info.exit(), info.err());
    List<JsonNode> out = CheckContentIT.lines(info.out());
    // Each line is reduced to key, type and the content id from index 35 on; the expected lines
    // show that tail as a single digit, 1 to 4, in key order.
    assertEquals(
        List.of(
            "[\"db\"] NAMESPACE 1",
            "[\"db\",\"events\"] DELTA_LAKE_TABLE 4",
            "[\"db\",\"orders\"] ICEBERG_TABLE 2",
            "[\"db\",\"orders_view\"] ICEBERG_VIEW 3"),
        out.stream()
            .map(e -> e.get("key") + " " + e.get("type").asText() + " " + e.get("contentId").asText().substring(35))
            .toList());
    // The embedded value must repeat the entry's type and carry the entry's content id as its own
    // id.
    for (JsonNode e : out) {
      assertEquals(e.get("type"), e.get("value").get("type"));
      assertEquals(e.get("contentId"), e.get("value").get("id"));
    }
    assertEquals("s3://b/orders/m2.json", out.get(2).get("value").get("metadataLocation").asText());

    // Without -r the lookup runs on main, as the message shows; a missing key exits 1 with nothing
    // on standard output.
    Result unknown = Cli.run(config, "content-info", "-k", "db.nope");
    assertEquals(new Result(1, "", "Content keys not found on reference 'main': [db.nope]\n"), unknown);
  }
}
