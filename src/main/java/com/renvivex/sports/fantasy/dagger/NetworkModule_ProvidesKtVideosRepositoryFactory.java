/*
 * Produces the VideosRepository at the end of the network chain by passing the KtVideosService
 * from serviceProvider and a FantasySharedPref from fantasySharedPrefProvider to
 * NetworkModule.providesKtVideosRepository. Asking for a repository therefore pulls a service,
 * which needs a Retrofit, which in turn needs an OkHttpClient. The static
 * providesKtVideosRepository method lets callers that already hold both objects skip the
 * providers.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.KtVideosService;
import com.renvivex.sports.fantasy.repository.VideosRepository;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesKtVideosRepositoryFactory implements Factory<VideosRepository> {
    private final NetworkModule module;

    private final Provider<KtVideosService> serviceProvider;

    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvidesKtVideosRepositoryFactory(NetworkModule module,
            Provider<KtVideosService> serviceProvider,
            Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public VideosRepository get() {
        // Java evaluates arguments left to right, so the service is resolved before the
        // preferences.
        return providesKtVideosRepository(module, serviceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvidesKtVideosRepositoryFactory create(NetworkModule module,
            Provider<KtVideosService> serviceProvider,
            Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvidesKtVideosRepositoryFactory(module, serviceProvider, fantasySharedPrefProvider);
    }

    public static VideosRepository providesKtVideosRepository(NetworkModule instance,
            KtVideosService service, FantasySharedPref fantasySharedPref) {
        return Preconditions.checkNotNullFromProvides(instance.providesKtVideosRepository(service, fantasySharedPref));
    }
}
