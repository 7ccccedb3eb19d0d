/*
 * Builds ScheduleViewModel instances for dependency injection. The constructor stores providers
 * for the Application, the league repository, the team and the shared preferences. get draws one
 * value from each provider and passes them to newInstance, which calls the view model's
 * constructor. The static create method builds the factory from providers.
 */
package com.renvivex.sports.fantasy.ui.league.schedule;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  /**
   * Supplies the Android Application object, which this view model takes as its first constructor
   * argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public ScheduleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Each call builds a new view model from the providers' current values. The argument order is
    // application, repository, team, shared preferences; every parameter has a distinct type, so a
    // reordering mistake fails to compile.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new ScheduleViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Lets code that already holds the Application and the other three dependencies build the view
   * model without providers.
   */
  public static ScheduleViewModel newInstance(Application application, LeagueRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new ScheduleViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
