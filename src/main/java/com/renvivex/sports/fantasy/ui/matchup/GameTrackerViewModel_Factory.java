/*
 * Builds GameTrackerViewModel instances from five Providers, one for each constructor parameter,
 * including a SavedStateHandle. create stores the providers. After that, get resolves all five on
 * every call and hands them in order to newInstance, which runs the ViewModel constructor. Whether
 * the dependencies are shared depends on each provider's scope, not on this class.
 */
package com.renvivex.sports.fantasy.ui.matchup;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameTrackerViewModel_Factory implements Factory<GameTrackerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * Source of the SavedStateHandle passed as the last constructor argument.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public GameTrackerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public GameTrackerViewModel get() {
    // A new ViewModel is built on every call; nothing here caches it.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static GameTrackerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new GameTrackerViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  /**
   * Argument order follows this ViewModel's constructor: application, repository, team,
   * preferences, then saved state. That differs from ManageTeamsViewModel's order, so the two
   * factories must not be copied blindly.
   */
  public static GameTrackerViewModel newInstance(Application application,
      RosterRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      SavedStateHandle state) {
    return new GameTrackerViewModel(application, repo, fantasyTeam, fantasySharedPref, state);
  }
}
