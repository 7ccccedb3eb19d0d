/*
 * Turns a Retrofit instance from its provider into a LeagueService through
 * NetworkModule.INSTANCE.provideLeagueApiService. This is the service type the LeagueRepository
 * factory takes as input.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.league.LeagueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLeagueApiServiceFactory implements Factory<LeagueService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLeagueApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LeagueService get() {
        // The Retrofit provider is queried on every call, and nothing is stored between calls.
        return provideLeagueApiService(retrofitProvider.get());
    }

    public static NetworkModule_ProvideLeagueApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideLeagueApiServiceFactory(retrofitProvider);
    }

    public static LeagueService provideLeagueApiService(Retrofit retrofit) {
        // A null service from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLeagueApiService(retrofit));
    }
}
