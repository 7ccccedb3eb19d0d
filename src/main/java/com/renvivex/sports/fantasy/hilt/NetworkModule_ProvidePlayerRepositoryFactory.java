/*
 * Supplies a PlayerRepository by passing an Application, a PlayerService and a FantasySharedPref,
 * each taken from its own provider, to NetworkModule.INSTANCE.providePlayerRepository. The
 * instance get() and the static helper share the same non-null check, so both paths behave alike
 * on a null module result.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.player.PlayerRepository;
import com.renvivex.sports.fantasy.repository.player.PlayerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidePlayerRepositoryFactory implements Factory<PlayerRepository> {
    private final Provider<Application> appProvider;
    private final Provider<PlayerService> apiServiceProvider;
    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvidePlayerRepositoryFactory(Provider<Application> appProvider, Provider<PlayerService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.appProvider = appProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public PlayerRepository get() {
        // The providers are queried in argument order on every call, and since nothing is cached
        // here, sharing depends on how the factory is wrapped.
        return providePlayerRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvidePlayerRepositoryFactory create(Provider<Application> appProvider, Provider<PlayerService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvidePlayerRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
    }

    public static PlayerRepository providePlayerRepository(Application app, PlayerService apiService, FantasySharedPref fantasySharedPref) {
        // A null repository from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayerRepository(app, apiService, fantasySharedPref));
    }
}
