/*
 * Turns a Retrofit instance from its provider into a PlayerService using
 * NetworkModule.INSTANCE.providePlayerApiService. That service type feeds the PlayerRepository
 * factory.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.player.PlayerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlayerApiServiceFactory implements Factory<PlayerService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidePlayerApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PlayerService get() {
        // Fetches the Retrofit anew on each call and keeps nothing between calls.
        return providePlayerApiService(retrofitProvider.get());
    }

    public static NetworkModule_ProvidePlayerApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidePlayerApiServiceFactory(retrofitProvider);
    }

    public static PlayerService providePlayerApiService(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayerApiService(retrofit));
    }
}
