/*
 * Builds a KtFantasyService from a Retrofit supplied by one provider, using
 * NetworkModule.INSTANCE.provideKtHttpsFantasyService. That service type is what the
 * FantasyRepository factory consumes.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.KtFantasyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKtHttpsFantasyServiceFactory implements Factory<KtFantasyService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideKtHttpsFantasyServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public KtFantasyService get() {
        // The Retrofit is fetched anew on each call, so the provider given at construction alone
        // decides which instance backs the service.
        return provideKtHttpsFantasyService(retrofitProvider.get());
    }

    public static NetworkModule_ProvideKtHttpsFantasyServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideKtHttpsFantasyServiceFactory(retrofitProvider);
    }

    public static KtFantasyService provideKtHttpsFantasyService(Retrofit retrofit) {
        // Throws a NullPointerException when the module returns a null service.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKtHttpsFantasyService(retrofit));
    }
}
