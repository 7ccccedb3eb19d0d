/*
 * Sets the mFantasySharedPref field on a DraftRoomChatFragment. injectMembers takes one
 * FantasySharedPref from the held provider and writes it through the static
 * injectMFantasySharedPref. That static method assigns the field directly, so it needs the field
 * to be reachable from this package.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DraftRoomChatFragment_MembersInjector implements MembersInjector<DraftRoomChatFragment> {
  private final Provider<FantasySharedPref> mFantasySharedPrefProvider;

  public DraftRoomChatFragment_MembersInjector(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    this.mFantasySharedPrefProvider = mFantasySharedPrefProvider;
  }

  public static MembersInjector<DraftRoomChatFragment> create(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    return new DraftRoomChatFragment_MembersInjector(mFantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(DraftRoomChatFragment instance) {
    // The provider is asked on each injection, so whether fragments share one instance depends on
    // the provider's scope.
    injectMFantasySharedPref(instance, mFantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftroom.chat.DraftRoomChatFragment.mFantasySharedPref")
  public static void injectMFantasySharedPref(DraftRoomChatFragment instance,
      FantasySharedPref mFantasySharedPref) {
    instance.mFantasySharedPref = mFantasySharedPref;
  }
}
