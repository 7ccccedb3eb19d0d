/*
 * Builds a ProTeamsRepository for Dagger from three inputs: an application Context, a Preferences
 * DataStore and the ProTeamsService. get() resolves each input from its Provider and hands them to
 * the static provideProTeamsRepository, which calls the module's method and throws if it returns
 * null.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository;
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideProTeamsRepositoryFactory implements Factory<ProTeamsRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataStore<Preferences>> proTeamsDataStoreProvider;

  private final Provider<ProTeamsService> apiServiceProvider;

  public NetworkModule_ProvideProTeamsRepositoryFactory(Provider<Context> appContextProvider,
      Provider<DataStore<Preferences>> proTeamsDataStoreProvider,
      Provider<ProTeamsService> apiServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.proTeamsDataStoreProvider = proTeamsDataStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProTeamsRepository get() {
    // Java evaluates arguments left to right, so the Context is resolved first, then the
    // DataStore, then the service, and nothing is cached between calls.
    return provideProTeamsRepository(appContextProvider.get(), proTeamsDataStoreProvider.get(), apiServiceProvider.get());
  }

  public static NetworkModule_ProvideProTeamsRepositoryFactory create(
      Provider<Context> appContextProvider, Provider<DataStore<Preferences>> proTeamsDataStoreProvider,
      Provider<ProTeamsService> apiServiceProvider) {
    return new NetworkModule_ProvideProTeamsRepositoryFactory(appContextProvider, proTeamsDataStoreProvider, apiServiceProvider);
  }

  public static ProTeamsRepository provideProTeamsRepository(Context appContext,
      DataStore<Preferences> proTeamsDataStore, ProTeamsService apiService) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here, so the null never reaches the repository's users.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProTeamsRepository(appContext, proTeamsDataStore, apiService));
  }
}
