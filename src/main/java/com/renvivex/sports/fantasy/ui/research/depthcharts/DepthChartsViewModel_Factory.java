/*
 * Builds DepthChartsViewModel instances for Dagger from providers of the application, research
 * repository, fantasy team and shared preferences. create() only wraps the providers. get()
 * resolves all four in constructor order and passes them through newInstance() to the constructor,
 * giving a new view model on each call.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DepthChartsViewModel_Factory implements Factory<DepthChartsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public DepthChartsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    // Storing the providers instead of their values defers every lookup to get().
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public DepthChartsViewModel get() {
    // Each call queries all four providers again. Repeated get() calls share dependencies only if
    // those providers are scoped.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static DepthChartsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new DepthChartsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Usable without providers when the caller already has the resolved arguments.
   */
  public static DepthChartsViewModel newInstance(Application application,
      ResearchRepository repository, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref) {
    return new DepthChartsViewModel(application, repository, fantasyTeam, fantasySharedPref);
  }
}
