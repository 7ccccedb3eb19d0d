/*
 * Entry point through which a component injects the fields of a LobbyFragment.
 */
package com.renvivex.sports.fantasy.ui.lobby;

public interface LobbyFragment_GeneratedInjector {
  void injectLobbyFragment(LobbyFragment lobbyFragment);
}
