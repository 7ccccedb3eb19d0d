/*
 * Fills the fantasySharedPref field of a SignUpFragment. injectMembers asks the held provider for
 * a value on every call and hands it to the static setter, which can also be called directly with
 * a ready value.
 */
package com.renvivex.sports.fantasy.ui.login;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public SignUpFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new SignUpFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  /**
   * The annotation records which field is set; the assignment writes it directly, so the field
   * must stay visible from this package.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.login.SignUpFragment.fantasySharedPref")
  public static void injectFantasySharedPref(SignUpFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
