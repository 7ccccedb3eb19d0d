/*
 * Builds TabbedDataTableViewModel instances from two Dagger Providers, one for the FantasyTeam and
 * one for FantasySharedPref. The factory keeps both providers, and get resolves them only when a
 * view model is requested, then passes them to newInstance. Each create call returns a new factory
 * bound to the given pair.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TabbedDataTableViewModel_Factory implements Factory<TabbedDataTableViewModel> {
  /**
   * Resolved once per get call, so sharing across view models depends on this provider's scoping.
   */
  private final Provider<FantasyTeam> fantasyTeamProvider;

  /**
   * Also resolved on each get call, after the team provider.
   */
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public TabbedDataTableViewModel_Factory(Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public TabbedDataTableViewModel get() {
    // The team is fetched first, then the preferences, matching the constructor's parameter order.
    return newInstance(fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static TabbedDataTableViewModel_Factory create(Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    // Each call builds a new factory rather than reusing one.
    return new TabbedDataTableViewModel_Factory(fantasyTeamProvider, fantasySharedPrefProvider);
  }

  public static TabbedDataTableViewModel newInstance(FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref) {
    // Callers can pass both dependencies directly here, bypassing the providers.
    return new TabbedDataTableViewModel(fantasyTeam, fantasySharedPref);
  }
}
