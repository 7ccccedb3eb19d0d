/*
 * Creates RankingsViewModel instances as a Dagger Factory built from four providers. The
 * constructor, or create, stores the providers. get() asks each provider for a value on every call
 * and hands them to newInstance, which invokes the view model constructor. No argument comes from
 * the caller, so every part of the view model is supplied by the graph.
 */
package com.renvivex.sports.fantasy.ui.research.rankings;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
    }
)
public final class RankingsViewModel_Factory implements Factory<RankingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public RankingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  // Every call returns a new RankingsViewModel; whether its dependencies are new as well depends
  // on each provider's scoping.
  @Override
  public RankingsViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static RankingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new RankingsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  // Skips the providers, letting callers that already hold the instances construct the view model
  // with the same argument order.
  public static RankingsViewModel newInstance(Application application,
      ResearchRepository repository, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new RankingsViewModel(application, repository, fantasyTeam, fantasySharedPref);
  }
}
