/*
 * Builds PlayerViewModel instances for Dagger from seven dependency providers. create() wraps the
 * providers in a factory. get() pulls one value from every provider and passes them to
 * newInstance(), which calls the PlayerViewModel constructor directly. The factory holds no state
 * besides the providers, so each get() yields a new view model.
 */
package com.renvivex.sports.fantasy.ui.player;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;
import com.renvivex.sports.fantasy.repository.player.PlayerRepository;
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlayerRepository> repoProvider;

  private final Provider<LeagueRepository> leagueRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<ProTeamsRepository> proTeamsRepoProvider;

  public PlayerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PlayerRepository> repoProvider, Provider<LeagueRepository> leagueRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider) {
    // Only references are stored here. No provider is queried at construction, so every dependency
    // lookup waits until get().
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.leagueRepoProvider = leagueRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
    this.proTeamsRepoProvider = proTeamsRepoProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each provider's get() is called once per view model, in the constructor's parameter order.
    // The seven parameter types all differ, so a wrong order fails to compile instead of mixing up
    // dependencies.
    return newInstance(applicationProvider.get(), repoProvider.get(), leagueRepoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get(), proTeamsRepoProvider.get());
  }

  /**
   * Static entry point for building the factory. It only stores the providers and resolves none of
   * them until get() is called.
   */
  public static PlayerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PlayerRepository> repoProvider, Provider<LeagueRepository> leagueRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider) {
    return new PlayerViewModel_Factory(applicationProvider, repoProvider, leagueRepoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider, proTeamsRepoProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, so callers can skip the
   * providers. Arguments pass straight through to the PlayerViewModel constructor.
   */
  public static PlayerViewModel newInstance(Application application, PlayerRepository repo,
      LeagueRepository leagueRepo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      SavedStateHandle state, ProTeamsRepository proTeamsRepo) {
    return new PlayerViewModel(application, repo, leagueRepo, fantasyTeam, fantasySharedPref, state, proTeamsRepo);
  }
}
