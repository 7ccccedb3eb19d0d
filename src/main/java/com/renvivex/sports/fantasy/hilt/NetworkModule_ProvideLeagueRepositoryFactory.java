/*
 * Supplies a LeagueRepository by handing an Application, a LeagueService and a FantasySharedPref,
 * each taken from its own provider, to NetworkModule.INSTANCE.provideLeagueRepository. It follows
 * the same pattern as the other repository factories in this package, and the module's result is
 * checked for null before it is returned.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;
import com.renvivex.sports.fantasy.repository.league.LeagueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideLeagueRepositoryFactory implements Factory<LeagueRepository> {
    private final Provider<Application> appProvider;
    private final Provider<LeagueService> apiServiceProvider;
    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvideLeagueRepositoryFactory(Provider<Application> appProvider, Provider<LeagueService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.appProvider = appProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public LeagueRepository get() {
        // All three providers are queried left to right on each call, so a new module call happens
        // every time unless the factory is wrapped elsewhere.
        return provideLeagueRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvideLeagueRepositoryFactory create(Provider<Application> appProvider, Provider<LeagueService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvideLeagueRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
    }

    public static LeagueRepository provideLeagueRepository(Application app, LeagueService apiService, FantasySharedPref fantasySharedPref) {
        // checkNotNullFromProvides throws a NullPointerException if provideLeagueRepository
        // returns null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLeagueRepository(app, apiService, fantasySharedPref));
    }
}
