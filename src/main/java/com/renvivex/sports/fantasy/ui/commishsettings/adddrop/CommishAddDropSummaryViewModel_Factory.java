/*
 * Builds CommishAddDropSummaryViewModel instances for Dagger from five providers, one for each
 * constructor argument. The constructor and create only store the providers, so nothing is
 * resolved until get is called. Each get then asks every provider again and passes the results to
 * newInstance, which calls the view model constructor in the same argument order. newInstance can
 * also be called directly with ready values, skipping the providers.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommishAddDropSummaryViewModel_Factory implements Factory<CommishAddDropSummaryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CommishAddDropSummaryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CommishAddDropSummaryViewModel get() {
    // Providers are read in constructor order. Each get always constructs a new view model, but
    // whether the dependencies are new or shared is decided by their own bindings, not here.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static CommishAddDropSummaryViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new CommishAddDropSummaryViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  public static CommishAddDropSummaryViewModel newInstance(Application application,
      LeagueRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      SavedStateHandle stateHandle) {
    return new CommishAddDropSummaryViewModel(application, repo, fantasyTeam, fantasySharedPref, stateHandle);
  }
}
