/*
 * Builds TradeTrackerViewModel instances for Dagger. The factory holds four providers, and each
 * get() call asks every provider for a value at that moment and passes the values to the view
 * model's constructor. The graph uses create() to wire the providers, and newInstance() calls the
 * constructor directly without any providers.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TradeTrackerViewModel_Factory implements Factory<TradeTrackerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public TradeTrackerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public TradeTrackerViewModel get() {
    // Providers are read on every call rather than at construction, so whether instances are
    // shared is decided by the providers. The arguments follow the constructor's order:
    // application, repository, team, prefs.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static TradeTrackerViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RosterRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new TradeTrackerViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Matches the constructor signature exactly, so changing TradeTrackerViewModel's parameters also
   * needs a matching change here and in get().
   */
  public static TradeTrackerViewModel newInstance(Application application,
      RosterRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new TradeTrackerViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
