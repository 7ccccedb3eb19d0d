/*
 * Fills the mFantasySharedPref field of a SelectChatUserFragment. injectMembers takes a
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
public final class SelectChatUserFragment_MembersInjector implements MembersInjector<SelectChatUserFragment> {
  private final Provider<FantasySharedPref> mFantasySharedPrefProvider;

  public SelectChatUserFragment_MembersInjector(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    this.mFantasySharedPrefProvider = mFantasySharedPrefProvider;
  }

  public static MembersInjector<SelectChatUserFragment> create(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    return new SelectChatUserFragment_MembersInjector(mFantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(SelectChatUserFragment instance) {
    // get runs again for each fragment being injected, so each fragment receives whatever the
    // provider returns at that moment.
    injectMFantasySharedPref(instance, mFantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.chat.SelectChatUserFragment.mFantasySharedPref")
  public static void injectMFantasySharedPref(SelectChatUserFragment instance,
      FantasySharedPref mFantasySharedPref) {
    // The assignment is made directly from another class, so the field must stay non-private in
    // SelectChatUserFragment.
    instance.mFantasySharedPref = mFantasySharedPref;
  }
}
