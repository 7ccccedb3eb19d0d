/*
 * Builds FilterSegmentedControllerViewModel instances from a FantasyTeam supplied through a Dagger
 * Provider. Unlike the no-argument factories, create returns a new factory bound to the given
 * provider. get resolves the team only when a view model is actually requested.
 */
package com.renvivex.sports.fantasy.view.filters;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterSegmentedControllerViewModel_Factory implements Factory<FilterSegmentedControllerViewModel> {
  /**
   * The team is looked up on each get call rather than once at factory creation.
   */
  private final Provider<FantasyTeam> fantasyTeamProvider;

  public FilterSegmentedControllerViewModel_Factory(Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public FilterSegmentedControllerViewModel get() {
    // Whether separate view models share one FantasyTeam depends on how that provider is scoped.
    return newInstance(fantasyTeamProvider.get());
  }

  public static FilterSegmentedControllerViewModel_Factory create(
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new FilterSegmentedControllerViewModel_Factory(fantasyTeamProvider);
  }

  /**
   * Lets callers pass a team directly, bypassing any provider.
   */
  public static FilterSegmentedControllerViewModel newInstance(FantasyTeam fantasyTeam) {
    return new FilterSegmentedControllerViewModel(fantasyTeam);
  }
}
