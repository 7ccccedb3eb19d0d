/*
 * Builds ManageTeamsViewModel instances for Dagger from five Providers, one for each constructor
 * parameter. The graph calls create once with those providers. After that, each get pulls a value
 * from every provider and passes them, in constructor order, to newInstance, which runs the
 * ViewModel constructor. Whether the application, preferences, repositories and team are shared
 * between ViewModels depends on how each Provider is scoped, not on this class.
 */
package com.renvivex.sports.fantasy.ui.manageteams;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManageTeamsViewModel_Factory implements Factory<ManageTeamsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<LobbyRepository> lobbyRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public ManageTeamsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> repoProvider, Provider<LobbyRepository> lobbyRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.repoProvider = repoProvider;
    this.lobbyRepoProvider = lobbyRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public ManageTeamsViewModel get() {
    // Each call resolves all five providers again and builds a new ViewModel, so nothing is cached
    // here; caching, if any, comes from the caller.
    return newInstance(applicationProvider.get(), fantasySharedPrefProvider.get(), repoProvider.get(), lobbyRepoProvider.get(), fantasyTeamProvider.get());
  }

  /**
   * Static entry the component uses to wire the providers; it does the same as calling the
   * constructor.
   */
  public static ManageTeamsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> repoProvider, Provider<LobbyRepository> lobbyRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new ManageTeamsViewModel_Factory(applicationProvider, fantasySharedPrefProvider, repoProvider, lobbyRepoProvider, fantasyTeamProvider);
  }

  /**
   * Lets a caller that already holds the five values build the ViewModel without any Provider; the
   * argument order must match the ViewModel constructor exactly.
   */
  public static ManageTeamsViewModel newInstance(Application application,
      FantasySharedPref fantasySharedPref, FantasyRepository repo, LobbyRepository lobbyRepo,
      FantasyTeam fantasyTeam) {
    return new ManageTeamsViewModel(application, fantasySharedPref, repo, lobbyRepo, fantasyTeam);
  }
}
