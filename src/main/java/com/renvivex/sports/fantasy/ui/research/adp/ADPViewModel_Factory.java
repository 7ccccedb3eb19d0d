/*
 * Builds ADPViewModel instances for Dagger from four providers: application, research repository,
 * fantasy team and shared preferences. get() resolves each provider once per call and hands the
 * values to newInstance(), which invokes the constructor. Every get() therefore returns a new view
 * model.
 */
package com.renvivex.sports.fantasy.ui.research.adp;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ADPViewModel_Factory implements Factory<ADPViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public ADPViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public ADPViewModel get() {
    // Values are resolved in the constructor's parameter order. None of the four is cached between
    // calls.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static ADPViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new ADPViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Direct construction path for callers that already hold the four resolved values.
   */
  public static ADPViewModel newInstance(Application application,
      ResearchRepository repository, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref) {
    return new ADPViewModel(application, repository, fantasyTeam, fantasySharedPref);
  }
}
