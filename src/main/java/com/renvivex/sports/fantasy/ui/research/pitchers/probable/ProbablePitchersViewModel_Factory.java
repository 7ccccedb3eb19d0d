/*
 * Builds ProbablePitchersViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor dependency. Each get() call asks every provider for its value and hands the four
 * results to newInstance, which calls the constructor. create() only wraps the providers and
 * resolves nothing, so the providers are read only when get() runs.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProbablePitchersViewModel_Factory implements Factory<ProbablePitchersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public ProbablePitchersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  /**
   * Each call builds a new view model. Whether the four arguments are shared between view models
   * depends on how their providers are scoped, not on this factory.
   */
  @Override
  public ProbablePitchersViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static ProbablePitchersViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new ProbablePitchersViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * The argument order must match the ProbablePitchersViewModel constructor: application,
   * repository, team, then preferences.
   */
  public static ProbablePitchersViewModel newInstance(Application application, ResearchRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new ProbablePitchersViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
