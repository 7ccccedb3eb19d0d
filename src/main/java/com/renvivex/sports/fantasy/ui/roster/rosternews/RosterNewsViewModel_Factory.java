/*
 * Builds RosterNewsViewModel instances for Dagger. The factory holds the four providers it is
 * given at construction. Each get() pulls one value from every provider and passes them to the
 * view model constructor in this order: application, roster repository, team, shared preferences.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RosterNewsViewModel_Factory implements Factory<RosterNewsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public RosterNewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public RosterNewsViewModel get() {
    // Calls get() on every provider each time this runs. Whether the view model shares a
    // repository or team with other objects therefore depends on how those providers are scoped,
    // not on this factory.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static RosterNewsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new RosterNewsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all four values and want
   * the view model built directly.
   */
  public static RosterNewsViewModel newInstance(Application application, RosterRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new RosterNewsViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
