/*
 * Sets three preference fields on an already built MainActivity: FantasySharedPref,
 * GlobalSharedPref and LobbyPref. injectMembers reads each from its own Dagger Provider and passes
 * it to the matching static setter. The setters also let each field be assigned alone.
 */
package com.renvivex.sports.fantasy.ui;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.GlobalSharedPref;
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Holds one provider per injected field. The constructor and create take them in the same order:
  // fantasy, global, lobby.
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<GlobalSharedPref> globalSharedPrefProvider;

  private final Provider<LobbyPref> lobbyPrefProvider;

  public MainActivity_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.globalSharedPrefProvider = globalSharedPrefProvider;
    this.lobbyPrefProvider = lobbyPrefProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider) {
    return new MainActivity_MembersInjector(fantasySharedPrefProvider, globalSharedPrefProvider, lobbyPrefProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Sets the fields in declaration order and calls each provider once. If a provider throws, the
    // fields before it keep their new values and the fields after it stay unset.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectGlobalSharedPref(instance, globalSharedPrefProvider.get());
    injectLobbyPref(instance, lobbyPrefProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.MainActivity.fantasySharedPref")
  public static void injectFantasySharedPref(MainActivity instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.MainActivity.globalSharedPref")
  public static void injectGlobalSharedPref(MainActivity instance,
      GlobalSharedPref globalSharedPref) {
    // Assigns the field directly, so MainActivity.globalSharedPref must be visible from this
    // package.
    instance.globalSharedPref = globalSharedPref;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.MainActivity.lobbyPref")
  public static void injectLobbyPref(MainActivity instance, LobbyPref lobbyPref) {
    // The lobbyPref field likewise cannot be private, because this class writes it directly.
    instance.lobbyPref = lobbyPref;
  }
}
