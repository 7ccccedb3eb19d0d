/*
 * Builds CommishSettingsViewModel objects for Dagger from four providers: Application,
 * LeagueRepository, FantasyTeam and FantasySharedPref. get takes one value from each provider per
 * call and passes them, in that order, to newInstance, which calls the constructor. create only
 * wraps the providers, and newInstance lets a caller that already holds all four objects skip
 * them.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommishSettingsViewModel_Factory implements Factory<CommishSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public CommishSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public CommishSettingsViewModel get() {
    // Every call asks all four providers again, so each ViewModel gets whatever they return at
    // that moment. If any provider throws, no ViewModel is built.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static CommishSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new CommishSettingsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  // The parameters team and fantasySharedPreferences have different names from the provider fields
  // but receive the same objects that get pulls from those providers.
  public static CommishSettingsViewModel newInstance(Application application,
      LeagueRepository repo, FantasyTeam team, FantasySharedPref fantasySharedPreferences) {
    return new CommishSettingsViewModel(application, repo, team, fantasySharedPreferences);
  }
}
