/*
 * Builds draft-settings view models for dependency injection. The constructor stores one provider
 * per view model constructor argument. get() resolves all five providers at call time and hands
 * the results to newInstance, which calls the view model constructor directly. create() is the
 * static way to wire the factory, and newInstance can also be used on its own when the arguments
 * are already in hand.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSettingsViewModel_Factory implements Factory<DraftSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public DraftSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.stateProvider = stateProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public DraftSettingsViewModel get() {
    // Resolves every provider on each call, so each get() yields a new view model. Whether the
    // injected dependencies are shared between those instances depends on the providers, not on
    // this factory.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), stateProvider.get(), fantasySharedPrefProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get() is called.
   */
  public static DraftSettingsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FantasyRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<SavedStateHandle> stateProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new DraftSettingsViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, stateProvider, fantasySharedPrefProvider);
  }

  public static DraftSettingsViewModel newInstance(Application application,
      FantasyRepository repo, FantasyTeam fantasyTeam, SavedStateHandle state,
      FantasySharedPref fantasySharedPref) {
    return new DraftSettingsViewModel(application, repo, fantasyTeam, state, fantasySharedPref);
  }
}
