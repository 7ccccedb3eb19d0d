/*
 * Builds AdviceArticleViewModel instances for Dagger. The six stored providers cover the advice
 * and player repositories, fantasy team, preferences, application and saved state. Each get() call
 * resolves all six and hands them to newInstance, which calls the view model constructor. create()
 * is a static equivalent of the constructor. newInstance lets code already holding the six values
 * build the view model without providers.
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository;
import com.renvivex.sports.fantasy.repository.player.PlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdviceArticleViewModel_Factory implements Factory<AdviceArticleViewModel> {
  private final Provider<AdviceRepository> repoProvider;

  private final Provider<PlayerRepository> playerRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> prefsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on every get() call, so each new view model gets the SavedStateHandle this binding
   * supplies when it is built.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public AdviceArticleViewModel_Factory(Provider<AdviceRepository> repoProvider,
      Provider<PlayerRepository> playerRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> prefsProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repoProvider = repoProvider;
    this.playerRepoProvider = playerRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.prefsProvider = prefsProvider;
    this.applicationProvider = applicationProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AdviceArticleViewModel get() {
    // Every call returns a new AdviceArticleViewModel. The argument order must match newInstance:
    // advice repository, player repository, team, preferences, application, state.
    return newInstance(repoProvider.get(), playerRepoProvider.get(), fantasyTeamProvider.get(), prefsProvider.get(), applicationProvider.get(), stateProvider.get());
  }

  public static AdviceArticleViewModel_Factory create(Provider<AdviceRepository> repoProvider,
      Provider<PlayerRepository> playerRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> prefsProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new AdviceArticleViewModel_Factory(repoProvider, playerRepoProvider, fantasyTeamProvider, prefsProvider, applicationProvider, stateProvider);
  }

  public static AdviceArticleViewModel newInstance(AdviceRepository repo,
      PlayerRepository playerRepo, FantasyTeam fantasyTeam, FantasySharedPref prefs,
      Application application, SavedStateHandle state) {
    // The values are passed straight through. A change to the AdviceArticleViewModel constructor
    // must be mirrored here, in get() and in create().
    return new AdviceArticleViewModel(repo, playerRepo, fantasyTeam, prefs, application, state);
  }
}
