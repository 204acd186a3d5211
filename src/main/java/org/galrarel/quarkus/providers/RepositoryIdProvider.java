/*
 * Publishes the repository id as a named String singleton.
 */
package org.galrarel.quarkus.providers;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Named;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.versioned.storage.common.config.StoreConfig;

/** The repository id: the new storage's, else the legacy adapters' setting. */
@ApplicationScoped
public class RepositoryIdProvider {
  public static final String REPOSITORY_ID_BEAN_NAME = "nessie.beans.repository-id";

  @Produces
  @Singleton
  @Named(REPOSITORY_ID_BEAN_NAME)
  public String produceRepositoryId(
      StoreConfig storeConfig,
      QuarkusVersionStoreAdvancedConfig advancedConfig) {
    String repositoryId = storeConfig.repositoryId();
    // An empty id from the new storage's config falls back to the legacy setting: "" yields
    // advancedConfig's value, while "repo1" yields "repo1".
    return repositoryId.isEmpty() ? advancedConfig.getRepositoryId() : repositoryId;
  }
}
