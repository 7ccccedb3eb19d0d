/*
 * Builds the VideosRepository for Dagger from a KtVideosService and FantasySharedPref, with no
 * Context or Application input. get() resolves both from their Providers and passes them to the
 * static providesVideosRepository, which calls the module's providesVideosRepository and throws on
 * a null result.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.KtVideosService;
import com.renvivex.sports.fantasy.repository.VideosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesVideosRepositoryFactory implements Factory<VideosRepository> {
  private final Provider<KtVideosService> serviceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public NetworkModule_ProvidesVideosRepositoryFactory(Provider<KtVideosService> serviceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.serviceProvider = serviceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public VideosRepository get() {
    // The service is resolved before the shared prefs, and both are fetched again on every call.
    return providesVideosRepository(serviceProvider.get(), fantasySharedPrefProvider.get());
  }

  public static NetworkModule_ProvidesVideosRepositoryFactory create(
      Provider<KtVideosService> serviceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new NetworkModule_ProvidesVideosRepositoryFactory(serviceProvider, fantasySharedPrefProvider);
  }

  public static VideosRepository providesVideosRepository(KtVideosService service,
      FantasySharedPref fantasySharedPref) {
    // The name providesVideosRepository, with an s, matches the module method it delegates to, so
    // callers must use that spelling.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesVideosRepository(service, fantasySharedPref));
  }
}
