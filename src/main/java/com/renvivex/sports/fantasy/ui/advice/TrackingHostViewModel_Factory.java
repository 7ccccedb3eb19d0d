/*
 * Builds TrackingHostViewModel instances for Dagger. get() resolves the fantasy-team and
 * preferences providers afresh on each call and hands both to newInstance, which calls the
 * constructor. create() wraps the constructor. newInstance serves code that already holds both
 * values.
 */
package com.renvivex.sports.fantasy.ui.advice;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackingHostViewModel_Factory implements Factory<TrackingHostViewModel> {
  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> prefsProvider;

  public TrackingHostViewModel_Factory(Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> prefsProvider) {
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TrackingHostViewModel get() {
    // Returns a new view model on every call. The argument order must match newInstance's
    // parameters.
    return newInstance(fantasyTeamProvider.get(), prefsProvider.get());
  }

  public static TrackingHostViewModel_Factory create(Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> prefsProvider) {
    return new TrackingHostViewModel_Factory(fantasyTeamProvider, prefsProvider);
  }

  public static TrackingHostViewModel newInstance(FantasyTeam fantasyTeam, FantasySharedPref prefs) {
    return new TrackingHostViewModel(fantasyTeam, prefs);
  }
}
