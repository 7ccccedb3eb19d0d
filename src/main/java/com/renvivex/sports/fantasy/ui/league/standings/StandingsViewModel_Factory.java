/*
 * Builds StandingsViewModel instances for Dagger from four providers: the application, the league
 * repository, the shared preferences and the fantasy team. The constructor only stores the
 * providers. Each get() call resolves all four in that order and passes them to newInstance, so
 * every call constructs a new view model from whatever the providers yield at that moment.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StandingsViewModel_Factory implements Factory<StandingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasySharedPref> prefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() runs.
   */
  public StandingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasySharedPref> prefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public StandingsViewModel get() {
    // Argument order must match newInstance: application, repository, preferences, then team.
    return newInstance(applicationProvider.get(), repoProvider.get(), prefProvider.get(), fantasyTeamProvider.get());
  }

  public static StandingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasySharedPref> prefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    // Uses the constructor's parameter order. The four providers have distinct types, so passing
    // them in the wrong order fails to compile.
    return new StandingsViewModel_Factory(applicationProvider, repoProvider, prefProvider, fantasyTeamProvider);
  }

  public static StandingsViewModel newInstance(Application application, LeagueRepository repo,
      FantasySharedPref pref, FantasyTeam fantasyTeam) {
    // Lets callers build the view model directly from values they already hold, bypassing the
    // providers.
    return new StandingsViewModel(application, repo, pref, fantasyTeam);
  }
}
