/*
 * Builds a LeagueHomeViewModel from five dependencies, each pulled from its own Provider. Dagger
 * calls create() once to wire the providers, then calls get() each time a view model is needed.
 * get() resolves every provider and passes the results to newInstance(), which calls the
 * constructor. The static newInstance() also lets callers build the view model directly from
 * ready-made arguments, without going through the providers.
 */
package com.renvivex.sports.fantasy.ui.league;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.GlobalSharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeagueHomeViewModel_Factory implements Factory<LeagueHomeViewModel> {
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> prefsProvider;

  private final Provider<GlobalSharedPref> globalPrefsProvider;

  private final Provider<Application> applicationProvider;

  public LeagueHomeViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> prefsProvider,
      Provider<GlobalSharedPref> globalPrefsProvider, Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.prefsProvider = prefsProvider;
    this.globalPrefsProvider = globalPrefsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeagueHomeViewModel get() {
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), prefsProvider.get(), globalPrefsProvider.get(), applicationProvider.get());
  }

  public static LeagueHomeViewModel_Factory create(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> prefsProvider,
      Provider<GlobalSharedPref> globalPrefsProvider, Provider<Application> applicationProvider) {
    return new LeagueHomeViewModel_Factory(repoProvider, fantasyTeamProvider, prefsProvider, globalPrefsProvider, applicationProvider);
  }

  /**
   * The argument order mirrors the constructor's parameter order, so a change to that constructor
   * means changing this call and get() together.
   */
  public static LeagueHomeViewModel newInstance(LeagueRepository repo, FantasyTeam fantasyTeam,
      FantasySharedPref prefs, GlobalSharedPref globalPrefs, Application application) {
    return new LeagueHomeViewModel(repo, fantasyTeam, prefs, globalPrefs, application);
  }
}
