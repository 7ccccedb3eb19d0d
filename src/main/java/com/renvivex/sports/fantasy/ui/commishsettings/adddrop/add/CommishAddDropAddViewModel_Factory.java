/*
 * Builds CommishAddDropAddViewModel instances for Dagger from three stored providers, matching the
 * constructor's application, repository and team arguments. get resolves every provider on each
 * call and hands the values to newInstance, so each call constructs a new view model. Unlike the
 * summary and drop factories, no SavedStateHandle is supplied.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

import android.app.Application;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommishAddDropAddViewModel_Factory implements Factory<CommishAddDropAddViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public CommishAddDropAddViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public CommishAddDropAddViewModel get() {
    // Only the view model is guaranteed to be new per call; how long each dependency lives is set
    // by its own binding.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get());
  }

  public static CommishAddDropAddViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    return new CommishAddDropAddViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider);
  }

  public static CommishAddDropAddViewModel newInstance(Application application,
      LeagueRepository repo, FantasyTeam fantasyTeam) {
    return new CommishAddDropAddViewModel(application, repo, fantasyTeam);
  }
}
