/*
 * Builds a LeagueMessagesViewModel from a LeagueRepository, a FantasyTeam, a FantasySharedPref,
 * the Application and a SavedStateHandle, each drawn from its own Provider. create() captures the
 * providers once. Every get() resolves all five and passes them, in constructor order, to
 * newInstance().
 */
package com.renvivex.sports.fantasy.ui.league.messages;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeagueMessagesViewModel_Factory implements Factory<LeagueMessagesViewModel> {
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Hilt binds SavedStateHandle in the component it creates for each view model, so every instance
   * receives the handle for its own saved state.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public LeagueMessagesViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> stateProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.applicationProvider = applicationProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public LeagueMessagesViewModel get() {
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), applicationProvider.get(), stateProvider.get());
  }

  public static LeagueMessagesViewModel_Factory create(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> stateProvider) {
    return new LeagueMessagesViewModel_Factory(repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, applicationProvider, stateProvider);
  }

  /**
   * Static, so callers can construct the view model directly with explicit arguments instead of
   * going through the providers.
   */
  public static LeagueMessagesViewModel newInstance(LeagueRepository repo, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref, Application application, SavedStateHandle state) {
    return new LeagueMessagesViewModel(repo, fantasyTeam, fantasySharedPref, application, state);
  }
}
