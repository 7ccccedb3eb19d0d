/*
 * Builds LoginViewModel instances from four dependencies: the Application, FantasySharedPref,
 * FantasyRepository, and the LobbyRepository from the lobby package. The factory stores one
 * provider per dependency. Each get() reads all four once and hands them to newInstance, which
 * calls the constructor. newInstance can also be used directly with values already at hand.
 */
package com.renvivex.sports.fantasy.ui.login;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyRepository> fantasyRepoProvider;

  private final Provider<LobbyRepository> lobbyRepoProvider;

  public LoginViewModel_Factory(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> fantasyRepoProvider,
      Provider<LobbyRepository> lobbyRepoProvider) {
    this.appProvider = appProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyRepoProvider = fantasyRepoProvider;
    this.lobbyRepoProvider = lobbyRepoProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are read and passed in constructor order (application, preferences, fantasy
    // repository, lobby repository), so adding or reordering a constructor parameter needs a
    // matching change here and in newInstance.
    return newInstance(appProvider.get(), fantasySharedPrefProvider.get(), fantasyRepoProvider.get(), lobbyRepoProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this builds a new factory on each call, because each one
   * holds its own providers.
   */
  public static LoginViewModel_Factory create(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> fantasyRepoProvider,
      Provider<LobbyRepository> lobbyRepoProvider) {
    return new LoginViewModel_Factory(appProvider, fantasySharedPrefProvider, fantasyRepoProvider, lobbyRepoProvider);
  }

  public static LoginViewModel newInstance(Application app, FantasySharedPref fantasySharedPref,
      FantasyRepository fantasyRepo, LobbyRepository lobbyRepo) {
    return new LoginViewModel(app, fantasySharedPref, fantasyRepo, lobbyRepo);
  }
}
