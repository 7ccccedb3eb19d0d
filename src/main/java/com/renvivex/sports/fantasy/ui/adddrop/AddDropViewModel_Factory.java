/*
 * Builds AddDropViewModel instances from five Dagger providers: the Application, a
 * RosterRepository, a FantasyTeam, the shared preferences store and a SavedStateHandle. The
 * constructor or create stores the providers. get reads one value from each provider and passes
 * them to newInstance, which calls the view model constructor. newInstance can also be used
 * directly with values already in hand.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddDropViewModel_Factory implements Factory<AddDropViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  // The FantasyTeam comes from the graph like the other inputs, so each view model gets whatever
  // team this provider returns when it is built.
  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public AddDropViewModel_Factory(Provider<Application> applicationProvider,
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
  public AddDropViewModel get() {
    // Every call builds a new view model. The providers are queried in parameter order, and an
    // exception from any one of them stops construction.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static AddDropViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new AddDropViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  // Passes arguments straight through in the constructor's parameter order, so any change to that
  // order must be made here as well.
  public static AddDropViewModel newInstance(Application application, RosterRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref, SavedStateHandle state) {
    return new AddDropViewModel(application, repo, fantasyTeam, fantasySharedPref, state);
  }
}
