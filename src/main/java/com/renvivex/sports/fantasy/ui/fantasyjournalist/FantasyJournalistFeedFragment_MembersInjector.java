/*
 * Fills the two dependencies of a FantasyJournalistFeedFragment from providers stored at
 * construction. injectMembers first writes a FantasySharedPref straight into the fragment's field,
 * then passes a FantasyTeam through setFantasyTeam. The two static helpers let each step be
 * applied on its own with values that are already resolved.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FantasyJournalistFeedFragment_MembersInjector implements MembersInjector<FantasyJournalistFeedFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyTeam> teamProvider;

  public FantasyJournalistFeedFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider, Provider<FantasyTeam> teamProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.teamProvider = teamProvider;
  }

  public static MembersInjector<FantasyJournalistFeedFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider, Provider<FantasyTeam> teamProvider) {
    return new FantasyJournalistFeedFragment_MembersInjector(fantasySharedPrefProvider, teamProvider);
  }

  @Override
  public void injectMembers(FantasyJournalistFeedFragment instance) {
    // The preference goes in first, so the field already holds its value when setFantasyTeam runs.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectSetFantasyTeam(instance, teamProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path, and this class assigns that
   * field directly, so the field must not be private.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedFragment.fantasySharedPref")
  public static void injectFantasySharedPref(FantasyJournalistFeedFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  /**
   * Unlike the preference, the team goes through the setter, so whatever setFantasyTeam does runs
   * at injection time.
   */
  public static void injectSetFantasyTeam(FantasyJournalistFeedFragment instance,
      FantasyTeam team) {
    instance.setFantasyTeam(team);
  }
}
