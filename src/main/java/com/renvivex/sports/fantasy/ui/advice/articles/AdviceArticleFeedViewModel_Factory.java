/*
 * Builds AdviceArticleFeedViewModel instances for Dagger. The five stored providers cover the
 * advice repository, fantasy team, application, preferences and saved state. Each get() call
 * resolves all five and passes them to newInstance, which calls the view model constructor.
 * create() is a static equivalent of the constructor. newInstance lets code holding the five
 * values build the view model without providers.
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdviceArticleFeedViewModel_Factory implements Factory<AdviceArticleFeedViewModel> {
  private final Provider<AdviceRepository> adviceRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<Application> contextProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * Resolved on each get() like the others, so the view model receives whatever SavedStateHandle
   * this binding supplies at the moment it is constructed.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public AdviceArticleFeedViewModel_Factory(Provider<AdviceRepository> adviceRepoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<Application> contextProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.adviceRepoProvider = adviceRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.contextProvider = contextProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AdviceArticleFeedViewModel get() {
    // The argument order follows newInstance: repository, team, application, preferences, state.
    // The Application travels under the parameter name context.
    return newInstance(adviceRepoProvider.get(), fantasyTeamProvider.get(), contextProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static AdviceArticleFeedViewModel_Factory create(
      Provider<AdviceRepository> adviceRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<Application> contextProvider, Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new AdviceArticleFeedViewModel_Factory(adviceRepoProvider, fantasyTeamProvider, contextProvider, fantasySharedPrefProvider, stateProvider);
  }

  public static AdviceArticleFeedViewModel newInstance(AdviceRepository adviceRepo,
      FantasyTeam fantasyTeam, Application context, FantasySharedPref fantasySharedPref,
      SavedStateHandle state) {
    return new AdviceArticleFeedViewModel(adviceRepo, fantasyTeam, context, fantasySharedPref, state);
  }
}
