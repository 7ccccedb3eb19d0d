/*
 * Fills the fantasySharedPref field of a HelpCenterHostFragment. The constructor or create stores
 * one provider, and each injectMembers call asks it for a value and hands that value to the static
 * setter. The setter can also be called directly with a ready value, for example from a test.
 */
package com.renvivex.sports.fantasy.ui.settings;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpCenterHostFragment_MembersInjector implements MembersInjector<HelpCenterHostFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public HelpCenterHostFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<HelpCenterHostFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new HelpCenterHostFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(HelpCenterHostFragment instance) {
    // A fresh get on every call, so whether fragments share one FantasySharedPref depends on the
    // provider's scope.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.settings.HelpCenterHostFragment.fantasySharedPref")
  public static void injectFantasySharedPref(HelpCenterHostFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
