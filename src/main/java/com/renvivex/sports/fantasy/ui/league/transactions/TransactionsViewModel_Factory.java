/*
 * Builds TransactionsViewModel instances for Dagger from four providers: the application, the
 * league repository, the fantasy team and the shared preferences. The constructor only stores the
 * providers. Each get() call resolves all four and passes them to newInstance, so every call
 * constructs a new view model. The team comes before the preferences here, which is the reverse of
 * the standings factory's order.
 */
package com.renvivex.sports.fantasy.ui.league.transactions;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * Stores the providers unresolved; nothing is fetched until get() runs.
   */
  public TransactionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Argument order must match newInstance: application, repository, team, then preferences.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static TransactionsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    // Uses the constructor's parameter order. The providers have distinct types, so a swapped
    // order fails to compile.
    return new TransactionsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  public static TransactionsViewModel newInstance(Application application, LeagueRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    // Lets callers build the view model directly from values they already hold, bypassing the
    // providers.
    return new TransactionsViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
