/*
 * Fills the FantasyTeam dependency into an existing ResearchTabbedFragment through its setter
 * rather than its constructor. It pulls a value from the provider on each injection.
 */
package com.renvivex.sports.fantasy.ui.research;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResearchTabbedFragment_MembersInjector implements MembersInjector<ResearchTabbedFragment> {
  private final Provider<FantasyTeam> fantasyTeamProvider;

  public ResearchTabbedFragment_MembersInjector(Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<ResearchTabbedFragment> create(
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new ResearchTabbedFragment_MembersInjector(fantasyTeamProvider);
  }

  @Override
  public void injectMembers(ResearchTabbedFragment instance) {
    // The provider is queried on every injectMembers call, so what each fragment receives depends
    // on how that provider is scoped.
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  public static void injectSetFantasyTeam(ResearchTabbedFragment instance,
      FantasyTeam fantasyTeam) {
    instance.setFantasyTeam(fantasyTeam);
  }
}
