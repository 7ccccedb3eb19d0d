/*
 * Builds LeagueSettingsViewModel from a LeagueSettingsRepository, a FantasyTeam and a
 * FantasySharedPref. create() wraps three providers in a factory, and its get() resolves all three
 * and forwards them to newInstance, which calls the constructor. Each get() yields a new view
 * model, but the three dependencies may be shared if their providers are scoped.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeagueSettingsViewModel_Factory implements Factory<LeagueSettingsViewModel> {
  private final Provider<LeagueSettingsRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LeagueSettingsViewModel_Factory(Provider<LeagueSettingsRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public LeagueSettingsViewModel get() {
    // Providers are resolved left to right, so the repository is obtained before the team and the
    // preferences.
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static LeagueSettingsViewModel_Factory create(
      Provider<LeagueSettingsRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LeagueSettingsViewModel_Factory(repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * The argument order must match the constructor: repository, then team, then preferences.
   */
  public static LeagueSettingsViewModel newInstance(LeagueSettingsRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new LeagueSettingsViewModel(repo, fantasyTeam, fantasySharedPref);
  }
}
