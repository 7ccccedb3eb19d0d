/*
 * Fills MatchupFragment's three dependencies from providers. fantasySharedPref and
 * globalSharedPref are assigned directly to fields, and FantasyTeam is passed to setFantasyTeam.
 * injectMembers applies them in that order, so both preference fields are already set by the time
 * setFantasyTeam runs. Each call fetches values from the providers again, and their scope decides
 * whether fragments share them.
 */
package com.renvivex.sports.fantasy.ui.matchup;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.GlobalSharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MatchupFragment_MembersInjector implements MembersInjector<MatchupFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<GlobalSharedPref> globalSharedPrefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public MatchupFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.globalSharedPrefProvider = globalSharedPrefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<MatchupFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new MatchupFragment_MembersInjector(fantasySharedPrefProvider, globalSharedPrefProvider, fantasyTeamProvider);
  }

  @Override
  public void injectMembers(MatchupFragment instance) {
    // Both field writes come before the setter, so any logic in setFantasyTeam can rely on the two
    // preferences being present.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectGlobalSharedPref(instance, globalSharedPrefProvider.get());
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  /**
   * Records the target field's fully qualified name. The field is assigned from this class, so it
   * must stay non-private.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.matchup.MatchupFragment.fantasySharedPref")
  public static void injectFantasySharedPref(MatchupFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  /**
   * Same direct-assignment pattern as fantasySharedPref; the field must be reachable from this
   * package.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.matchup.MatchupFragment.globalSharedPref")
  public static void injectGlobalSharedPref(MatchupFragment instance,
      GlobalSharedPref globalSharedPref) {
    instance.globalSharedPref = globalSharedPref;
  }

  /**
   * Unlike the two preference injectors, this one carries no field signature because it calls a
   * method instead of writing a field.
   */
  public static void injectSetFantasyTeam(MatchupFragment instance, FantasyTeam fantasyTeam) {
    instance.setFantasyTeam(fantasyTeam);
  }
}
