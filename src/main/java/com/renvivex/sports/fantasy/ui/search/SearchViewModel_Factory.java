/*
 * Builds SearchViewModel instances for Dagger. The factory holds four providers, and each get()
 * call asks every provider for a value and passes the values to the constructor. The graph wires
 * the providers through create(), and newInstance() calls the constructor directly. Unlike the
 * trade tracker factory, this one takes the general FantasyRepository.
 */
package com.renvivex.sports.fantasy.ui.search;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public SearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are read on each call, not at construction. Argument order must match the
    // constructor: application, repository, team, prefs.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new SearchViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Matches the constructor signature exactly, so changing SearchViewModel's parameters needs a
   * matching change here and in get().
   */
  public static SearchViewModel newInstance(Application application, FantasyRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new SearchViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
