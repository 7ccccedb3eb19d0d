/*
 * Fills the fantasySharedPref field of a PublicLeagueChatFragment. injectMembers takes a
 * FantasySharedPref from the stored provider and hands it to the static setter, which can also be
 * called directly with a value.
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
public final class PublicLeagueChatFragment_MembersInjector implements MembersInjector<PublicLeagueChatFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public PublicLeagueChatFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<PublicLeagueChatFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new PublicLeagueChatFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(PublicLeagueChatFragment instance) {
    // get runs again for each fragment being injected, so each fragment receives whatever the
    // provider returns at that moment.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.chat.PublicLeagueChatFragment.fantasySharedPref")
  public static void injectFantasySharedPref(PublicLeagueChatFragment instance,
      FantasySharedPref fantasySharedPref) {
    // The assignment is made directly from another class, so the field must stay non-private in
    // PublicLeagueChatFragment.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
