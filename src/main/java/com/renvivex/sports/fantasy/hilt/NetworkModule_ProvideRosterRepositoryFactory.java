/*
 * Assembles the RosterRepository for Dagger from the Application, the RosterService and
 * FantasySharedPref. get() fetches each from its Provider and feeds them to the static
 * provideRosterRepository, which delegates to NetworkModule.INSTANCE and refuses a null return.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;
import com.renvivex.sports.fantasy.repository.roster.RosterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideRosterRepositoryFactory implements Factory<RosterRepository> {
  private final Provider<Application> appProvider;

  private final Provider<RosterService> apiServiceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * This only stores the providers, and they are first called from get().
   */
  public NetworkModule_ProvideRosterRepositoryFactory(Provider<Application> appProvider,
      Provider<RosterService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public RosterRepository get() {
    // Inputs resolve in argument order (Application, service, then shared prefs) on every call,
    // since the factory keeps no repository.
    return provideRosterRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
  }

  public static NetworkModule_ProvideRosterRepositoryFactory create(
      Provider<Application> appProvider, Provider<RosterService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new NetworkModule_ProvideRosterRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
  }

  public static RosterRepository provideRosterRepository(Application app,
      RosterService apiService, FantasySharedPref fantasySharedPref) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRosterRepository(app, apiService, fantasySharedPref));
  }
}
