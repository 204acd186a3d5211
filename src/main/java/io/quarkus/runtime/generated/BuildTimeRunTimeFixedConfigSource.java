/*
 * Holds a fixed table of property names and values and hands it to the DefaultsConfigSource
 * superclass with ordinal Integer.MAX_VALUE. Under MicroProfile Config a higher ordinal wins, so
 * these values take precedence over any source with a lower ordinal. The table is filled once by
 * the static initializer, which runs when the class is initialised and so before any constructor
 * can use it. Every instance passes the same map, so all of them serve the same entries.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class BuildTimeRunTimeFixedConfigSource extends DefaultsConfigSource {

    /**
     * Static and package-visible, so every instance and any class in this package see one shared
     * mutable HashMap; changing it after construction affects every source built on it.
     */
    static final Map<String, String> properties = new HashMap<>();

    public BuildTimeRunTimeFixedConfigSource() {
        // The arguments are the table, the source name and the ordinal; Integer.MAX_VALUE
        // (2147483647) is the highest ordinal an int allows, so no other source can rank above
        // this one.
        super(properties, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
    }

    static {
        // Keys are full dotted names and are looked up as given; HashMap keeps no insertion order,
        // so the order of these puts does not matter, and a repeated key would keep only its last
        // value.
        properties.put("quarkus.application.name", "nessie-quarkus-cli");
        properties.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        properties.put("quarkus.application.version", "0.62.1");
        properties.put("quarkus.aws.devservices.localstack.image-name", "localstack/localstack");
        properties.put("quarkus.aws.devservices.moto.image-name", "motoserver/moto");
        // A "*" segment is stored as a literal part of the key, next to the unnamed form further
        // down (quarkus.datasource.jdbc), and both carry the same values here; how "*" is matched
        // against a real name is left to the superclass.
        properties.put("quarkus.datasource.*.health-exclude", "false");
        properties.put("quarkus.datasource.*.jdbc", "true");
        properties.put("quarkus.datasource.*.jdbc.tracing", "false");
        properties.put("quarkus.datasource.*.jdbc.transactions", "enabled");
        properties.put("quarkus.datasource.db-kind", "postgresql");
        properties.put("quarkus.datasource.devservices.enabled", "false");
        properties.put("quarkus.datasource.health-exclude", "false");
        properties.put("quarkus.datasource.health.enabled", "true");
        properties.put("quarkus.datasource.jdbc", "true");
        properties.put("quarkus.datasource.jdbc.tracing", "false");
        properties.put("quarkus.datasource.jdbc.transactions", "enabled");
        properties.put("quarkus.datasource.metrics.enabled", "false");
        properties.put("quarkus.default-locale", "en-");
        properties.put("quarkus.dynamodb.devservices.service-name", "localstack");
        properties.put("quarkus.dynamodb.devservices.shared", "false");
        properties.put("quarkus.dynamodb.sync-client.type", "apache");
        properties.put("quarkus.hibernate-validator.fail-fast", "false");
        properties.put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        properties.put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        properties.put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        properties.put("quarkus.http.auth.form.cookie-name", "quarkus-credential");
        properties.put("quarkus.http.auth.form.cookie-path", "/");
        properties.put("quarkus.http.auth.form.cookie-same-site", "strict");
        properties.put("quarkus.http.auth.form.enabled", "false");
        properties.put("quarkus.http.auth.form.error-page", "/error.html");
        properties.put("quarkus.http.auth.form.http-only-cookie", "false");
        properties.put("quarkus.http.auth.form.landing-page", "/index.html");
        properties.put("quarkus.http.auth.form.location-cookie", "quarkus-redirect-location");
        properties.put("quarkus.http.auth.form.login-page", "/login.html");
        // Durations appear in two forms: ISO-8601 text such as PT1M (one minute) and PT30M (thirty
        // minutes), and short forms such as "30s" and "2s" further down.
        properties.put("quarkus.http.auth.form.new-cookie-interval", "PT1M");
        properties.put("quarkus.http.auth.form.password-parameter", "j_password");
        properties.put("quarkus.http.auth.form.post-location", "/j_security_check");
        properties.put("quarkus.http.auth.form.redirect-after-login", "true");
        properties.put("quarkus.http.auth.form.timeout", "PT30M");
        properties.put("quarkus.http.auth.form.username-parameter", "j_username");
        properties.put("quarkus.http.auth.proactive", "true");
        // One value holding a comma-separated list of six media types; the value itself is a
        // single string.
        properties.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript");
        properties.put("quarkus.http.enable-compression", "false");
        properties.put("quarkus.http.enable-decompression", "false");
        properties.put("quarkus.http.non-application-root-path", "q");
        properties.put("quarkus.http.root-path", "/");
        properties.put("quarkus.http.ssl.client-auth", "NONE");
        properties.put("quarkus.http.test-timeout", "30s");
        properties.put("quarkus.http.virtual", "false");
        properties.put("quarkus.live-reload.connect-timeout", "30s");
        properties.put("quarkus.live-reload.instrumentation", "false");
        properties.put("quarkus.live-reload.retry-interval", "2s");
        // Stored as the string "10", like every value here; the conversion to a number happens
        // where the property is read.
        properties.put("quarkus.live-reload.retry-max-attempts", "10");
        properties.put("quarkus.locales", "en-");
        properties.put("quarkus.log.category.*.min-level", "inherit");
        properties.put("quarkus.log.metrics.enabled", "false");
        properties.put("quarkus.log.min-level", "DEBUG");
        properties.put("quarkus.tls.trust-all", "false");
    }
}
