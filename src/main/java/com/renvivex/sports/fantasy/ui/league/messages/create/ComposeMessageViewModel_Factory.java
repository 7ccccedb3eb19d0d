/*
 * Builds ComposeMessageViewModel instances for dependency injection. The constructor keeps one
 * provider per dependency; get asks each provider for a value and hands the three values to
 * newInstance, which calls the view model's constructor. The static create method builds the
 * factory from providers, so callers never call the constructor directly.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeMessageViewModel_Factory implements Factory<ComposeMessageViewModel> {
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public ComposeMessageViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.repoProvider = repoProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public ComposeMessageViewModel get() {
    // Each call builds a new view model from whatever the providers return at that moment. The
    // arguments go in the order repository, shared preferences, team, which matches the
    // constructor.
    return newInstance(repoProvider.get(), fantasySharedPrefProvider.get(), fantasyTeamProvider.get());
  }

  public static ComposeMessageViewModel_Factory create(Provider<LeagueRepository> repoProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new ComposeMessageViewModel_Factory(repoProvider, fantasySharedPrefProvider, fantasyTeamProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without wrapping them
   * in providers.
   */
  public static ComposeMessageViewModel newInstance(LeagueRepository repo,
      FantasySharedPref fantasySharedPref, FantasyTeam fantasyTeam) {
    return new ComposeMessageViewModel(repo, fantasySharedPref, fantasyTeam);
  }
}
