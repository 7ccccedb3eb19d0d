/*
 * Injects a FantasyTeam into GameTrackerFragment by calling its setFantasyTeam method rather than
 * by writing a field. Each injectMembers call fetches a team from the provider, so the provider's
 * scope decides whether fragments share one team.
 */
package com.renvivex.sports.fantasy.ui.matchup;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GameTrackerFragment_MembersInjector implements MembersInjector<GameTrackerFragment> {
  private final Provider<FantasyTeam> fantasyTeamProvider;

  public GameTrackerFragment_MembersInjector(Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<GameTrackerFragment> create(
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new GameTrackerFragment_MembersInjector(fantasyTeamProvider);
  }

  @Override
  public void injectMembers(GameTrackerFragment instance) {
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  /**
   * Static, so a component can inject a value it already holds without going through a Provider.
   */
  public static void injectSetFantasyTeam(GameTrackerFragment instance,
      FantasyTeam fantasyTeam) {
    instance.setFantasyTeam(fantasyTeam);
  }
}
