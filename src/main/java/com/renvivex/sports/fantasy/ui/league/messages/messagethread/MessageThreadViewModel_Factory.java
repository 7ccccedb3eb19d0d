/*
 * Builds MessageThreadViewModel instances for dependency injection. The constructor stores four
 * providers: repository, team, shared preferences and a SavedStateHandle. get draws one value from
 * each provider and passes them to newInstance, which calls the view model's constructor. The
 * static create method is the intended way to build the factory from its providers.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageThreadViewModel_Factory implements Factory<MessageThreadViewModel> {
  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * Supplies the SavedStateHandle that the view model receives along with its other dependencies.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public MessageThreadViewModel_Factory(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MessageThreadViewModel get() {
    // The argument order is repository, team, shared preferences, state, and it matches
    // newInstance. Every parameter has a distinct type, so a reordering mistake fails to compile
    // instead of passing a wrong value.
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static MessageThreadViewModel_Factory create(Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new MessageThreadViewModel_Factory(repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  /**
   * Lets code that already holds all four dependencies build the view model directly, including
   * its SavedStateHandle.
   */
  public static MessageThreadViewModel newInstance(LeagueRepository repo, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref, SavedStateHandle state) {
    return new MessageThreadViewModel(repo, fantasyTeam, fantasySharedPref, state);
  }
}
