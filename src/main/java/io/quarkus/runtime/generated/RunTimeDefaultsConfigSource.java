/*
 * Supplies low-priority fallback values through the same DefaultsConfigSource superclass, using
 * one static table filled in the static initializer and shared by all instances. Its ordinal of
 * -2147483548 puts it far below ordinary sources, so any other source that sets the same name
 * overrides these values. The entries cover log levels, log filters and format, profile selection,
 * and server and store settings.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeDefaultsConfigSource extends DefaultsConfigSource {

    /**
     * The same shared, mutable, package-visible map arrangement as the fixed source; keys differ,
     * so the two tables are separate.
     */
    static final Map<String, String> properties = new HashMap<>();

    public RunTimeDefaultsConfigSource() {
        // -2147483548 equals Integer.MIN_VALUE + 100; a higher ordinal wins, so almost every other
        // source takes precedence over these entries.
        super(properties, "RunTime Defaults", -2147483548);
    }

    static {
        properties.put("quarkus.log.console.darken", "0");
        properties.put("quarkus.banner.enabled", "false");
        properties.put("quarkus.log.console.level", "WARN");
        // The double quotes keep a dotted logger name such as io.netty.resolver.HostsFileParser as
        // one name segment, so its dots are not read as further levels of the key.
        properties.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        properties.put("quarkus.cassandra.keyspace", "nessie");
        properties.put("quarkus.cassandra.init.reconnect-on-init", "false");
        properties.put("quarkus.log.category.\"io.netty\".level", "WARN");
        // The "%test." prefix is SmallRye Config profile syntax: this entry applies only while the
        // test profile is active and is ignored under prod.
        properties.put("%test.quarkus.devservices.enabled", "false");
        properties.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        properties.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        properties.put("io.smallrye.health.delayChecksInitializations", "true");
        // The if-starts-with value holds several prefixes separated by commas in one string, here
        // two prefixes.
        properties.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        properties.put("quarkus.dynamodb.aws.region", "us-west-2");
        properties.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        properties.put("quarkus.dynamodb.aws.credentials.type", "DEFAULT");
        // A log format pattern; the quoted key rule does not apply here because the braces and
        // percent signs sit in the value, not the key.
        properties.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%X{traceId},%X{spanId},%X{sampled}] [%c{3.}] (%t) %s%e%n");
        properties.put("nessie.server.send-stacktrace-to-client", "false");
        properties.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        // Sets the active profile to prod, which decides whether profile-prefixed entries such as
        // the %test one above take effect.
        properties.put("quarkus.profile", "prod");
        properties.put("nessie.server.default-branch", "main");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        properties.put("nessie.version.store.type", "IN_MEMORY");
        properties.put("quarkus.log.level", "INFO");
        // A size given in megabytes as a string, 64 here; it stays text until the mapping that
        // reads it converts it.
        properties.put("nessie.version.store.persist.cache-capacity-mb", "64");
        properties.put("quarkus.mongodb.database", "nessie");
        properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        properties.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        properties.put("quarkus.log.file.level", "INFO");
    }
}
