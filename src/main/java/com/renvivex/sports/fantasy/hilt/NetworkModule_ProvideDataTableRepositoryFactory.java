/*
 * Supplies a DataTableRepository to the dependency graph. It takes an Application, a
 * DataTableService and a FantasySharedPref from three injected providers and passes them to
 * NetworkModule.INSTANCE.provideDataTableRepository. The get() path and the static path both end
 * in the same helper, so both apply the same non-null check to the module's result.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository;
import com.renvivex.sports.fantasy.repository.datatable.DataTableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideDataTableRepositoryFactory implements Factory<DataTableRepository> {
    private final Provider<Application> appProvider;
    private final Provider<DataTableService> apiServiceProvider;
    private final Provider<FantasySharedPref> fantasySharedPrefProvider;

    public NetworkModule_ProvideDataTableRepositoryFactory(Provider<Application> appProvider, Provider<DataTableService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        this.appProvider = appProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    }

    @Override
    public DataTableRepository get() {
        // Queries the three providers left to right on every call and caches nothing here, so
        // whether callers share one repository depends on the providers and on how this factory is
        // wrapped.
        return provideDataTableRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
    }

    public static NetworkModule_ProvideDataTableRepositoryFactory create(Provider<Application> appProvider, Provider<DataTableService> apiServiceProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
        return new NetworkModule_ProvideDataTableRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
    }

    public static DataTableRepository provideDataTableRepository(Application app, DataTableService apiService, FantasySharedPref fantasySharedPref) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so null never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDataTableRepository(app, apiService, fantasySharedPref));
    }
}
