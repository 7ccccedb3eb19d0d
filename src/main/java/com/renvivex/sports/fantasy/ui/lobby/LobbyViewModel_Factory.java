/*
 * Builds LobbyViewModel instances from a FantasySharedPref and a LobbyRepository. The factory
 * keeps one provider per dependency, and on each get() it reads one value from each and passes
 * them to the constructor through newInstance.
 */
package com.renvivex.sports.fantasy.ui.lobby;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<LobbyRepository> lobbyRepoProvider;

  public LobbyViewModel_Factory(Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyRepository> lobbyRepoProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.lobbyRepoProvider = lobbyRepoProvider;
  }

  @Override
  public LobbyViewModel get() {
    // Each call reads both providers again, so whether the view model gets shared or new
    // dependencies depends on how those providers are bound.
    return newInstance(fantasySharedPrefProvider.get(), lobbyRepoProvider.get());
  }

  public static LobbyViewModel_Factory create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyRepository> lobbyRepoProvider) {
    return new LobbyViewModel_Factory(fantasySharedPrefProvider, lobbyRepoProvider);
  }

  public static LobbyViewModel newInstance(FantasySharedPref fantasySharedPref,
      LobbyRepository lobbyRepo) {
    return new LobbyViewModel(fantasySharedPref, lobbyRepo);
  }
}
