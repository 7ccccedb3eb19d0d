/*
 * Builds PowerRankingsViewModel instances from four providers: a LeagueRepository, a FantasyTeam,
 * the Application and a SavedStateHandle. get() asks each provider for a value and passes the
 * values to newInstance, which calls the constructor in that order. This order puts the
 * application before the saved state and differs from the feed view model's factory, so arguments
 * cannot be copied between the two.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PowerRankingsViewModel_Factory implements Factory<PowerRankingsViewModel> {
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<Application> applicationProvider;

  /**
   * A SavedStateHandle belongs to a single view model, so this provider is expected to give each
   * new instance its own handle.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public PowerRankingsViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.applicationProvider = applicationProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PowerRankingsViewModel get() {
    // Each call queries all four providers again, and the order repository, team, application,
    // state must match newInstance.
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), applicationProvider.get(), stateProvider.get());
  }

  public static PowerRankingsViewModel_Factory create(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new PowerRankingsViewModel_Factory(repoProvider, fantasyTeamProvider, applicationProvider, stateProvider);
  }

  public static PowerRankingsViewModel newInstance(LeagueRepository repo,
      FantasyTeam fantasyTeam, Application application, SavedStateHandle state) {
    // This is the only place the constructor is called, so a change to its parameters has to be
    // matched here and in get().
    return new PowerRankingsViewModel(repo, fantasyTeam, application, state);
  }
}
