/*
 * Builds PlayerStatsViewModel instances by combining four injected dependencies with a boolean
 * given at call time. The constructor, or create, stores one provider per dependency.
 * get(isGlossary) pulls a value from each provider on every call and passes them, with the flag,
 * to newInstance, which runs the view model constructor. Because get needs that argument, this
 * class does not implement Factory as the Rankings and Trends factories do.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Provider;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
    }
)
public final class PlayerStatsViewModel_Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public PlayerStatsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  // Each call invokes get() on all four providers, so whether those dependencies are shared or new
  // depends on how each provider is scoped; get(true) and get(false) differ only in the flag
  // passed through.
  public PlayerStatsViewModel get(boolean isGlossary) {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), isGlossary);
  }

  public static PlayerStatsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new PlayerStatsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  // Static path that skips the providers, for callers that already hold every argument in this
  // order.
  public static PlayerStatsViewModel newInstance(Application application,
      ResearchRepository repository, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      boolean isGlossary) {
    return new PlayerStatsViewModel(application, repository, fantasyTeam, fantasySharedPref, isGlossary);
  }
}
