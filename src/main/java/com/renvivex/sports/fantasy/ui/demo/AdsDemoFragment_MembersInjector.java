/*
 * Injects AdsDemoFragment's members from two providers. The FantasySharedPref value is assigned
 * straight to the fantasySharedPref field. The FantasyTeam value is passed through the fragment's
 * setFantasyTeam method. injectMembers resolves both providers when it is called and applies the
 * field before the setter. The static inject methods let other callers perform either step on its
 * own.
 */
package com.renvivex.sports.fantasy.ui.demo;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AdsDemoFragment_MembersInjector implements MembersInjector<AdsDemoFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public AdsDemoFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  public static MembersInjector<AdsDemoFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new AdsDemoFragment_MembersInjector(fantasySharedPrefProvider, fantasyTeamProvider);
  }

  @Override
  public void injectMembers(AdsDemoFragment instance) {
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectSetFantasyTeam(instance, fantasyTeamProvider.get());
  }

  /**
   * The annotation records the field this method writes. The direct assignment requires the field
   * to stay non-private and to keep this name.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.demo.AdsDemoFragment.fantasySharedPref")
  public static void injectFantasySharedPref(AdsDemoFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  /**
   * This is method injection, so any logic inside setFantasyTeam runs during injection.
   */
  public static void injectSetFantasyTeam(AdsDemoFragment instance, FantasyTeam setFantasyTeam) {
    instance.setFantasyTeam(setFantasyTeam);
  }
}
