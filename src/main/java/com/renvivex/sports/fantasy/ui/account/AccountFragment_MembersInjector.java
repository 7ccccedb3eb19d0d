/*
 * Fills the fantasySharedPref field of an existing AccountFragment with a value from a Dagger
 * Provider. The constructor or create stores the provider, and injectMembers then sets the field.
 * The static setter can also be called alone with a value already in hand.
 */
package com.renvivex.sports.fantasy.ui.account;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public AccountFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new AccountFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Calls get once for each injection, so whether fragments share one instance depends on the
    // provider's scope.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.account.AccountFragment.fantasySharedPref")
  public static void injectFantasySharedPref(AccountFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
