/*
 * Creates TradeViewModel from five providers: an Application, a LeagueRepository, a FantasyTeam, a
 * FantasySharedPref and a SavedStateHandle. The providers are stored once, and each get calls
 * every one of them once, in the constructor's argument order, to build a new view model. The
 * saved-state handle is fetched on each call like the other values, so every view model receives
 * the handle the provider returns at that moment.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TradeViewModel_Factory implements Factory<TradeViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This repository is a LeagueRepository, unlike the FantasyRepository that the teams view model
   * factory takes.
   */
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * The view model's saved state comes from this provider rather than from the factory, so the
   * caller's binding decides which handle each instance gets.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public TradeViewModel_Factory(Provider<Application> applicationProvider,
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
  public TradeViewModel get() {
    // Each call builds a new view model, and none is cached here.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static TradeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TradeViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  /**
   * Builds the view model from values that are already at hand, with no providers; the five
   * arguments must keep the constructor's order.
   */
  public static TradeViewModel newInstance(Application application, LeagueRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref, SavedStateHandle savedStateHandle) {
    return new TradeViewModel(application, repo, fantasyTeam, fantasySharedPref, savedStateHandle);
  }
}
