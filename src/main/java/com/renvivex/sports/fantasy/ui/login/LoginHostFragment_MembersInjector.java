/*
 * Fills the fantasySharedPref field of a LoginHostFragment. injectMembers asks the held provider
 * for a value on each call and assigns it through the static setter, which can also be called
 * directly when a value is already at hand.
 */
package com.renvivex.sports.fantasy.ui.login;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginHostFragment_MembersInjector implements MembersInjector<LoginHostFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LoginHostFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<LoginHostFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LoginHostFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(LoginHostFragment instance) {
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  /**
   * The annotation records the target field; the setter writes the field directly, so it must
   * remain visible from this package.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.login.LoginHostFragment.fantasySharedPref")
  public static void injectFantasySharedPref(LoginHostFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
