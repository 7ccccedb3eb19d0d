/*
 * Sets the fantasySharedPref field of an already built MainFragment from a Dagger Provider.
 * injectMembers fetches the value and passes it to the static setter, which can also be used alone
 * with any FantasySharedPref.
 */
package com.renvivex.sports.fantasy.ui;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public MainFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new MainFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Calls get() once for each injection, so each fragment receives whatever the provider yields
    // at that time.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.MainFragment.fantasySharedPref")
  public static void injectFantasySharedPref(MainFragment instance,
      FantasySharedPref fantasySharedPref) {
    // Writes the field directly from this package, so it cannot be private in MainFragment.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
