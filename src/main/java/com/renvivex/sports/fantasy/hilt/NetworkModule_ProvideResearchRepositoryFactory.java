/*
 * Produces the ResearchRepository for Dagger from the Application, the ResearchService and
 * FantasySharedPref. get() pulls all three from their Providers and passes them to the static
 * provideResearchRepository, which calls the module's method on NetworkModule.INSTANCE and rejects
 * a null result.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;
import com.renvivex.sports.fantasy.repository.research.ResearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideResearchRepositoryFactory implements Factory<ResearchRepository> {
  private final Provider<Application> appProvider;

  private final Provider<ResearchService> apiServiceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * Only the providers are stored here, and none of them is called until get() runs.
   */
  public NetworkModule_ProvideResearchRepositoryFactory(Provider<Application> appProvider,
      Provider<ResearchService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public ResearchRepository get() {
    // Arguments resolve left to right on each call: the Application first, then the service, then
    // the shared prefs.
    return provideResearchRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
  }

  public static NetworkModule_ProvideResearchRepositoryFactory create(
      Provider<Application> appProvider, Provider<ResearchService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new NetworkModule_ProvideResearchRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
  }

  public static ResearchRepository provideResearchRepository(Application app,
      ResearchService apiService, FantasySharedPref fantasySharedPref) {
    // A null from the module method raises a NullPointerException in checkNotNullFromProvides
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResearchRepository(app, apiService, fantasySharedPref));
  }
}
