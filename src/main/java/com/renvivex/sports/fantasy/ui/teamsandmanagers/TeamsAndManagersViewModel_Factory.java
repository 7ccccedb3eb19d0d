/*
 * Creates TeamsAndManagersViewModel from four providers: an Application, a FantasyRepository, a
 * FantasyTeam and a FantasySharedPref. The factory keeps the providers and calls each one once per
 * get, in the constructor's argument order. Every new view model therefore receives whatever each
 * provider returns at that moment.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamsAndManagersViewModel_Factory implements Factory<TeamsAndManagersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasyRepository> repoProvider;

  /**
   * Whether the team is the same object each time depends on this provider's scope, not on the
   * factory.
   */
  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public TeamsAndManagersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public TeamsAndManagersViewModel get() {
    // Each call builds a new view model, and none is cached here.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static TeamsAndManagersViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FantasyRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new TeamsAndManagersViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Builds the view model from values that are already at hand, with no providers; the argument
   * order must match the view model's constructor.
   */
  public static TeamsAndManagersViewModel newInstance(Application application,
      FantasyRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new TeamsAndManagersViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
