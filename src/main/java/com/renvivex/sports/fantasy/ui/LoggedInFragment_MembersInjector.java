/*
 * Sets the fantasySharedPref field of an already built LoggedInFragment from a Dagger Provider.
 * injectMembers fetches the value and passes it to the static setter, which can also be called on
 * its own with any FantasySharedPref.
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
public final class LoggedInFragment_MembersInjector implements MembersInjector<LoggedInFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LoggedInFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<LoggedInFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LoggedInFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(LoggedInFragment instance) {
    // Calls get() once for each injection, so each fragment gets whatever the provider yields at
    // that time.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.LoggedInFragment.fantasySharedPref")
  public static void injectFantasySharedPref(LoggedInFragment instance,
      FantasySharedPref fantasySharedPref) {
    // Writes the field directly from this package, so it cannot be private in LoggedInFragment.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
