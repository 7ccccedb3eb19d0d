/*
 * Builds commissioner team-selection view models for dependency injection. The constructor stores
 * providers for the application, the roster repository (held as repoProvider), the league
 * repository, the fantasy team and the shared preferences. get() resolves all five and passes them
 * positionally to newInstance, which calls the view model constructor directly. Unlike the
 * draft-settings factory, no SavedStateHandle is taken. create() is the static wiring entry, and
 * newInstance can also be called alone with ready arguments.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommishSettingsTeamsViewModel_Factory implements Factory<CommishSettingsTeamsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<LeagueRepository> leagueRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public CommishSettingsTeamsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<LeagueRepository> leagueRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.leagueRepoProvider = leagueRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public CommishSettingsTeamsViewModel get() {
    // Asks each provider anew on every call, so each get() returns a separate view model. Whether
    // the repositories, team or preferences are the same objects across calls is decided by the
    // providers' scoping.
    return newInstance(applicationProvider.get(), repoProvider.get(), leagueRepoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get() runs.
   */
  public static CommishSettingsTeamsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RosterRepository> repoProvider,
      Provider<LeagueRepository> leagueRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new CommishSettingsTeamsViewModel_Factory(applicationProvider, repoProvider, leagueRepoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Builds the view model from ready arguments without going through any provider.
   */
  public static CommishSettingsTeamsViewModel newInstance(Application application,
      RosterRepository repo, LeagueRepository leagueRepo, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref) {
    return new CommishSettingsTeamsViewModel(application, repo, leagueRepo, fantasyTeam, fantasySharedPref);
  }
}
