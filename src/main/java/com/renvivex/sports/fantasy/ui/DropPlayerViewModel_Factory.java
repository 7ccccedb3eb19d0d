/*
 * Builds DropPlayerViewModel instances for Dagger. get() pulls an Application, a RosterRepository,
 * a LeagueRepository and a FantasyTeam from their providers and passes them to newInstance, which
 * calls the constructor. create only wraps the four providers, and newInstance can be called
 * directly when the arguments are already at hand.
 */
package com.renvivex.sports.fantasy.ui;

import android.app.Application;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DropPlayerViewModel_Factory implements Factory<DropPlayerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> rosterRepoProvider;

  private final Provider<LeagueRepository> leagueRepoProvider;

  // FantasyTeam is taken from the graph like the repositories, so a binding for it must exist
  // wherever this factory is used.
  private final Provider<FantasyTeam> fantasyTeamProvider;

  public DropPlayerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> rosterRepoProvider, Provider<LeagueRepository> leagueRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.rosterRepoProvider = rosterRepoProvider;
    this.leagueRepoProvider = leagueRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public DropPlayerViewModel get() {
    // Asks all four providers again on each call and returns a new view model, so this factory
    // caches nothing. The arguments must stay in constructor order.
    return newInstance(applicationProvider.get(), rosterRepoProvider.get(), leagueRepoProvider.get(), fantasyTeamProvider.get());
  }

  public static DropPlayerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> rosterRepoProvider, Provider<LeagueRepository> leagueRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new DropPlayerViewModel_Factory(applicationProvider, rosterRepoProvider, leagueRepoProvider, fantasyTeamProvider);
  }

  // Passes its arguments straight to the constructor with no checks.
  public static DropPlayerViewModel newInstance(Application application,
      RosterRepository rosterRepo, LeagueRepository leagueRepo, FantasyTeam fantasyTeam) {
    return new DropPlayerViewModel(application, rosterRepo, leagueRepo, fantasyTeam);
  }
}
