/*
 * Creates TrendsViewModel instances as a Dagger Factory built from four providers. The
 * constructor, or create, keeps one provider per dependency. get() draws a value from each
 * provider on every call and passes them to newInstance, which calls the view model constructor.
 * The caller passes nothing, so every constructor argument is supplied by the graph.
 */
package com.renvivex.sports.fantasy.ui.research.trends;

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
public final class TrendsViewModel_Factory implements Factory<TrendsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public TrendsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  // Each call yields a new TrendsViewModel; whether its dependencies are also new depends on how
  // each provider is scoped.
  @Override
  public TrendsViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static TrendsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new TrendsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  // Bypasses the providers so that callers already holding the instances can build the view model
  // with the same argument order.
  public static TrendsViewModel newInstance(Application application, ResearchRepository repository,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new TrendsViewModel(application, repository, fantasyTeam, fantasySharedPref);
  }
}
