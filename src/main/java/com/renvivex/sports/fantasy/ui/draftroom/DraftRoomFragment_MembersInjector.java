/*
 * Sets the fantasySharedPref field on a DraftRoomFragment. injectMembers takes one
 * FantasySharedPref from the held provider and writes it through the static
 * injectFantasySharedPref. Other callers can also use that static method directly to set the
 * field.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DraftRoomFragment_MembersInjector implements MembersInjector<DraftRoomFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public DraftRoomFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<DraftRoomFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new DraftRoomFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(DraftRoomFragment instance) {
    // A value is requested on every injection, so whether fragments share one instance depends on
    // the provider's scope.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftroom.DraftRoomFragment.fantasySharedPref")
  public static void injectFantasySharedPref(DraftRoomFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
