/*
 * Sets the fantasySharedPref field on a PublicChatFragment. injectMembers takes one
 * FantasySharedPref from the held provider and writes it through the static
 * injectFantasySharedPref. Other callers can also use that static method directly to set the
 * field.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PublicChatFragment_MembersInjector implements MembersInjector<PublicChatFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public PublicChatFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<PublicChatFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new PublicChatFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(PublicChatFragment instance) {
    // The provider is asked on each injection, so whether fragments share one instance depends on
    // the provider's scope.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftroom.chat.PublicChatFragment.fantasySharedPref")
  public static void injectFantasySharedPref(PublicChatFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
