/*
 * Builds ReviewPendingTradeViewModel instances for Dagger. The factory holds five providers, and
 * each get() call asks every provider for a value and passes the values in constructor order. The
 * graph wires the providers through create(), while newInstance() calls the constructor directly.
 * Unlike the trade tracker factory, this one takes a LeagueRepository and a SavedStateHandle, so
 * the view model can read its per-screen saved state.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewPendingTradeViewModel_Factory implements Factory<ReviewPendingTradeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  /**
   * The SavedStateHandle is tied to the specific view model instance being created, so it comes
   * through its own provider rather than being shared the way the application is.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public ReviewPendingTradeViewModel_Factory(Provider<Application> applicationProvider,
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
  public ReviewPendingTradeViewModel get() {
    // Argument order must match the constructor: application, league repository, team, prefs, then
    // state handle. Swapping two providers of the same type would not be caught by the compiler.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get(), stateProvider.get());
  }

  public static ReviewPendingTradeViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LeagueRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ReviewPendingTradeViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider, stateProvider);
  }

  /**
   * Matches the constructor signature exactly, so any change to ReviewPendingTradeViewModel's
   * parameters needs the same change here and in get().
   */
  public static ReviewPendingTradeViewModel newInstance(Application application,
      LeagueRepository repo, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref,
      SavedStateHandle stateHandle) {
    return new ReviewPendingTradeViewModel(application, repo, fantasyTeam, fantasySharedPref, stateHandle);
  }
}
