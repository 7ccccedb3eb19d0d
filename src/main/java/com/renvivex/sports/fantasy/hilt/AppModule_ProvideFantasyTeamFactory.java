/*
 * Builds a FantasyTeam from a FantasySharedPref that is fetched from its provider on each get()
 * call. The static method forwards straight to the module with no null check, so whatever the
 * module returns, null included, reaches the caller unchanged.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideFantasyTeamFactory implements Factory<FantasyTeam> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public AppModule_ProvideFantasyTeamFactory(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public FantasyTeam get() {
    return provideFantasyTeam(fantasySharedPrefProvider.get());
  }

  public static AppModule_ProvideFantasyTeamFactory create(
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new AppModule_ProvideFantasyTeamFactory(fantasySharedPrefProvider);
  }

  public static FantasyTeam provideFantasyTeam(FantasySharedPref fantasySharedPref) {
    return AppModule.INSTANCE.provideFantasyTeam(fantasySharedPref);
  }
}
