/*
 * Sets the fantasySharedPref field of an already built LoggedOutFragment from a Dagger Provider.
 * injectMembers fetches the value and passes it to the static setter, which can also be called
 * alone with any FantasySharedPref.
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
public final class LoggedOutFragment_MembersInjector implements MembersInjector<LoggedOutFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LoggedOutFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<LoggedOutFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LoggedOutFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(LoggedOutFragment instance) {
    // Calls get() once for each injection, so each fragment gets whatever the provider yields at
    // that moment.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.LoggedOutFragment.fantasySharedPref")
  public static void injectFantasySharedPref(LoggedOutFragment instance,
      FantasySharedPref fantasySharedPref) {
    // Writes the field directly from this package, so it cannot be private in LoggedOutFragment.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
