/*
 * Builds ScoutTeamViewModel instances for Dagger. The factory holds the five providers it is given
 * at construction. Each get() pulls one value from every provider and passes them to the view
 * model constructor in this order: application, roster repository, player repository, team, shared
 * preferences.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.player.PlayerRepository;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScoutTeamViewModel_Factory implements Factory<ScoutTeamViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<PlayerRepository> playerRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public ScoutTeamViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<PlayerRepository> playerRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.playerRepoProvider = playerRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public ScoutTeamViewModel get() {
    // Calls get() on every provider each time this runs, so whether instances are shared with
    // other view models depends on how those providers are scoped. Keep this argument order in
    // step with newInstance: the two repository parameters sit next to each other, and their types
    // alone keep them from being swapped.
    return newInstance(applicationProvider.get(), repoProvider.get(), playerRepoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static ScoutTeamViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<PlayerRepository> playerRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new ScoutTeamViewModel_Factory(applicationProvider, repoProvider, playerRepoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all five values and want
   * the view model built directly.
   */
  public static ScoutTeamViewModel newInstance(Application application, RosterRepository repo,
      PlayerRepository playerRepo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new ScoutTeamViewModel(application, repo, playerRepo, fantasyTeam, fantasySharedPref);
  }
}
