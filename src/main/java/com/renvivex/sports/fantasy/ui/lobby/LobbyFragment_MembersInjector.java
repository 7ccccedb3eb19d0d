/*
 * Fills the fantasySharedPref field of a LobbyFragment. injectMembers asks the held provider for a
 * value on every call and passes it to the static setter, which other code can also call directly
 * with a ready value.
 */
package com.renvivex.sports.fantasy.ui.lobby;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LobbyFragment_MembersInjector implements MembersInjector<LobbyFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public LobbyFragment_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  public static MembersInjector<LobbyFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new LobbyFragment_MembersInjector(fantasySharedPrefProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
  }

  /**
   * The annotation records which field this setter targets; the assignment writes the field
   * directly, so it must stay visible from this package.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.lobby.LobbyFragment.fantasySharedPref")
  public static void injectFantasySharedPref(LobbyFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }
}
