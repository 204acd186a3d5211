package io.quarkiverse.googlecloudservices.common;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

import java.util.Optional;

/**
 * Bound in the BOOTSTRAP phase under the google.cloud prefix, so these values are read before
 * regular runtime configuration.
 */
@ConfigRoot(name = "google.cloud", phase = ConfigPhase.BOOTSTRAP)
public class GcpBootstrapConfiguration {

    /**
     * Whether the metadata server may be accessed.
     */
    @ConfigItem(defaultValue = "true")
    public boolean enableMetadataServer = true;

    /**
     * The default GCP project Id.
     */
    @ConfigItem(defaultValueDocumentation = "ServiceOptions.getDefaultProjectId()")
    public Optional<String> projectId;

    /**
     * Path for service account key file.
     */
    @ConfigItem
    public Optional<String> serviceAccountLocation;

    /**
     * Encoded service account key
     */
    @ConfigItem
    public Optional<String> serviceAccountEncodedKey;

    /**
     * Whether access token authentication is enabled
     */
    @ConfigItem(defaultValue = "true")
    public boolean accessTokenEnabled = true;

}
