/*
 * Builds CommishReviewAddDropViewModel instances from four providers: the Application, a
 * RosterRepository, a FantasyTeam and a FantasySharedPref. The constructor stores the providers
 * once. Each get call then pulls one value from every provider and hands them to newInstance,
 * which invokes the view model constructor with the arguments in that exact order.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommishReviewAddDropViewModel_Factory implements Factory<CommishReviewAddDropViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public CommishReviewAddDropViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public CommishReviewAddDropViewModel get() {
    // Every provider is asked on each call. Sharing of the repository or team between view models
    // comes from the scoping of those bindings, not from this factory.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static CommishReviewAddDropViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RosterRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new CommishReviewAddDropViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Being static, this lets a caller holding the four values construct the view model without
   * creating a factory.
   */
  public static CommishReviewAddDropViewModel newInstance(Application application,
      RosterRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new CommishReviewAddDropViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
