/*
 * Builds RosterViewModel instances for Dagger from six dependency providers. create wraps the
 * providers in a factory, and the constructor stores them. get() pulls one value from each
 * provider and hands them to newInstance, which calls the view model constructor. The factory
 * keeps no state besides the providers, so each get() constructs a new view model. Whether the
 * dependencies it receives are shared or fresh depends on how each provider is scoped.
 */
package com.renvivex.sports.fantasy.ui.roster;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.GlobalSharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RosterViewModel_Factory implements Factory<RosterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<GlobalSharedPref> globalSharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public RosterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.globalSharedPrefProvider = globalSharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Provider values are fetched here, on every call, not when the factory is built, so a
   * dependency is resolved only when a view model is actually requested.
   */
  @Override
  public RosterViewModel get() {
    // The argument order follows the RosterViewModel constructor; all six parameter types differ,
    // so swapping two providers would fail to compile rather than mis-wire silently.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), globalSharedPrefProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only forwards the providers to the
   * constructor.
   */
  public static RosterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<GlobalSharedPref> globalSharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new RosterViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, globalSharedPrefProvider, stateProvider);
  }

  /**
   * Usable without Dagger when the caller already holds the values; it performs no checks, so a
   * null argument reaches the constructor as is.
   */
  public static RosterViewModel newInstance(Application application, RosterRepository repository,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      GlobalSharedPref globalSharedPref, SavedStateHandle savedStateHandle) {
    return new RosterViewModel(application, repository, fantasyTeam, fantasySharedPref, globalSharedPref, savedStateHandle);
  }
}
