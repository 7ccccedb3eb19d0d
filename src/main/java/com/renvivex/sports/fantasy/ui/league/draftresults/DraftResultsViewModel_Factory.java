/*
 * Builds a DraftResultsViewModel from an Application, a LeagueRepository and a FantasyTeam, each
 * taken from its own Provider. create() wires the providers once, and each get() resolves all
 * three and hands them to newInstance(), which calls the constructor.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults;

import android.app.Application;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftResultsViewModel_Factory implements Factory<DraftResultsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public DraftResultsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public DraftResultsViewModel get() {
    // Returns a new view model on every call; whether the arguments are shared depends on the
    // providers' bindings.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get());
  }

  public static DraftResultsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    return new DraftResultsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider);
  }

  /**
   * Parameters follow the constructor's order, with the application first, unlike
   * LeagueHomeViewModel_Factory, where it comes last.
   */
  public static DraftResultsViewModel newInstance(Application app, LeagueRepository leagueRepo,
      FantasyTeam fantasyTeam) {
    return new DraftResultsViewModel(app, leagueRepo, fantasyTeam);
  }
}
