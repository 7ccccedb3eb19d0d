/*
 * Fills the fantasySharedPref field of a LeagueChatActivity. injectMembers takes a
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
public final class LeagueChatActivity_MembersInjector implements MembersInjector<LeagueChatActivity> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LeagueChatActivity_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<LeagueChatActivity> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LeagueChatActivity_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(LeagueChatActivity instance) {
    // get runs again for each activity being injected, so each activity receives whatever the
    // provider returns at that moment.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.chat.LeagueChatActivity.fantasySharedPref")
  public static void injectFantasySharedPref(LeagueChatActivity instance,
      FantasySharedPref fantasySharedPref) {
    // The assignment is made directly from another class, so the field must stay non-private in
    // LeagueChatActivity.
    instance.fantasySharedPref = fantasySharedPref;
  }
}
