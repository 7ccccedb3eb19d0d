/*
 * Assembles a LobbyRepository from four dependencies: the fantasy preferences, the lobby
 * preferences, the fantasy repository and the notifications repository. get() pulls each one from
 * its provider in that order, because Java evaluates arguments left to right, and passes them to
 * the module's provide method. Any side effects of creating those dependencies therefore happen in
 * that order. The result goes through checkNotNullFromProvides, so a null repository fails with
 * NullPointerException at injection time rather than later.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository;
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref;
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLobbyRepositoryFactory implements Factory<LobbyRepository> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<LobbyPref> lobbyPrefProvider;

  private final Provider<FantasyRepository> fantasyRepoProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Only stores the four providers and resolves nothing, so constructing the factory cannot
   * trigger creation of any dependency.
   */
  public AppModule_ProvideLobbyRepositoryFactory(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider, Provider<FantasyRepository> fantasyRepoProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.lobbyPrefProvider = lobbyPrefProvider;
    this.fantasyRepoProvider = fantasyRepoProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public LobbyRepository get() {
    return provideLobbyRepository(fantasySharedPrefProvider.get(), lobbyPrefProvider.get(), fantasyRepoProvider.get(), notificationsRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four providers.
   */
  public static AppModule_ProvideLobbyRepositoryFactory create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<LobbyPref> lobbyPrefProvider, Provider<FantasyRepository> fantasyRepoProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new AppModule_ProvideLobbyRepositoryFactory(fantasySharedPrefProvider, lobbyPrefProvider, fantasyRepoProvider, notificationsRepositoryProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository without providers,
   * with the same null check as get().
   */
  public static LobbyRepository provideLobbyRepository(FantasySharedPref fantasySharedPref,
      LobbyPref lobbyPref, FantasyRepository fantasyRepo,
      NotificationsRepository notificationsRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLobbyRepository(fantasySharedPref, lobbyPref, fantasyRepo, notificationsRepository));
  }
}
