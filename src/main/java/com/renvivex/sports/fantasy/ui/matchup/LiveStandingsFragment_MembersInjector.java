/*
 * Fills LiveStandingsFragment's two dependencies. FantasySharedPref is written straight into its
 * fantasySharedPref field, while FantasyTeam goes through the setFantasyTeam method. injectMembers
 * fetches one value from each provider and applies the field first, then the setter, so
 * fantasySharedPref is already assigned when setFantasyTeam runs.
 */
package com.renvivex.sports.fantasy.ui.matchup;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveStandingsFragment_MembersInjector implements MembersInjector<LiveStandingsFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public LiveStandingsFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<LiveStandingsFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new LiveStandingsFragment_MembersInjector(fantasySharedPrefProvider, fantasyTeamProvider);
  }

  @Override
  public void injectMembers(LiveStandingsFragment instance) {
    // The field must be set before the setter call below, which may read it.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The field is assigned
   * directly from this class, so it must not be private.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.matchup.LiveStandingsFragment.fantasySharedPref")
  public static void injectFantasySharedPref(LiveStandingsFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  /**
   * Setter injection: any work inside setFantasyTeam happens at injection time, once per
   * injectMembers call.
   */
  public static void injectSetFantasyTeam(LiveStandingsFragment instance,
      FantasyTeam fantasyTeam) {
    instance.setFantasyTeam(fantasyTeam);
  }
}
