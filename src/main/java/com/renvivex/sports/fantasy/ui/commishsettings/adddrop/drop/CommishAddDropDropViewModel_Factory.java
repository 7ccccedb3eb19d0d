/*
 * Builds CommishAddDropDropViewModel instances for Dagger from four providers covering the
 * application, league repository, fantasy team and saved state handle. The constructor and create
 * only keep the providers. get reads each provider on every call and passes the values to
 * newInstance, which constructs the view model in that same argument order.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommishAddDropDropViewModel_Factory implements Factory<CommishAddDropDropViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CommishAddDropDropViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CommishAddDropDropViewModel get() {
    // Each call yields a new view model; whether the four dependencies are shared depends on their
    // own bindings.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), stateProvider.get());
  }

  public static CommishAddDropDropViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<SavedStateHandle> stateProvider) {
    return new CommishAddDropDropViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, stateProvider);
  }

  /**
   * Takes ready values instead of providers, so the view model can be built without going through
   * get.
   */
  public static CommishAddDropDropViewModel newInstance(Application application,
      LeagueRepository repo, FantasyTeam fantasyTeam, SavedStateHandle stateHandle) {
    return new CommishAddDropDropViewModel(application, repo, fantasyTeam, stateHandle);
  }
}
