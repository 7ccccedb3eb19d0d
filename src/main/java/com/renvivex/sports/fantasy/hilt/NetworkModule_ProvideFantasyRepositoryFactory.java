/*
 * Supplies a FantasyRepository by passing an Application, a KtFantasyService and a
 * FantasySharedPref, each taken from its own provider, to
 * NetworkModule.INSTANCE.provideFantasyRepository. Its KtFantasyService input is the same type
 * that NetworkModule_ProvideKtHttpsFantasyServiceFactory yields, and the result is null-checked
 * before it is returned.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.KtFantasyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideFantasyRepositoryFactory implements Factory<FantasyRepository> {
    private final Provider<Application> appProvider;
    private final Provider<KtFantasyService> ktServiceProvider;
    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvideFantasyRepositoryFactory(Provider<Application> appProvider, Provider<KtFantasyService> ktServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.appProvider = appProvider;
        this.ktServiceProvider = ktServiceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public FantasyRepository get() {
        // Each call fetches fresh values from all three providers in argument order and builds a
        // new result through the module method, with no caching in this class.
        return provideFantasyRepository(appProvider.get(), ktServiceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvideFantasyRepositoryFactory create(Provider<Application> appProvider, Provider<KtFantasyService> ktServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvideFantasyRepositoryFactory(appProvider, ktServiceProvider, fantasySharedPrefProvider);
    }

    public static FantasyRepository provideFantasyRepository(Application app, KtFantasyService ktService, FantasySharedPref fantasySharedPref) {
        // A null from the module method raises a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFantasyRepository(app, ktService, fantasySharedPref));
    }
}
