/*
 * Builds FantasyJournalistFeedViewModel instances from four providers: a LeagueRepository, a
 * FantasyTeam, a FantasySharedPref and the Application. get() asks each provider for a value and
 * passes the values to newInstance, which calls the view model's constructor with the arguments in
 * that order. create() is a static way to build the factory, and newInstance lets a caller that
 * already holds the four values skip the providers.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FantasyJournalistFeedViewModel_Factory implements Factory<FantasyJournalistFeedViewModel> {
  /**
   * The four providers are stored unchanged and only read when get() runs, so nothing is resolved
   * while the factory is being built.
   */
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> prefsProvider;

  private final Provider<Application> applicationProvider;

  public FantasyJournalistFeedViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> prefsProvider,
      Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.prefsProvider = prefsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FantasyJournalistFeedViewModel get() {
    // Each call queries every provider again, so each view model gets whatever instances the
    // providers give at that moment; the order must stay repository, team, prefs, application to
    // match newInstance.
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), prefsProvider.get(), applicationProvider.get());
  }

  public static FantasyJournalistFeedViewModel_Factory create(
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> prefsProvider, Provider<Application> applicationProvider) {
    return new FantasyJournalistFeedViewModel_Factory(repoProvider, fantasyTeamProvider, prefsProvider, applicationProvider);
  }

  /**
   * This is the only place the constructor is called, so a change to the view model's constructor
   * parameters has to be matched here and in get().
   */
  public static FantasyJournalistFeedViewModel newInstance(LeagueRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref prefs, Application application) {
    return new FantasyJournalistFeedViewModel(repo, fantasyTeam, prefs, application);
  }
}
