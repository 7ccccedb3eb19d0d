/*
 * Fills the mFantasySharedPref field of a DropdownSelectChatUserFragment. injectMembers takes a
 * FantasySharedPref from the stored provider and hands it to the static setter. A caller that
 * already has a FantasySharedPref can call the setter directly.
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
public final class DropdownSelectChatUserFragment_MembersInjector implements MembersInjector<DropdownSelectChatUserFragment> {
  private final Provider<FantasySharedPref> mFantasySharedPrefProvider;

  public DropdownSelectChatUserFragment_MembersInjector(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    this.mFantasySharedPrefProvider = mFantasySharedPrefProvider;
  }

  public static MembersInjector<DropdownSelectChatUserFragment> create(
      Provider<FantasySharedPref> mFantasySharedPrefProvider) {
    return new DropdownSelectChatUserFragment_MembersInjector(mFantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(DropdownSelectChatUserFragment instance) {
    // get runs again for every fragment being injected, so each fragment receives whatever the
    // provider returns at that moment.
    injectMFantasySharedPref(instance, mFantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.chat.DropdownSelectChatUserFragment.mFantasySharedPref")
  public static void injectMFantasySharedPref(DropdownSelectChatUserFragment instance,
      FantasySharedPref mFantasySharedPref) {
    // The setter assigns the field directly from another class, so the field must stay non-private
    // in the fragment.
    instance.mFantasySharedPref = mFantasySharedPref;
  }
}
