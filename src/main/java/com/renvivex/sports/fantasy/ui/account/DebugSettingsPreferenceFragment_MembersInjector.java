/*
 * Fills two fields of an existing DebugSettingsPreferenceFragment, fantasySharedPref and
 * lobbyPref, each from its own Dagger Provider. The constructor or create stores both providers.
 * injectMembers then takes one value from each provider and hands it to the matching static
 * setter. That setter writes the field directly and can also be called alone with a ready value.
 */
package com.renvivex.sports.fantasy.ui.account;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugSettingsPreferenceFragment_MembersInjector implements MembersInjector<DebugSettingsPreferenceFragment> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<LobbyPref> lobbyPrefProvider;

  public DebugSettingsPreferenceFragment_MembersInjector(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.lobbyPrefProvider = lobbyPrefProvider;
  }

  public static MembersInjector<DebugSettingsPreferenceFragment> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider) {
    return new DebugSettingsPreferenceFragment_MembersInjector(fantasySharedPrefProvider, lobbyPrefProvider);
  }

  @Override
  public void injectMembers(DebugSettingsPreferenceFragment instance) {
    // Fields are set in a fixed order, preference store first, so if the first provider throws,
    // lobbyPref is left unset.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectLobbyPref(instance, lobbyPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.account.DebugSettingsPreferenceFragment.fantasySharedPref")
  public static void injectFantasySharedPref(DebugSettingsPreferenceFragment instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.account.DebugSettingsPreferenceFragment.lobbyPref")
  public static void injectLobbyPref(DebugSettingsPreferenceFragment instance, LobbyPref lobbyPref) {
    // Writes the field directly with no null check here, so the fragment gets no callback when the
    // value arrives.
    instance.lobbyPref = lobbyPref;
  }
}
