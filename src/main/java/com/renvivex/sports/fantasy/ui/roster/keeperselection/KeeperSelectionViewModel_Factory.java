/*
 * Builds KeeperSelectionViewModel instances for Dagger from five dependency providers: the
 * application, a roster repository, the fantasy team, the fantasy shared preferences and the saved
 * state. create wraps the providers, and get() reads one value from each and passes them to
 * newInstance, which calls the constructor. Each get() produces a new view model. Only the
 * providers' own scoping decides whether those dependencies are shared.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeeperSelectionViewModel_Factory implements Factory<KeeperSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public KeeperSelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public KeeperSelectionViewModel get() {
    // Values are taken from the providers at call time in constructor-parameter order; the
    // parameter types are all distinct, so any reordering would be a compile error.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  /**
   * Static wiring entry point; it forwards the providers unchanged to the constructor.
   */
  public static KeeperSelectionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RosterRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new KeeperSelectionViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  /**
   * Direct construction path with no checks; callers that already hold the dependencies can skip
   * the providers entirely.
   */
  public static KeeperSelectionViewModel newInstance(Application application,
      RosterRepository repository, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      SavedStateHandle savedStateHandle) {
    return new KeeperSelectionViewModel(application, repository, fantasyTeam, fantasySharedPref, savedStateHandle);
  }
}
