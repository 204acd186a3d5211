/*
 * Decides at startup which new-storage objects exist. produceBackend builds the Backend for the
 * configured type and sets up its schema, and producePersist derives the default Persist from that
 * Backend. produceWithInitializedRepository hands out the same Persist after initializing the
 * repository with the default branch. For legacy types both main producers yield null, the mirror
 * of DatabaseAdapterProvider, which yields null for the new types.
 */
package org.galrarel.quarkus.providers;

import static org.galrarel.versioned.storage.common.logic.Logics.repositoryLogic;

import io.opentelemetry.api.trace.Tracer;
import io.quarkus.runtime.Startup;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.galrarel.quarkus.config.QuarkusStoreConfig;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.quarkus.config.VersionStoreConfig.VersionStoreType;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.storage.common.persist.Backend;
import org.galrarel.versioned.storage.common.persist.Persist;

/**
 * The new storage: the {@link Backend} from the {@link BackendBuilder} of the configured type, and the
 * {@link Persist} of the configured repository; {@code null} for the legacy types (nothing is opened then).
 */
@ApplicationScoped
public class PersistProvider {
  private final Instance<BackendBuilder> backendBuilder;
  private final Instance<Backend> backend;
  private final VersionStoreConfig versionStoreConfig;
  private final QuarkusStoreConfig storeConfig;
  private final ServerConfig serverConfig;

  // tracer: no tracing in this build, there is no Tracer bean.
  @Inject
  public PersistProvider(
      @Any Instance<Tracer> tracer,
      @Any Instance<BackendBuilder> backendBuilder,
      @Any Instance<Backend> backend,
      VersionStoreConfig versionStoreConfig,
      QuarkusStoreConfig storeConfig,
      ServerConfig serverConfig) {
    this.backendBuilder = backendBuilder;
    this.backend = backend;
    this.versionStoreConfig = versionStoreConfig;
    this.storeConfig = storeConfig;
    this.serverConfig = serverConfig;
  }

  // For the client proxy.
  PersistProvider() {
    this(null, null, null, null, null, null);
  }

  @Produces
  @Singleton
  @Startup
  public Backend produceBackend() {
    VersionStoreType type = versionStoreConfig.getVersionStoreType();
    if (!type.isNewStorage()) {
      return null;
    }
    // select narrows the @Any instance to the builder qualified with the configured type; for
    // example, ROCKSDB picks RocksDBBackendBuilder. setupSchema runs before the backend is shared.
    Backend newBackend = backendBuilder.select(new StoreType.Literal(type)).get().newBackend();
    newBackend.setupSchema();
    return newBackend;
  }

  public void closeBackend(@Disposes Backend backend) throws Exception {
    // This guard covers the null that produceBackend returns for legacy types.
    if (backend != null) {
      backend.close();
    }
  }

  @Produces
  @Singleton
  @Startup
  @Default
  public Persist producePersist() {
    if (!versionStoreConfig.getVersionStoreType().isNewStorage()) {
      return null;
    }
    // backend.get() resolves the singleton from produceBackend, so this Persist is built on that
    // one Backend.
    return backend.get().createFactory().newPersist(storeConfig);
  }

  @Produces
  @Singleton
  @WithInitializedRepository
  public Persist produceWithInitializedRepository(@Default Persist delegate) {
    // As a singleton, this runs when the qualified Persist is first created, and the delegate is
    // returned unchanged.
    repositoryLogic(delegate).initialize(serverConfig.getDefaultBranch());
    return delegate;
  }
}
