/*
 * Supplies a FlyRepository from a FlyService and a FantasySharedPref. Both come from providers and
 * are handed to NetworkModule.INSTANCE.provideFlyRepository, whose result must not be null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FlyRepository;
import com.renvivex.sports.fantasy.repository.FlyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideFlyRepositoryFactory implements Factory<FlyRepository> {
    private final Provider<FlyService> serviceProvider;
    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvideFlyRepositoryFactory(Provider<FlyService> serviceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.serviceProvider = serviceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public FlyRepository get() {
        // The service provider is queried before the preference provider, and both are queried
        // again on every call because nothing is stored here.
        return provideFlyRepository(serviceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvideFlyRepositoryFactory create(Provider<FlyService> serviceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvideFlyRepositoryFactory(serviceProvider, fantasySharedPrefProvider);
    }

    public static FlyRepository provideFlyRepository(FlyService service, FantasySharedPref fantasySharedPref) {
        // The module's return value passes through checkNotNullFromProvides, which throws a
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlyRepository(service, fantasySharedPref));
    }
}
