/*
 * Fills the fantasySharedPref field of a PrivateLeagueChatFragment. injectMembers takes a
 * FantasySharedPref from the stored provider and hands it to the static setter. A caller that
 * already holds a value can call that setter directly.
 */
package com.renvivex.sports.fantasy.ui.chat;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrivateLeagueChatFragment_MembersInjector implements MembersInjector<PrivateLeagueChatFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public PrivateLeagueChatFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<PrivateLeagueChatFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new PrivateLeagueChatFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(PrivateLeagueChatFragment instance) {
    // get runs again for each fragment being injected, so each fragment receives whatever the
    // provider returns at that moment.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.chat.PrivateLeagueChatFragment.fantasySharedPref")
  public static void injectFantasySharedPref(PrivateLeagueChatFragment instance,
      FantasySharedPref fantasySharedPref) {
    // The assignment is made directly from another class, so the field must stay non-private in
    // PrivateLeagueChatFragment.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
