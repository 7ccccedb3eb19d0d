/*
 * Builds a KtVideosService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideKtVideosService. It is the link after the Retrofit factory, so the Retrofit
 * that provider yields decides which service is built here.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.KtVideosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKtVideosServiceFactory implements Factory<KtVideosService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideKtVideosServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public KtVideosService get() {
        // The Retrofit is fetched on each get(), so whether one instance is shared depends on how
        // that provider is bound.
        return provideKtVideosService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideKtVideosServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideKtVideosServiceFactory(module, retrofitProvider);
    }

    public static KtVideosService provideKtVideosService(NetworkModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideKtVideosService(retrofit));
    }
}
