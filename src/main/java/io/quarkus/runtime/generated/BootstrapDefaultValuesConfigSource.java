/*
 * Resolves a default for a dotted property name by walking its segments through a chain of nested
 * lookups, one method per name level, each matching the next segment, advancing the shared
 * iterator with next() and handing it to the level below. All the methods read and move the same
 * NameIterator, so each one starts just after the prefix its callers have already consumed. Only
 * two names resolve: quarkus.google.cloud.enable-metadata-server and
 * quarkus.google.cloud.access-token-enabled both give "true". Any other name, including a prefix
 * or a longer name, ends in null, meaning no default.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractRawDefaultConfigSource;
import io.quarkus.runtime.configuration.NameIterator;

public final class BootstrapDefaultValuesConfigSource extends AbstractRawDefaultConfigSource {
    private String getDefaultFor_quarkus_google_cloud_access_token_enabled(NameIterator ni) {
        // The name must end exactly here: "quarkus.google.cloud.access-token-enabled.x" still has
        // a segment left, so it gets null, not "true".
        if (! ni.hasNext()) {
            return "true";
        }
        return null;
    }

    private String getDefaultFor_quarkus_google_cloud_enable_metadata_server(NameIterator ni) {
        if (! ni.hasNext()) {
            return "true";
        }
        return null;
    }

    private String getDefaultFor_quarkus_google_cloud(NameIterator ni) {
        // A name that stops at "quarkus.google.cloud" is only a prefix, not a property, so it has
        // no default.
        if (! ni.hasNext()) {
            return null;
        }
        // The two keys are tested one after the other; a segment matching neither falls through to
        // null.
        if (ni.nextSegmentEquals("enable-metadata-server")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud_enable_metadata_server(ni);
        }
        if (ni.nextSegmentEquals("access-token-enabled")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud_access_token_enabled(ni);
        }
        return null;
    }

    private String getDefaultFor_quarkus_google(NameIterator ni) {
        if (! ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("cloud")) {
            ni.next();
            return getDefaultFor_quarkus_google_cloud(ni);
        }
        return null;
    }

    private String getDefaultFor_quarkus(NameIterator ni) {
        if (! ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("google")) {
            ni.next();
            return getDefaultFor_quarkus_google(ni);
        }
        return null;
    }

    private String getDefaultFor(NameIterator ni) {
        if (! ni.hasNext()) {
            return null;
        }
        if (ni.nextSegmentEquals("quarkus")) {
            ni.next();
            return getDefaultFor_quarkus(ni);
        }
        return null;
    }

    /**
     * Entry point; an empty name returns null before any descent, then getDefaultFor matches
     * "quarkus" first.
     */
    public String getValue(final NameIterator ni) {
        if (! ni.hasNext()) {
            return null;
        }
        return getDefaultFor(ni);
    }

}
